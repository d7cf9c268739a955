/*
 * Declares the public view handles for the education-records dialog and the static factories that
 * produce them. The constructor only stores the seven views it is handed; a subclass decides which
 * inflated views fill each field. Every factory ends in ViewDataBinding.inflateInternal or the
 * inherited bind with the dialog_add_education_records layout, so the returned binding's fields
 * always point into that layout. The overloads without a component fill in DataBindingUtil's
 * default component, and the overloads that take one are marked deprecated.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public abstract class DialogAddEducationRecordsBinding extends ViewDataBinding {
  @NonNull
  public final ir.ixviren.android.widget.MyText btnOk;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ir.ixviren.android.widget.MyEditText edtDegree;

  @NonNull
  public final ir.ixviren.android.widget.MyEditText edtDescription;

  @NonNull
  public final ir.ixviren.android.widget.MyEditText edtField;

  @NonNull
  public final ir.ixviren.android.widget.MyEditText edtPlaceTitle;

  @NonNull
  public final ir.ixviren.android.widget.MyText txtEndDate;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks. The view fields are final, so these references cannot change after
   * construction.
   */
  protected DialogAddEducationRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ir.ixviren.android.widget.MyText btnOk, CheckBox checkBox,
      ir.ixviren.android.widget.MyEditText edtDegree, ir.ixviren.android.widget.MyEditText edtDescription,
      ir.ixviren.android.widget.MyEditText edtField, ir.ixviren.android.widget.MyEditText edtPlaceTitle,
      ir.ixviren.android.widget.MyText txtEndDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.checkBox = checkBox;
    this.edtDegree = edtDegree;
    this.edtDescription = edtDescription;
    this.edtField = edtField;
    this.edtPlaceTitle = edtPlaceTitle;
    this.txtEndDate = txtEndDate;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static DialogAddEducationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddEducationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddEducationRecordsBinding>inflateInternal(inflater, R.layout.dialog_add_education_records, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogAddEducationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddEducationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddEducationRecordsBinding>inflateInternal(inflater, R.layout.dialog_add_education_records, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must come from dialog_add_education_records.
   */
  public static DialogAddEducationRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddEducationRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind is typed generally, hence the cast. It depends on the view's layout
    // matching this class.
    return (DialogAddEducationRecordsBinding)bind(component, view, R.layout.dialog_add_education_records);
  }
}
