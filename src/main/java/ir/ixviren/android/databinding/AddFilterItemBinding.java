/*
 * Exposes the filter-item layout's remove card and name text as public final fields. Static
 * factories either inflate the add_filter_item layout or attach to a view that is already
 * inflated. Each factory without a component argument delegates to its deprecated twin and passes
 * DataBindingUtil's default component.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;

public abstract class AddFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnRemoveFilter;

  @NonNull
  public final MyText filterName;

  /**
   * The views come from the subclass, which casts them out of its mapped binding array;
   * _localFieldCount is passed through to the parent unchanged.
   */
  protected AddFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnRemoveFilter, MyText filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveFilter = btnRemoveFilter;
    this.filterName = filterName;
  }

  @NonNull
  public static AddFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater; only the component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddFilterItemBinding>inflateInternal(inflater, R.layout.add_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<AddFilterItemBinding>inflateInternal(inflater, R.layout.add_filter_item, null, false, component);
  }

  public static AddFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_filter_item.
    return (AddFilterItemBinding)bind(component, view, R.layout.add_filter_item);
  }
}
