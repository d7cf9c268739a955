/*
 * Exposes the filter_item layout as a binding with two public views, a LinearLayout and a MyText.
 * Its static inflate and bind methods all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.filter_item, taking DataBindingUtil's default component when no component is passed.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;

public abstract class FilterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnRemoveFilter;

  @NonNull
  public final MyText filterName;

  /**
   * _localFieldCount tells the base class how many observables to track; FilterItemBindingImpl
   * passes 0.
   */
  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnRemoveFilter, MyText filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveFilter = btnRemoveFilter;
    this.filterName = filterName;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false lets the inflater build LayoutParams for the root from the
    // parent's type without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root stay unapplied until the caller adds the view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, null, false, component);
  }

  public static FilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from filter_item, so that the binding found
    // for it is of this type.
    return (FilterItemBinding)bind(component, view, R.layout.filter_item);
  }
}
