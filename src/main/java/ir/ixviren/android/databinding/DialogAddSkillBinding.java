/*
 * Exposes the five views of the add-skill dialog as final fields and offers static ways to obtain
 * them from the dialog_add_skill layout. Inflation overloads route through
 * ViewDataBinding.inflateInternal, while bind routes an existing view through the inherited
 * lookup. The component-free variants supply DataBindingUtil's default component. A concrete
 * subclass provides the views to the constructor.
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

public abstract class DialogAddSkillBinding extends ViewDataBinding {
  @NonNull
  public final ir.ixviren.android.widget.MyText btnCancel;

  @NonNull
  public final ir.ixviren.android.widget.MyText btnOk;

  @NonNull
  public final ir.ixviren.android.widget.MyEditText edtSkill;

  @NonNull
  public final ir.ixviren.android.widget.MyText txtCount;

  @NonNull
  public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

  /**
   * Each view is assigned once. The fields mirror the parameters, so adding a view means changing
   * both this constructor and the subclass call.
   */
  protected DialogAddSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ir.ixviren.android.widget.MyText btnCancel, ir.ixviren.android.widget.MyText btnOk,
      ir.ixviren.android.widget.MyEditText edtSkill, ir.ixviren.android.widget.MyText txtCount,
      ir.ixviren.android.widget.MyTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtSkill = edtSkill;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  /**
   * Even with attachToRoot false, a non-null root still shapes the layout parameters of the
   * inflated view.
   */
  @NonNull
  public static DialogAddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddSkillBinding>inflateInternal(inflater, R.layout.dialog_add_skill, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the result's root gets no layout parameters from a container until the
   * caller adds it.
   */
  @NonNull
  public static DialogAddSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddSkillBinding>inflateInternal(inflater, R.layout.dialog_add_skill, null, false, component);
  }

  /**
   * For a view that was already inflated from dialog_add_skill.
   */
  public static DialogAddSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general binding type.
    return (DialogAddSkillBinding)bind(component, view, R.layout.dialog_add_skill);
  }
}
