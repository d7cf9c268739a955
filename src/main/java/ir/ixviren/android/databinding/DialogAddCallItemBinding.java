/*
 * Exposes the views of the add-call-item dialog layout as final fields and gives static factories
 * that either inflate R.layout.dialog_add_call_item or wrap an existing view of it. Overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component. As
 * a result, all inflation goes through inflateInternal and all wrapping goes through the base
 * bind.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;

public abstract class DialogAddCallItemBinding extends ViewDataBinding {
  @NonNull
  public final MyText btnAdd;

  @NonNull
  public final MyText btnCancel;

  @NonNull
  public final MyEditText edtInput;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MyText txtAtSign;

  /**
   * Called by the concrete subclass with views it has already located; each is assigned once to a
   * final field.
   */
  protected DialogAddCallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyText btnAdd, MyText btnCancel, MyEditText edtInput, Spinner spinner, MyText txtAtSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.edtInput = edtInput;
    this.spinner = spinner;
    this.txtAtSign = txtAtSign;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only shapes its layout
   * parameters.
   */
  @NonNull
  public static DialogAddCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCallItemBinding>inflateInternal(inflater, R.layout.dialog_add_call_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the result is detached and has no layout parameters derived from a
   * parent.
   */
  @NonNull
  public static DialogAddCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCallItemBinding>inflateInternal(inflater, R.layout.dialog_add_call_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static DialogAddCallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCallItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddCallItemBinding)bind(component, view, R.layout.dialog_add_call_item);
  }
}
