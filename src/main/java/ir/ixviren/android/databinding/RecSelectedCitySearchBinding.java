/*
 * Gives typed access to the delete button and the text of the rec_selected_city_search layout, and
 * offers static ways to inflate that layout or attach to one already inflated. Only these two
 * views are fields; the layout's root is reached through the inherited getRoot. Every overload
 * resolves to inflateInternal or the inherited bind with R.layout.rec_selected_city_search.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;

public abstract class RecSelectedCitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MyText txt;

  /**
   * Takes only the two id'd views. The subclass keeps its own reference to the root.
   */
  protected RecSelectedCitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnDelete, MyText txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.txt = txt;
  }

  @NonNull
  public static RecSelectedCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated row is
    // added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecSelectedCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecSelectedCitySearchBinding>inflateInternal(inflater, R.layout.rec_selected_city_search, root, attachToRoot, component);
  }

  @NonNull
  public static RecSelectedCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecSelectedCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned row is detached and has no container layout parameters.
    return ViewDataBinding.<RecSelectedCitySearchBinding>inflateInternal(inflater, R.layout.rec_selected_city_search, null, false, component);
  }

  public static RecSelectedCitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecSelectedCitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a rec_selected_city_search layout.
    return (RecSelectedCitySearchBinding)bind(component, view, R.layout.rec_selected_city_search);
  }
}
