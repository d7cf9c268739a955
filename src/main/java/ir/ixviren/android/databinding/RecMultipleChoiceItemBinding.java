/*
 * Holds typed references to the six views of the rec_multiple_choice_item layout and offers static
 * ways to inflate that layout or attach to one already inflated. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload ends in
 * the inherited bind lookup for the same id. The overloads without a component argument fill in
 * DataBindingUtil's default component. The view fields are final and set only by the protected
 * constructor, so a subclass must locate all six views before calling it.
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

public abstract class RecMultipleChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout recItem;

  @NonNull
  public final MyText txtTitle;

  @NonNull
  public final MyText txtWorkExperience;

  protected RecMultipleChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRemove, View line, ProgressBar loader, LinearLayout recItem, MyText txtTitle,
      MyText txtWorkExperience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.line = line;
    this.loader = loader;
    this.recItem = recItem;
    this.txtTitle = txtTitle;
    this.txtWorkExperience = txtWorkExperience;
  }

  @NonNull
  public static RecMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the returned
    // root is already added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecMultipleChoiceItemBinding>inflateInternal(inflater, R.layout.rec_multiple_choice_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<RecMultipleChoiceItemBinding>inflateInternal(inflater, R.layout.rec_multiple_choice_item, null, false, component);
  }

  public static RecMultipleChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecMultipleChoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a rec_multiple_choice_item layout.
    return (RecMultipleChoiceItemBinding)bind(component, view, R.layout.rec_multiple_choice_item);
  }
}
