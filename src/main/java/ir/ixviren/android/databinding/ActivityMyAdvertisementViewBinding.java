/*
 * Gives typed, final references to the views of activity_my_advertisement_view, plus static
 * inflate and bind factories keyed on that layout id. A concrete subclass passes every view, in a
 * fixed order, into the protected constructor, and each field is assigned exactly once. The
 * toolbar field is the binding of an included layout, not a View. Each public factory passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that ends in
 * ViewDataBinding.inflateInternal or the base bind.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

/**
 * Abstract, so callers get instances only from the factories below and read views through the
 * public final fields.
 */
public abstract class ActivityMyAdvertisementViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnEdit;

  @NonNull
  public final CardView btnPayment;

  @NonNull
  public final CardView btnShowResume;

  @NonNull
  public final LinearLayout linBottom;

  /**
   * Typed as CardView, like the three btn fields, so layout code must treat it as a card rather
   * than a LinearLayout.
   */
  @NonNull
  public final CardView linStatus;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final NestedScrollView mainLayout;

  /**
   * A plain Space view; it draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space space;

  /**
   * The binding of the included toolbar layout; its views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtAgeMyAds;

  @NonNull
  public final MyText txtCategory;

  @NonNull
  public final MyText txtCooperationType;

  @NonNull
  public final MyText txtDescription;

  @NonNull
  public final MyText txtDescriptionStatus;

  @NonNull
  public final MyText txtEducation;

  @NonNull
  public final MyText txtFacility;

  @NonNull
  public final MyText txtGender;

  @NonNull
  public final MyText txtMaritalStatus;

  @NonNull
  public final MyText txtMilitary;

  @NonNull
  public final MyText txtMyHourWork;

  @NonNull
  public final MyText txtProvince;

  @NonNull
  public final MyText txtShowResume;

  @NonNull
  public final MyTextViewBold txtTitle;

  @NonNull
  public final MyTextViewBold txtTitleStatus;

  @NonNull
  public final MyText txtWage;

  @NonNull
  public final MyText txtWorkExperience;

  /**
   * The arguments are positional, with 15 MyText and 4 CardView parameters, several of them in a
   * row. A caller that swaps two of them still compiles but wires the wrong views, so the order
   * must match this list exactly. _localFieldCount goes to the base unchanged.
   */
  protected ActivityMyAdvertisementViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnEdit, CardView btnPayment, CardView btnShowResume,
      LinearLayout linBottom, CardView linStatus, LottieAnimationView loaderLottie,
      NestedScrollView mainLayout, Space space, ToolbarBinding toolbar, MyText txtAgeMyAds,
      MyText txtCategory, MyText txtCooperationType, MyText txtDescription,
      MyText txtDescriptionStatus, MyText txtEducation, MyText txtFacility, MyText txtGender,
      MyText txtMaritalStatus, MyText txtMilitary, MyText txtMyHourWork, MyText txtProvince,
      MyText txtShowResume, MyTextViewBold txtTitle, MyTextViewBold txtTitleStatus, MyText txtWage,
      MyText txtWorkExperience) {
    // Java requires the base constructor to run first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnPayment = btnPayment;
    this.btnShowResume = btnShowResume;
    this.linBottom = linBottom;
    this.linStatus = linStatus;
    this.loaderLottie = loaderLottie;
    this.mainLayout = mainLayout;
    this.space = space;
    this.toolbar = toolbar;
    this.txtAgeMyAds = txtAgeMyAds;
    this.txtCategory = txtCategory;
    this.txtCooperationType = txtCooperationType;
    this.txtDescription = txtDescription;
    this.txtDescriptionStatus = txtDescriptionStatus;
    this.txtEducation = txtEducation;
    this.txtFacility = txtFacility;
    this.txtGender = txtGender;
    this.txtMaritalStatus = txtMaritalStatus;
    this.txtMilitary = txtMilitary;
    this.txtMyHourWork = txtMyHourWork;
    this.txtProvince = txtProvince;
    this.txtShowResume = txtShowResume;
    this.txtTitle = txtTitle;
    this.txtTitleStatus = txtTitleStatus;
    this.txtWage = txtWage;
    this.txtWorkExperience = txtWorkExperience;
  }

  @NonNull
  public static ActivityMyAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, following standard
    // LayoutInflater rules. Each call inflates a new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_advertisement_view and returns the binding of its root;
    // component may be null.
    return ViewDataBinding.<ActivityMyAdvertisementViewBinding>inflateInternal(inflater, R.layout.activity_my_advertisement_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached, ready to be added by the caller.
    return ViewDataBinding.<ActivityMyAdvertisementViewBinding>inflateInternal(inflater, R.layout.activity_my_advertisement_view, null, false, component);
  }

  /**
   * Wraps views that are already inflated; the view should be the root of an
   * activity_my_advertisement_view tree.
   */
  public static ActivityMyAdvertisementViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityMyAdvertisementViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind choosing the binding by layout id, so it matches only views
    // inflated from this layout.
    return (ActivityMyAdvertisementViewBinding)bind(component, view, R.layout.activity_my_advertisement_view);
  }
}
