/*
 * Exposes the open-website dialog's title and its two buttons as final fields and provides static
 * factories tied to the dialog_open_web_site layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in the inherited bind. The component-free
 * forms supply DataBindingUtil's default component, and the forms that take one are deprecated.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public abstract class DialogOpenWebSiteBinding extends ViewDataBinding {
  @NonNull
  public final ir.ixviren.android.widget.MyText btnCancel;

  @NonNull
  public final ir.ixviren.android.widget.MyText btnOpenWebSite;

  @NonNull
  public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

  /**
   * The subclass passes the views in, and each is stored once. _localFieldCount goes to the base
   * for change tracking.
   */
  protected DialogOpenWebSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ir.ixviren.android.widget.MyText btnCancel, ir.ixviren.android.widget.MyText btnOpenWebSite,
      ir.ixviren.android.widget.MyTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOpenWebSite = btnOpenWebSite;
    this.txtTitle = txtTitle;
  }

  /**
   * root may be null; attachToRoot decides whether the result is added to it.
   */
  @NonNull
  public static DialogOpenWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenWebSiteBinding>inflateInternal(inflater, R.layout.dialog_open_web_site, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, leaving placement to the caller.
   */
  @NonNull
  public static DialogOpenWebSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOpenWebSiteBinding>inflateInternal(inflater, R.layout.dialog_open_web_site, null, false, component);
  }

  /**
   * For a view already inflated from dialog_open_web_site.
   */
  public static DialogOpenWebSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenWebSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts from the general return type of the inherited bind.
    return (DialogOpenWebSiteBinding)bind(component, view, R.layout.dialog_open_web_site);
  }
}
