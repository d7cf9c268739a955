/*
 * Abstract binding for the mobile_entry layout, holding eighteen typed view references: six
 * CardView buttons, two MyEditText inputs, four LinearLayout rows, two Lottie animation views, two
 * radio buttons, a RecyclerView and a MyText label. Every inflate overload ends in inflateInternal
 * with the mobile_entry layout id. bind wraps an already inflated tree. Overloads without a
 * component pass DataBindingUtil's default. Subclasses provide the views through the protected
 * constructor, which stores each one unchanged in its final field.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;

public abstract class MobileEntryBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnAddItemCall;

  @NonNull
  public final CardView btnEditPhone;

  @NonNull
  public final CardView btnNextStep;

  @NonNull
  public final CardView btnOk;

  @NonNull
  public final CardView btnOkPhone;

  @NonNull
  public final CardView btnOkVerificationCode;

  @NonNull
  public final MyEditText edtGetCode;

  @NonNull
  public final MyEditText edtGetPhone;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linRadioChangePhone;

  @NonNull
  public final LinearLayout linRadioPhone;

  @NonNull
  public final LinearLayout linVerificationCode;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loaderBtnOkConfirmCode;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loaderBtnOkPhone;

  @NonNull
  public final RadioButton radioChangePhone;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final RecyclerView recCallItem;

  @NonNull
  public final MyText txtMobile;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The eighteen views
   * arrive in the same order as the fields, so a subclass must cast each of its mapped slots to
   * the matching type in this exact sequence; a swap of two CardView arguments would still compile
   * but point the fields at the wrong views.
   */
  protected MobileEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnAddItemCall, CardView btnEditPhone, CardView btnNextStep, CardView btnOk,
      CardView btnOkPhone, CardView btnOkVerificationCode, MyEditText edtGetCode,
      MyEditText edtGetPhone, LinearLayout linPhone, LinearLayout linRadioChangePhone,
      LinearLayout linRadioPhone, LinearLayout linVerificationCode,
      com.airbnb.lottie.LottieAnimationView loaderBtnOkConfirmCode,
      com.airbnb.lottie.LottieAnimationView loaderBtnOkPhone, RadioButton radioChangePhone,
      RadioButton radioPhone, RecyclerView recCallItem, MyText txtMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddItemCall = btnAddItemCall;
    this.btnEditPhone = btnEditPhone;
    this.btnNextStep = btnNextStep;
    this.btnOk = btnOk;
    this.btnOkPhone = btnOkPhone;
    this.btnOkVerificationCode = btnOkVerificationCode;
    this.edtGetCode = edtGetCode;
    this.edtGetPhone = edtGetPhone;
    this.linPhone = linPhone;
    this.linRadioChangePhone = linRadioChangePhone;
    this.linRadioPhone = linRadioPhone;
    this.linVerificationCode = linVerificationCode;
    this.loaderBtnOkConfirmCode = loaderBtnOkConfirmCode;
    this.loaderBtnOkPhone = loaderBtnOkPhone;
    this.radioChangePhone = radioChangePhone;
    this.radioPhone = radioPhone;
    this.recCallItem = recCallItem;
    this.txtMobile = txtMobile;
  }

  @NonNull
  public static MobileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component. With attachToRoot false, root only provides layout
    // params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MobileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mobile_entry layout id decides which binding class is built, so it must not change for
    // the cast to hold.
    return ViewDataBinding.<MobileEntryBinding>inflateInternal(inflater, R.layout.mobile_entry, root, attachToRoot, component);
  }

  @NonNull
  public static MobileEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MobileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned view is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<MobileEntryBinding>inflateInternal(inflater, R.layout.mobile_entry, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from mobile_entry, using the default component.
   */
  public static MobileEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MobileEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by layout id, so the view must come from mobile_entry for this cast to
    // be valid.
    return (MobileEntryBinding)bind(component, view, R.layout.mobile_entry);
  }
}
