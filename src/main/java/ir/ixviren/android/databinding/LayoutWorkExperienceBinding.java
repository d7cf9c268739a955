/*
 * Typed view references for the layout_work_experience form: three MyEditText inputs, two MyText
 * date fields, a CheckBox and a MyText button. Every inflate overload reaches inflateInternal with
 * the layout_work_experience id. bind wraps an already inflated tree. Overloads without a
 * component pass DataBindingUtil's default. The root container has no field here, so callers use
 * getRoot, and subclasses supply the seven views through the protected constructor in alphabetical
 * order.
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
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;

public abstract class LayoutWorkExperienceBinding extends ViewDataBinding {
  @NonNull
  public final MyText btnOk;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MyEditText edtCompanyTitle;

  @NonNull
  public final MyEditText edtDescription;

  @NonNull
  public final MyEditText edtTitle;

  @NonNull
  public final MyText txtEndDate;

  @NonNull
  public final MyText txtStartDate;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass. The seven views
   * are stored as given, so the argument order must match the fields: btnOk first and txtStartDate
   * last.
   */
  protected LayoutWorkExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyText btnOk, CheckBox checkBox, MyEditText edtCompanyTitle, MyEditText edtDescription,
      MyEditText edtTitle, MyText txtEndDate, MyText txtStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.checkBox = checkBox;
    this.edtCompanyTitle = edtCompanyTitle;
    this.edtDescription = edtDescription;
    this.edtTitle = edtTitle;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
  }

  @NonNull
  public static LayoutWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is false, root only supplies layout params and
    // the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, so it must remain layout_work_experience for the
    // returned type to be correct.
    return ViewDataBinding.<LayoutWorkExperienceBinding>inflateInternal(inflater, R.layout.layout_work_experience, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a free-standing view without parent layout params.
    return ViewDataBinding.<LayoutWorkExperienceBinding>inflateInternal(inflater, R.layout.layout_work_experience, null, false, component);
  }

  /**
   * For a view tree already inflated from layout_work_experience, using the default component.
   */
  public static LayoutWorkExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutWorkExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is by layout id, so a view from another layout would not produce this type.
    return (LayoutWorkExperienceBinding)bind(component, view, R.layout.layout_work_experience);
  }
}
