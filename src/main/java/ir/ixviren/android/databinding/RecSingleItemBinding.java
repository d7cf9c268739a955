/*
 * Holds typed references to the six views of the rec_single_item layout, among them a CheckBox and
 * a bold count text, and offers static ways to inflate that layout or attach to one already
 * inflated. Each inflate path ends in ViewDataBinding.inflateInternal and each bind path in the
 * inherited bind lookup, keyed by R.layout.rec_single_item. The overloads without a component use
 * DataBindingUtil's default one.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class RecSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loaderP;

  /**
   * Typed as a CheckBox, so it has the CompoundButton checked-state methods rather than
   * RadioButton group behaviour.
   */
  @NonNull
  public final CheckBox radio;

  @NonNull
  public final LinearLayout recItem;

  @NonNull
  public final MyTextViewBold txtCount;

  @NonNull
  public final MyText txtTitle;

  /**
   * Views must be passed in the field order. line and loaderP are not interchangeable despite both
   * being plain parameters, because the types differ only after the cast.
   */
  protected RecSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ProgressBar loaderP, CheckBox radio, LinearLayout recItem,
      MyTextViewBold txtCount, MyText txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.loaderP = loaderP;
    this.radio = radio;
    this.recItem = recItem;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RecSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component. A true attachToRoot adds the row to root as soon as it is
    // inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecSingleItemBinding>inflateInternal(inflater, R.layout.rec_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without parent layout parameters.
    return ViewDataBinding.<RecSingleItemBinding>inflateInternal(inflater, R.layout.rec_single_item, null, false, component);
  }

  public static RecSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a rec_single_item layout.
    return (RecSingleItemBinding)bind(component, view, R.layout.rec_single_item);
  }
}
