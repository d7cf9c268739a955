/*
 * Declares the abstract binding for the site-ad view layout: it holds one final reference per
 * exposed view and offers static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_site_ad_view, and both bind overloads
 * end in ViewDataBinding.bind with the same layout id. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed forms.
 * Concrete subclasses fill the fields from their mapped slot arrays through the protected
 * constructor.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.CustomSliderCircle;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class ActivityMySiteAdViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnEdit;

  @NonNull
  public final CardView btnPayment;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linCity;

  @NonNull
  public final CardView linStatus;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final ViewPager slider;

  @NonNull
  public final CustomSliderCircle sliderCircle;

  /**
   * This is the binding of the included toolbar layout, not a view. The subclass in this package
   * registers it as a contained binding so its changes mark this one dirty.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtCategory;

  @NonNull
  public final MyText txtCity;

  @NonNull
  public final MyText txtDescription;

  @NonNull
  public final MyText txtDescriptionStatus;

  @NonNull
  public final MyTextViewBold txtTitleSite;

  @NonNull
  public final MyTextViewBold txtTitleStatus;

  protected ActivityMySiteAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnEdit, CardView btnPayment, LinearLayout linBottom, LinearLayout linCity,
      CardView linStatus, LottieAnimationView loaderLottie, NestedScrollView mainLayout,
      ViewPager slider, CustomSliderCircle sliderCircle, ToolbarBinding toolbar,
      MyText txtCategory, MyText txtCity, MyText txtDescription, MyText txtDescriptionStatus,
      MyTextViewBold txtTitleSite, MyTextViewBold txtTitleStatus) {
    // _localFieldCount sizes the observable slots, and the subclass shown here passes 1 for the
    // toolbar. Every other argument is stored as given, and the fields are final, so they cannot
    // be reassigned after this point.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnPayment = btnPayment;
    this.linBottom = linBottom;
    this.linCity = linCity;
    this.linStatus = linStatus;
    this.loaderLottie = loaderLottie;
    this.mainLayout = mainLayout;
    this.slider = slider;
    this.sliderCircle = sliderCircle;
    this.toolbar = toolbar;
    this.txtCategory = txtCategory;
    this.txtCity = txtCity;
    this.txtDescription = txtDescription;
    this.txtDescriptionStatus = txtDescriptionStatus;
    this.txtTitleSite = txtTitleSite;
    this.txtTitleStatus = txtTitleStatus;
  }

  @NonNull
  public static ActivityMySiteAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component; the parent and attach flag pass
    // straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMySiteAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: when attachToRoot is false, the view
    // is not added to root.
    return ViewDataBinding.<ActivityMySiteAdViewBinding>inflateInternal(inflater, R.layout.activity_my_site_ad_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySiteAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMySiteAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is inflated detached, and the caller
    // must add it to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityMySiteAdViewBinding>inflateInternal(inflater, R.layout.activity_my_site_ad_view, null, false, component);
  }

  public static ActivityMySiteAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMySiteAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to build the matching binding for the view, and the result is
    // cast to this type.
    return (ActivityMySiteAdViewBinding)bind(component, view, R.layout.activity_my_site_ad_view);
  }
}
