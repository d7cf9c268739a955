/*
 * Declares the view handles for the payment callback layout,
 * ir.ixviren.android.R.layout.activity_call_back_payment, and the static inflate and bind entry
 * points for it. Inflate calls go to ViewDataBinding.inflateInternal with this layout id, and bind
 * casts the binding found for a view. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent. The constructor stores four card views and the included
 * toolbar's binding, each once, in final fields.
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

public abstract class ActivityCallBackPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnBack;

  @NonNull
  public final CardView linErrorPayment;

  @NonNull
  public final CardView linSuccessCharge;

  @NonNull
  public final CardView linSuccessPayment;

  /**
   * Holds the included toolbar layout's binding, not a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments follow alphabetical field order. _localFieldCount tells the base class how many
   * observed slots to allocate.
   */
  protected ActivityCallBackPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnBack, CardView linErrorPayment, CardView linSuccessCharge,
      CardView linSuccessPayment, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.linErrorPayment = linErrorPayment;
    this.linSuccessCharge = linSuccessCharge;
    this.linSuccessPayment = linSuccessPayment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCallBackPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBackPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached.
    return ViewDataBinding.<ActivityCallBackPaymentBinding>inflateInternal(inflater, ir.ixviren.android.R.layout.activity_call_back_payment, null, false, component);
  }

  @NonNull
  public static ActivityCallBackPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the deprecated overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBackPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityCallBackPaymentBinding>inflateInternal(inflater, ir.ixviren.android.R.layout.activity_call_back_payment, root, attachToRoot, component);
  }

  public static ActivityCallBackPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBackPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the found binding is cast directly to this
    // type.
    return (ActivityCallBackPaymentBinding)bind(component, view, ir.ixviren.android.R.layout.activity_call_back_payment);
  }
}
