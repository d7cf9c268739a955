/*
 * Holds typed, final references to the views of the data_entry layout and offers static ways to
 * create the binding. The layout contains step containers step1 to step27, edit fields, confirm
 * buttons, RecyclerViews and a salary range seek bar. Inflating or binding always goes through a
 * ViewDataBinding helper keyed to R.layout.data_entry, which produces a concrete subclass that
 * fills every field through the protected constructor. Fields are assigned once there, so code
 * using the binding can keep references to them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.rangeseekbar.RangeSeekBar;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyButtonAccent;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class DataEntryBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a button type, so any listener a caller attaches covers the whole
   * container.
   */
  @NonNull
  public final LinearLayout addHourWork;

  @NonNull
  public final MyText age;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final CardView btnJobCategory;

  /**
   * btnOkCooperation and btnOkFacility are MyButtonAccent, while the other btnOk fields are
   * CardView. Code that sets listeners or text must use each field's own type.
   */
  @NonNull
  public final MyButtonAccent btnOkCooperation;

  @NonNull
  public final CardView btnOkDescription;

  @NonNull
  public final MyButtonAccent btnOkFacility;

  @NonNull
  public final CardView btnOkFinal;

  @NonNull
  public final CardView btnOkHoursWork;

  @NonNull
  public final CardView btnOkSalary;

  @NonNull
  public final CardView btnOkTitle;

  @NonNull
  public final CardView btnOkWorkPlace;

  @NonNull
  public final CardView btnSelectCity;

  @NonNull
  public final MyText category;

  /**
   * edtDescription, edtTitle and edtWorkplaceRange are the MyEditText fields. They are separate
   * views from the MyText fields with similar names, such as txtTitle and txtOkDescription.
   */
  @NonNull
  public final MyEditText edtDescription;

  @NonNull
  public final MyEditText edtTitle;

  @NonNull
  public final MyEditText edtWorkplaceRange;

  @NonNull
  public final MyText education;

  @NonNull
  public final LinearLayout enterWorkplaceRange;

  @NonNull
  public final MyText gender;

  /**
   * The only RecyclerView without the rec prefix; the other six are recCooperation through
   * recMilitaryService.
   */
  @NonNull
  public final RecyclerView hoursWorkList;

  /**
   * The twelve numbered icons are declared in string order: icon1, icon10, icon11, icon12, then
   * icon2 to icon9. iconCity follows icon9 because the letter C sorts after the digits. The
   * constructor expects its arguments in this same order.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon11;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final ImageView iconCity;

  /**
   * A MyText, separate from the recMaritalStatus RecyclerView below.
   */
  @NonNull
  public final MyText marital;

  @NonNull
  public final RecyclerView recCooperation;

  @NonNull
  public final RecyclerView recEducation;

  @NonNull
  public final RecyclerView recFacility;

  @NonNull
  public final RecyclerView recGender;

  @NonNull
  public final RecyclerView recMaritalStatus;

  @NonNull
  public final RecyclerView recMilitaryService;

  @NonNull
  public final MyText salary;

  /**
   * The only view here typed from the external rangeseekbar library rather than the platform,
   * AndroidX or the app's widget package.
   */
  @NonNull
  public final RangeSeekBar seekBarSalary;

  /**
   * The step containers also follow string order, so step10 through step19 come before step2, and
   * step20 through step27 come before step3. Index by name rather than by declaration position.
   */
  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step10;

  @NonNull
  public final LinearLayout step11;

  @NonNull
  public final LinearLayout step12;

  @NonNull
  public final LinearLayout step13;

  @NonNull
  public final LinearLayout step14;

  @NonNull
  public final LinearLayout step15;

  @NonNull
  public final LinearLayout step16;

  @NonNull
  public final LinearLayout step17;

  @NonNull
  public final LinearLayout step18;

  @NonNull
  public final LinearLayout step19;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final LinearLayout step20;

  @NonNull
  public final LinearLayout step21;

  @NonNull
  public final LinearLayout step22;

  @NonNull
  public final LinearLayout step23;

  @NonNull
  public final LinearLayout step24;

  @NonNull
  public final LinearLayout step25;

  @NonNull
  public final LinearLayout step26;

  @NonNull
  public final LinearLayout step27;

  @NonNull
  public final LinearLayout step3;

  @NonNull
  public final LinearLayout step4;

  @NonNull
  public final LinearLayout step5;

  @NonNull
  public final LinearLayout step6;

  @NonNull
  public final LinearLayout step7;

  @NonNull
  public final LinearLayout step8;

  @NonNull
  public final LinearLayout step9;

  @NonNull
  public final MyText txtAge;

  /**
   * Each txtBtn field is a MyButtonAccent whose name matches a CardView field without the txt
   * prefix. For example, txtBtnOkSalary matches btnOkSalary. The two are distinct views, so text
   * goes on the txtBtn field and the CardView is a separate reference.
   */
  @NonNull
  public final MyButtonAccent txtBtnJobCategory;

  @NonNull
  public final MyButtonAccent txtBtnOkDescription;

  @NonNull
  public final MyButtonAccent txtBtnOkHoursWork;

  @NonNull
  public final MyButtonAccent txtBtnOkSalary;

  @NonNull
  public final MyButtonAccent txtBtnSelectCity;

  /**
   * txtCity and txtJobCategory are MyTextViewBold; the remaining txt fields are MyText or
   * MyButtonAccent.
   */
  @NonNull
  public final MyTextViewBold txtCity;

  @NonNull
  public final MyText txtCooperation;

  @NonNull
  public final MyText txtCount;

  @NonNull
  public final MyText txtCountWorkplaceRange;

  @NonNull
  public final MyText txtHourWorkAd;

  @NonNull
  public final MyTextViewBold txtJobCategory;

  @NonNull
  public final MyText txtMaxSalary;

  @NonNull
  public final MyText txtMinSalary;

  @NonNull
  public final MyText txtOkDescription;

  @NonNull
  public final MyText txtOkFacility;

  @NonNull
  public final MyText txtOkMilitary;

  @NonNull
  public final MyText txtProvince;

  @NonNull
  public final MyText txtTitle;

  /**
   * Every view argument is stored in the field of the same name. The arguments are positional and
   * follow the same string-sorted order as the fields, so a subclass must keep that order exactly.
   */
  protected DataEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addHourWork, MyText age, ImageView btnHelp, CardView btnJobCategory,
      MyButtonAccent btnOkCooperation, CardView btnOkDescription, MyButtonAccent btnOkFacility,
      CardView btnOkFinal, CardView btnOkHoursWork, CardView btnOkSalary, CardView btnOkTitle,
      CardView btnOkWorkPlace, CardView btnSelectCity, MyText category, MyEditText edtDescription,
      MyEditText edtTitle, MyEditText edtWorkplaceRange, MyText education,
      LinearLayout enterWorkplaceRange, MyText gender, RecyclerView hoursWorkList, ImageView icon1,
      ImageView icon10, ImageView icon11, ImageView icon12, ImageView icon2, ImageView icon3,
      ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8,
      ImageView icon9, ImageView iconCity, MyText marital, RecyclerView recCooperation,
      RecyclerView recEducation, RecyclerView recFacility, RecyclerView recGender,
      RecyclerView recMaritalStatus, RecyclerView recMilitaryService, MyText salary,
      RangeSeekBar seekBarSalary, LinearLayout step1, LinearLayout step10, LinearLayout step11,
      LinearLayout step12, LinearLayout step13, LinearLayout step14, LinearLayout step15,
      LinearLayout step16, LinearLayout step17, LinearLayout step18, LinearLayout step19,
      LinearLayout step2, LinearLayout step20, LinearLayout step21, LinearLayout step22,
      LinearLayout step23, LinearLayout step24, LinearLayout step25, LinearLayout step26,
      LinearLayout step27, LinearLayout step3, LinearLayout step4, LinearLayout step5,
      LinearLayout step6, LinearLayout step7, LinearLayout step8, LinearLayout step9, MyText txtAge,
      MyButtonAccent txtBtnJobCategory, MyButtonAccent txtBtnOkDescription,
      MyButtonAccent txtBtnOkHoursWork, MyButtonAccent txtBtnOkSalary,
      MyButtonAccent txtBtnSelectCity, MyTextViewBold txtCity, MyText txtCooperation, MyText txtCount,
      MyText txtCountWorkplaceRange, MyText txtHourWorkAd, MyTextViewBold txtJobCategory,
      MyText txtMaxSalary, MyText txtMinSalary, MyText txtOkDescription, MyText txtOkFacility,
      MyText txtOkMilitary, MyText txtProvince, MyText txtTitle) {
    // The superclass receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addHourWork = addHourWork;
    this.age = age;
    this.btnHelp = btnHelp;
    this.btnJobCategory = btnJobCategory;
    this.btnOkCooperation = btnOkCooperation;
    this.btnOkDescription = btnOkDescription;
    this.btnOkFacility = btnOkFacility;
    this.btnOkFinal = btnOkFinal;
    this.btnOkHoursWork = btnOkHoursWork;
    this.btnOkSalary = btnOkSalary;
    this.btnOkTitle = btnOkTitle;
    this.btnOkWorkPlace = btnOkWorkPlace;
    this.btnSelectCity = btnSelectCity;
    this.category = category;
    this.edtDescription = edtDescription;
    this.edtTitle = edtTitle;
    this.edtWorkplaceRange = edtWorkplaceRange;
    this.education = education;
    this.enterWorkplaceRange = enterWorkplaceRange;
    this.gender = gender;
    this.hoursWorkList = hoursWorkList;
    // All icon fields share the ImageView type, so two icons passed in swapped slots still compile
    // and would silently land in each other's fields.
    this.icon1 = icon1;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.iconCity = iconCity;
    this.marital = marital;
    this.recCooperation = recCooperation;
    this.recEducation = recEducation;
    this.recFacility = recFacility;
    this.recGender = recGender;
    this.recMaritalStatus = recMaritalStatus;
    this.recMilitaryService = recMilitaryService;
    this.salary = salary;
    this.seekBarSalary = seekBarSalary;
    // The same risk applies to the step fields: all are LinearLayout, so a view passed in the
    // wrong slot, for example step2's container where step10 is expected, is not caught by type
    // checking.
    this.step1 = step1;
    this.step10 = step10;
    this.step11 = step11;
    this.step12 = step12;
    this.step13 = step13;
    this.step14 = step14;
    this.step15 = step15;
    this.step16 = step16;
    this.step17 = step17;
    this.step18 = step18;
    this.step19 = step19;
    this.step2 = step2;
    this.step20 = step20;
    this.step21 = step21;
    this.step22 = step22;
    this.step23 = step23;
    this.step24 = step24;
    this.step25 = step25;
    this.step26 = step26;
    this.step27 = step27;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
    this.step7 = step7;
    this.step8 = step8;
    this.step9 = step9;
    // From here on, fields of different types are interleaved. A misplaced argument among these
    // usually fails to compile unless it lands next to a field of the same type, such as txtCount
    // and txtCountWorkplaceRange.
    this.txtAge = txtAge;
    this.txtBtnJobCategory = txtBtnJobCategory;
    this.txtBtnOkDescription = txtBtnOkDescription;
    this.txtBtnOkHoursWork = txtBtnOkHoursWork;
    this.txtBtnOkSalary = txtBtnOkSalary;
    this.txtBtnSelectCity = txtBtnSelectCity;
    this.txtCity = txtCity;
    this.txtCooperation = txtCooperation;
    this.txtCount = txtCount;
    this.txtCountWorkplaceRange = txtCountWorkplaceRange;
    this.txtHourWorkAd = txtHourWorkAd;
    this.txtJobCategory = txtJobCategory;
    this.txtMaxSalary = txtMaxSalary;
    this.txtMinSalary = txtMinSalary;
    this.txtOkDescription = txtOkDescription;
    this.txtOkFacility = txtOkFacility;
    this.txtOkMilitary = txtOkMilitary;
    this.txtProvince = txtProvince;
    this.txtTitle = txtTitle;
  }

  /**
   * Behaves like the four-argument form with DataBindingUtil's default component filled in.
   */
  @NonNull
  public static DataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.data_entry under the given parent. When attachToRoot is true, the inflated
    // view is added to root as well.
    return ViewDataBinding.<DataEntryBinding>inflateInternal(inflater, R.layout.data_entry, root, attachToRoot, component);
  }

  @NonNull
  public static DataEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is detached and carries no
    // parent layout params.
    return ViewDataBinding.<DataEntryBinding>inflateInternal(inflater, R.layout.data_entry, null, false, component);
  }

  /**
   * Binds a view already inflated from data_entry, using the default component.
   */
  public static DataEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the data_entry layout id and casts it to
    // this type.
    return (DataEntryBinding)bind(component, view, R.layout.data_entry);
  }
}
