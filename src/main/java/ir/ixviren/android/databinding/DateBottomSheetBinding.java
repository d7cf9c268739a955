/*
 * Holds typed references to the views of the date bottom sheet layout and offers the ways to
 * obtain a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.date_bottom_sheet, and each bind overload wraps a view that already exists. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class DateBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final MyTextViewBold txtBtnOk;

  @NonNull
  public final NumberPicker year;

  /**
   * Stores each view supplied by the concrete subclass; the fields are final, so they are set once
   * here and never change for the life of this binding.
   */
  protected DateBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnOk, LottieAnimationView loaderLottie, NumberPicker month,
      MyTextViewBold txtBtnOk, NumberPicker year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.loaderLottie = loaderLottie;
    this.month = month;
    this.txtBtnOk = txtBtnOk;
    this.year = year;
  }

  /**
   * Passes root and attachToRoot through; when attachToRoot is false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static DateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateBottomSheetBinding>inflateInternal(inflater, R.layout.date_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a parent until it is added somewhere.
   */
  @NonNull
  public static DateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DateBottomSheetBinding>inflateInternal(inflater, R.layout.date_bottom_sheet, null, false, component);
  }

  /**
   * Binds a view already inflated from date_bottom_sheet instead of inflating a new one.
   */
  public static DateBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateBottomSheetBinding)bind(component, view, R.layout.date_bottom_sheet);
  }
}
