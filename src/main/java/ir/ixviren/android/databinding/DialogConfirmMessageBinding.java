/*
 * Holds the four views of the confirm-message dialog (title, message and two buttons) and offers
 * static factories for the dialog_confirm_message layout. Inflation goes through
 * ViewDataBinding.inflateInternal, and binding an existing view goes through the inherited bind.
 * Overloads without a component pass DataBindingUtil's default one, and the ones that take a
 * component are deprecated. A subclass decides which views reach the constructor.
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

public abstract class DialogConfirmMessageBinding extends ViewDataBinding {
  @NonNull
  public final ir.ixviren.android.widget.MyText btnCancel;

  @NonNull
  public final ir.ixviren.android.widget.MyText btnOk;

  @NonNull
  public final ir.ixviren.android.widget.MyText txtMessage;

  @NonNull
  public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

  /**
   * Stores each passed view in its final field; _localFieldCount goes to the base for change
   * tracking.
   */
  protected DialogConfirmMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ir.ixviren.android.widget.MyText btnCancel, ir.ixviren.android.widget.MyText btnOk,
      ir.ixviren.android.widget.MyText txtMessage, ir.ixviren.android.widget.MyTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * With attachToRoot true the result is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmMessageBinding>inflateInternal(inflater, R.layout.dialog_confirm_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmMessageBinding>inflateInternal(inflater, R.layout.dialog_confirm_message, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_confirm_message.
   */
  public static DialogConfirmMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts from the general return type of the inherited bind.
    return (DialogConfirmMessageBinding)bind(component, view, R.layout.dialog_confirm_message);
  }
}
