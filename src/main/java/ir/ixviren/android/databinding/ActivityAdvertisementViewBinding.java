/*
 * Declares the view handles for the advertisement detail layout, plus static ways to obtain a
 * binding for it. The inflate overloads inflate
 * ir.ixviren.android.R.layout.activity_advertisement_view through ViewDataBinding.inflateInternal.
 * The bind overloads attach to a view already inflated from that layout. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent and then call the deprecated
 * overloads that take one. The constructor only stores the views its subclass finds in the
 * inflated tree, so every field is final and set exactly once.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class ActivityAdvertisementViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bookMark;

  @NonNull
  public final CardView btnCallInfo;

  @NonNull
  public final CardView btnReport;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linWage;

  /**
   * This is one of the two Lottie views in the layout; the subclass fills it from slot 2 and
   * bookMark from slot 5.
   */
  @NonNull
  public final LottieAnimationView loaderLottie;

  /**
   * The scrolling container comes from slot 3, not from the root; the root RelativeLayout is kept
   * only by the subclass.
   */
  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final MyTextViewBold title;

  /**
   * This field holds the binding of the included toolbar layout, not a view, so the toolbar's own
   * views are reached through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtAge;

  @NonNull
  public final MyText txtCategory;

  @NonNull
  public final MyText txtCooperationType;

  @NonNull
  public final MyText txtDescription;

  @NonNull
  public final MyText txtEducation;

  @NonNull
  public final MyText txtFacility;

  @NonNull
  public final MyText txtGender;

  @NonNull
  public final MyText txtHourWork;

  @NonNull
  public final MyText txtMarital;

  @NonNull
  public final MyText txtMilitary;

  @NonNull
  public final MyText txtProvince;

  @NonNull
  public final MyText txtTitle;

  @NonNull
  public final MyText txtWage;

  @NonNull
  public final MyText txtWorkExperience;

  /**
   * The view arguments arrive in alphabetical field order, not layout order, so the subclass must
   * pass them in exactly this sequence. _localFieldCount is the number of observed slots the base
   * class allocates; the subclass passes 1, for the toolbar.
   */
  protected ActivityAdvertisementViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView bookMark, CardView btnCallInfo, CardView btnReport,
      ImageView btnShare, LinearLayout linBottom, LinearLayout linWage,
      LottieAnimationView loaderLottie, NestedScrollView mainLayout, MyTextViewBold title,
      ToolbarBinding toolbar, MyText txtAge, MyText txtCategory, MyText txtCooperationType,
      MyText txtDescription, MyText txtEducation, MyText txtFacility, MyText txtGender,
      MyText txtHourWork, MyText txtMarital, MyText txtMilitary, MyText txtProvince, MyText txtTitle,
      MyText txtWage, MyText txtWorkExperience) {
    // The base constructor runs first, so none of the fields below are set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMark = bookMark;
    this.btnCallInfo = btnCallInfo;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
    this.linBottom = linBottom;
    this.linWage = linWage;
    this.loaderLottie = loaderLottie;
    this.mainLayout = mainLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.txtAge = txtAge;
    this.txtCategory = txtCategory;
    this.txtCooperationType = txtCooperationType;
    this.txtDescription = txtDescription;
    this.txtEducation = txtEducation;
    this.txtFacility = txtFacility;
    this.txtGender = txtGender;
    this.txtHourWork = txtHourWork;
    this.txtMarital = txtMarital;
    this.txtMilitary = txtMilitary;
    this.txtProvince = txtProvince;
    this.txtTitle = txtTitle;
    this.txtWage = txtWage;
    this.txtWorkExperience = txtWorkExperience;
  }

  @NonNull
  public static ActivityAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was installed globally and may be null, which the
    // deprecated overload accepts.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout
    // parameters from the XML are not applied against any parent.
    return ViewDataBinding.<ActivityAdvertisementViewBinding>inflateInternal(inflater, ir.ixviren.android.R.layout.activity_advertisement_view, null, false, component);
  }

  @NonNull
  public static ActivityAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, and the binding is still what
    // gets returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other overloads, and the result is typed as this class.
    return ViewDataBinding.<ActivityAdvertisementViewBinding>inflateInternal(inflater, ir.ixviren.android.R.layout.activity_advertisement_view, root, attachToRoot, component);
  }

  public static ActivityAdvertisementViewBinding bind(@NonNull View view) {
    // Unlike inflate, this method is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisementViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the binding found for it is cast straight to
    // this type.
    return (ActivityAdvertisementViewBinding)bind(component, view, ir.ixviren.android.R.layout.activity_advertisement_view);
  }
}
