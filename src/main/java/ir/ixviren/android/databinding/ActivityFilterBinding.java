/*
 * Gives typed, final references to the views of the activity_filter layout, plus static factories
 * that either inflate that layout or attach to a view tree that is already inflated. A concrete
 * subclass fills every field once, through the protected constructor, from the views it finds in
 * the tree. Each public factory passes DataBindingUtil.getDefaultComponent() on to a deprecated
 * overload that takes an explicit component. Those overloads end in
 * ViewDataBinding.inflateInternal or the base bind, always with R.layout.activity_filter as the
 * layout key. Callers never construct the class directly; they get instances only from inflate or
 * bind.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendano.rangeseekbar.RangeSeekBar;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyScrollView;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

/**
 * Abstract so that only a concrete binding created by the data binding machinery can be
 * instantiated; callers depend on this type and read its public fields.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final LinearLayout linNo;

  @NonNull
  public final LinearLayout linYes;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final MyScrollView mainLayout;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RecyclerView recCooperationType;

  @NonNull
  public final RecyclerView recEducation;

  @NonNull
  public final RecyclerView recGender;

  @NonNull
  public final RecyclerView recMarital;

  @NonNull
  public final RecyclerView recMilitaryService;

  @NonNull
  public final SeekBar seekBarAge;

  /**
   * Unlike seekBarAge, which is the platform SeekBar, this field is typed to the RangeSeekBar
   * widget, so code reading salary values must use that widget's API.
   */
  @NonNull
  public final RangeSeekBar seekBarSalary;

  @NonNull
  public final MyText selectCategory;

  @NonNull
  public final MyText selectProvince;

  @NonNull
  public final RecyclerView selectedCategory;

  /**
   * This is the binding object of the included toolbar layout, not a View; reach the toolbar's
   * views through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyTextViewBold txtAge;

  @NonNull
  public final MyTextViewBold txtBtnOk;

  @NonNull
  public final MyText txtMaxSalary;

  @NonNull
  public final MyText txtMinSalary;

  /**
   * Every argument is positional, and several share a type (six RecyclerViews, three RadioButtons,
   * three LinearLayouts, four MyTexts). Swapping two of them would still compile but would wire
   * the wrong views, so the caller's order must match this list exactly. _localFieldCount goes to
   * the base unchanged and sets how many observable fields the concrete binding tracks.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnOk, LinearLayout linAll, LinearLayout linNo, LinearLayout linYes,
      LottieAnimationView loaderLottie, MyScrollView mainLayout, RadioButton radioAll,
      RadioButton radioNo, RadioButton radioYes, RecyclerView recCooperationType,
      RecyclerView recEducation, RecyclerView recGender, RecyclerView recMarital,
      RecyclerView recMilitaryService, SeekBar seekBarAge, RangeSeekBar seekBarSalary,
      MyText selectCategory, MyText selectProvince, RecyclerView selectedCategory,
      ToolbarBinding toolbar, MyTextViewBold txtAge, MyTextViewBold txtBtnOk,
      MyText txtMaxSalary, MyText txtMinSalary) {
    // Java requires the base constructor to run first, so root and component are registered before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.linAll = linAll;
    this.linNo = linNo;
    this.linYes = linYes;
    this.loaderLottie = loaderLottie;
    this.mainLayout = mainLayout;
    this.radioAll = radioAll;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.recCooperationType = recCooperationType;
    this.recEducation = recEducation;
    this.recGender = recGender;
    this.recMarital = recMarital;
    this.recMilitaryService = recMilitaryService;
    this.seekBarAge = seekBarAge;
    this.seekBarSalary = seekBarSalary;
    this.selectCategory = selectCategory;
    this.selectProvince = selectProvince;
    this.selectedCategory = selectedCategory;
    this.toolbar = toolbar;
    this.txtAge = txtAge;
    this.txtBtnOk = txtBtnOk;
    this.txtMaxSalary = txtMaxSalary;
    this.txtMinSalary = txtMinSalary;
  }

  /**
   * Usual entry point. With attachToRoot false, root only supplies layout parameters, following
   * standard LayoutInflater rules. Each call inflates a new view tree and returns a new binding.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_filter and returns the binding for its root view;
    // component may be null.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, for the caller to add or
    // set as content.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  /**
   * Wraps views that are already inflated instead of inflating new ones; the view should be the
   * root of an activity_filter tree.
   */
  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by layout id, so the cast holds only when the view really
    // came from activity_filter.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
