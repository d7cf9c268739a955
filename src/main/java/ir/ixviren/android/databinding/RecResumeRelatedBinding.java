/*
 * Holds typed references to the twenty-three views of the rec_resume_related layout and offers
 * static ways to inflate that layout or attach to one already inflated. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in the inherited bind lookup, all
 * keyed by R.layout.rec_resume_related. The short overloads fill in DataBindingUtil's default
 * component. A subclass supplies every view through the protected constructor, whose parameters
 * follow the alphabetical order of the fields. The final fields cannot be reassigned afterwards.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class RecResumeRelatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boughtIcon;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final MyText btnShowMobile;

  @NonNull
  public final LinearLayout linCityLife;

  @NonNull
  public final LinearLayout linDescription;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final ProgressBar loaderBtn;

  @NonNull
  public final LinearLayout part1;

  /**
   * Root of the layout: the subclass in this package passes slot 0 of its bindings array here.
   */
  @NonNull
  public final CardView recItem;

  @NonNull
  public final MyText txtAge;

  @NonNull
  public final MyText txtCityLife;

  @NonNull
  public final MyText txtCooperationType;

  @NonNull
  public final MyText txtDescription;

  @NonNull
  public final MyText txtEducation;

  @NonNull
  public final MyText txtEducationRecords;

  @NonNull
  public final MyText txtGender;

  @NonNull
  public final MyText txtHoursWorkType;

  @NonNull
  public final MyText txtLastSeen;

  @NonNull
  public final MyText txtMilitary;

  /**
   * Unlike the other text fields this one is a MyTextViewBold, so code that expects a MyText
   * cannot take it.
   */
  @NonNull
  public final MyTextViewBold txtMobile;

  @NonNull
  public final MyText txtSkill;

  @NonNull
  public final MyText txtWage;

  @NonNull
  public final MyText txtWorkExperienceTitle;

  /**
   * Twenty-three views arrive in one positional list, many of the same MyText type. A swapped
   * argument still compiles and only shows up as text in the wrong view at run time, so keep the
   * order in step with the fields.
   */
  protected RecResumeRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boughtIcon, ImageView btnArrow, MyText btnShowMobile, LinearLayout linCityLife,
      LinearLayout linDescription, LinearLayout linInfo, ProgressBar loaderBtn,
      LinearLayout part1, CardView recItem, MyText txtAge, MyText txtCityLife,
      MyText txtCooperationType, MyText txtDescription, MyText txtEducation,
      MyText txtEducationRecords, MyText txtGender, MyText txtHoursWorkType, MyText txtLastSeen,
      MyText txtMilitary, MyTextViewBold txtMobile, MyText txtSkill, MyText txtWage,
      MyText txtWorkExperienceTitle) {
    // Runs before any field is assigned, as Java requires. The base class never sees these view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.boughtIcon = boughtIcon;
    this.btnArrow = btnArrow;
    this.btnShowMobile = btnShowMobile;
    this.linCityLife = linCityLife;
    this.linDescription = linDescription;
    this.linInfo = linInfo;
    this.loaderBtn = loaderBtn;
    this.part1 = part1;
    this.recItem = recItem;
    this.txtAge = txtAge;
    this.txtCityLife = txtCityLife;
    this.txtCooperationType = txtCooperationType;
    this.txtDescription = txtDescription;
    this.txtEducation = txtEducation;
    this.txtEducationRecords = txtEducationRecords;
    this.txtGender = txtGender;
    this.txtHoursWorkType = txtHoursWorkType;
    this.txtLastSeen = txtLastSeen;
    this.txtMilitary = txtMilitary;
    this.txtMobile = txtMobile;
    this.txtSkill = txtSkill;
    this.txtWage = txtWage;
    this.txtWorkExperienceTitle = txtWorkExperienceTitle;
  }

  @NonNull
  public static RecResumeRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. With attachToRoot true
    // the inflated card is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecResumeRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecResumeRelatedBinding>inflateInternal(inflater, R.layout.rec_resume_related, root, attachToRoot, component);
  }

  @NonNull
  public static RecResumeRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied until the
    // caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecResumeRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecResumeRelatedBinding>inflateInternal(inflater, R.layout.rec_resume_related, null, false, component);
  }

  public static RecResumeRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecResumeRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a rec_resume_related layout. The cast assumes the lookup
    // returns a binding of this type for that id.
    return (RecResumeRelatedBinding)bind(component, view, R.layout.rec_resume_related);
  }
}
