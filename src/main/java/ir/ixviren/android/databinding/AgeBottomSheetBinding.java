/*
 * Exposes the age bottom-sheet layout's views as public final fields: a title, a divider line, min
 * and max NumberPickers, and a confirm button with its label and Lottie loader. The constructor
 * stores the views its subclass casts from the mapped array. The static helpers inflate
 * age_bottom_sheet or bind an existing view, and the shorter overloads supply DataBindingUtil's
 * default component.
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

public abstract class AgeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView loaderLottie;

  /**
   * max and min share a type, so only the constructor's parameter order keeps the two pickers
   * apart.
   */
  @NonNull
  public final NumberPicker max;

  @NonNull
  public final NumberPicker min;

  @NonNull
  public final MyTextViewBold txtBtnOk;

  @NonNull
  public final MyTextViewBold txtTitle;

  protected AgeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnOk, View line, LottieAnimationView loaderLottie, NumberPicker max,
      NumberPicker min, MyTextViewBold txtBtnOk, MyTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.line = line;
    this.loaderLottie = loaderLottie;
    this.max = max;
    this.min = min;
    this.txtBtnOk = txtBtnOk;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static AgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgeBottomSheetBinding>inflateInternal(inflater, R.layout.age_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static AgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view comes back detached.
    return ViewDataBinding.<AgeBottomSheetBinding>inflateInternal(inflater, R.layout.age_bottom_sheet, null, false, component);
  }

  public static AgeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from age_bottom_sheet.
    return (AgeBottomSheetBinding)bind(component, view, R.layout.age_bottom_sheet);
  }
}
