/*
 * Holds typed references to the six views of the rec_single_item_image_check layout, where an
 * ImageView named selected takes the place of a checkbox, and offers static ways to inflate that
 * layout or attach to one already inflated. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in the inherited bind lookup, all with
 * R.layout.rec_single_item_image_check. The overloads without a component use DataBindingUtil's
 * default one. All six views are final and supplied once through the protected constructor.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class RecSingleItemImageCheckBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loaderP;

  @NonNull
  public final LinearLayout recItem;

  /**
   * An ImageView with no checked state of its own, so any selected look has to be set on it by the
   * caller.
   */
  @NonNull
  public final ImageView selected;

  @NonNull
  public final MyTextViewBold txtCount;

  @NonNull
  public final MyText txtTitle;

  /**
   * Parameters follow the alphabetical field order. line, loaderP, recItem, selected, txtCount and
   * txtTitle must each be matched to the right view, since a swapped argument of the same type
   * still compiles.
   */
  protected RecSingleItemImageCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ProgressBar loaderP, LinearLayout recItem,
      ImageView selected, MyTextViewBold txtCount, MyText txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.loaderP = loaderP;
    this.recItem = recItem;
    this.selected = selected;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RecSingleItemImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. attachToRoot true adds the inflated row to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecSingleItemImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecSingleItemImageCheckBinding>inflateInternal(inflater, R.layout.rec_single_item_image_check, root, attachToRoot, component);
  }

  @NonNull
  public static RecSingleItemImageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecSingleItemImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and without container layout parameters.
    return ViewDataBinding.<RecSingleItemImageCheckBinding>inflateInternal(inflater, R.layout.rec_single_item_image_check, null, false, component);
  }

  public static RecSingleItemImageCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecSingleItemImageCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a rec_single_item_image_check layout. The cast relies on the
    // lookup returning this binding type for that id.
    return (RecSingleItemImageCheckBinding)bind(component, view, R.layout.rec_single_item_image_check);
  }
}
