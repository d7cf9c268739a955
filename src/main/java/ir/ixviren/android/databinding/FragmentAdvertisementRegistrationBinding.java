/*
 * Declares public, typed references to the views of the fragment_advertisement_registration layout
 * and the static entry points for obtaining a binding of it. Four of the references are child
 * bindings of included layouts rather than plain views. The inflate overloads inflate that layout
 * through the binding library, and bind attaches to a view already inflated from it. A concrete
 * subclass finds the views and passes them to the protected constructor.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyScrollView;

public abstract class FragmentAdvertisementRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final View customSnackBar;

  /**
   * A child binding for an included layout, like linMobileEntry, linShowStatusPayment and stepBar;
   * its own views are reached through it, not through this class.
   */
  @NonNull
  public final DataEntryBinding linDataEntry;

  @NonNull
  public final MobileEntryBinding linMobileEntry;

  @NonNull
  public final ShowStatusPaymentBinding linShowStatusPayment;

  @NonNull
  public final LinearLayout linStepBar;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final MyScrollView mainLayout;

  @NonNull
  public final RelativeLayout mainLayoutWorker;

  @NonNull
  public final StepBarBinding stepBar;

  /**
   * Receives views the subclass has already located and cast, in exactly this parameter order.
   * _localFieldCount tells the parent how many observed fields the subclass tracks.
   */
  protected FragmentAdvertisementRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View customSnackBar, DataEntryBinding linDataEntry,
      MobileEntryBinding linMobileEntry, ShowStatusPaymentBinding linShowStatusPayment,
      LinearLayout linStepBar, LottieAnimationView loaderLottie, MyScrollView mainLayout,
      RelativeLayout mainLayoutWorker, StepBarBinding stepBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSnackBar = customSnackBar;
    this.linDataEntry = linDataEntry;
    this.linMobileEntry = linMobileEntry;
    this.linShowStatusPayment = linShowStatusPayment;
    this.linStepBar = linStepBar;
    this.loaderLottie = loaderLottie;
    this.mainLayout = mainLayout;
    this.mainLayoutWorker = mainLayoutWorker;
    this.stepBar = stepBar;
  }

  @NonNull
  public static FragmentAdvertisementRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertisementRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object. When attachToRoot is false, the inflated view is not added
    // to root; root only supplies layout parameters.
    return ViewDataBinding.<FragmentAdvertisementRegistrationBinding>inflateInternal(inflater, R.layout.fragment_advertisement_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvertisementRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertisementRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentAdvertisementRegistrationBinding>inflateInternal(inflater, R.layout.fragment_advertisement_registration, null, false, component);
  }

  public static FragmentAdvertisementRegistrationBinding bind(@NonNull View view) {
    // Uses the default component for a view inflated from this layout elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvertisementRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call is keyed by this layout's id, and its result is cast to this binding type.
    return (FragmentAdvertisementRegistrationBinding)bind(component, view, R.layout.fragment_advertisement_registration);
  }
}
