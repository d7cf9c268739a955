/*
 * Gives typed access to the views of the fragment_cv layout, built the same way as the chat
 * binding. Static inflate and bind methods pass the layout id to the data binding library, which
 * locates every view and calls the protected constructor with them. The constructor stores each
 * argument in a public final field, so the fields stay fixed for the life of the binding and
 * callers read views from them instead of searching by id. Overloads without a component forward
 * to deprecated ones with DataBindingUtil's default component.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyButtonSmale;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class FragmentCvBinding extends ViewDataBinding {
  /**
   * A Lottie animation view; like the other LottieAnimationView fields here it is only exposed, so
   * starting, stopping or hiding it is up to the code holding the binding.
   */
  @NonNull
  public final LottieAnimationView ageLoader;

  /**
   * The bg fields are plain LinearLayouts kept for direct access; this class makes no use of the
   * numbers in their names.
   */
  @NonNull
  public final LinearLayout bg1;

  @NonNull
  public final LinearLayout bg10;

  @NonNull
  public final LinearLayout bg11;

  @NonNull
  public final LinearLayout bg12;

  @NonNull
  public final LinearLayout bg2;

  @NonNull
  public final LinearLayout bg3;

  @NonNull
  public final LinearLayout bg4;

  @NonNull
  public final LinearLayout bg5;

  @NonNull
  public final LinearLayout bg6;

  @NonNull
  public final LinearLayout bg7;

  @NonNull
  public final LinearLayout bg9;

  @NonNull
  public final LottieAnimationView bioLoader;

  /**
   * MyButtonSmale comes from the app's widget package; the binding holds the instance but attaches
   * no click handling, so listeners must be set by the caller.
   */
  @NonNull
  public final MyButtonSmale btnAddSkill;

  @NonNull
  public final MyButtonSmale btnCity;

  @NonNull
  public final MyButtonSmale btnDegreeOfEducation;

  @NonNull
  public final MyButtonSmale btnEditBio;

  /**
   * Both btnEdit fields are typed as RelativeLayout, not as a button widget, so code using them as
   * buttons has only View and RelativeLayout methods such as setOnClickListener.
   */
  @NonNull
  public final RelativeLayout btnEditEmail;

  @NonNull
  public final RelativeLayout btnEditName;

  @NonNull
  public final MyButtonSmale btnHourWork;

  /**
   * Several btn fields are CardViews; as with the RelativeLayout ones, only View and CardView
   * methods are available on them.
   */
  @NonNull
  public final CardView btnOkCooperation;

  @NonNull
  public final CardView btnOkDescription;

  @NonNull
  public final CardView btnSelectAge;

  @NonNull
  public final MyButtonSmale btnSelectCity;

  @NonNull
  public final MyButtonSmale btnSelectEducation;

  @NonNull
  public final MyButtonSmale btnSelectJobCategory;

  @NonNull
  public final CardView btnSelectWage;

  @NonNull
  public final MyButtonSmale btnSelectWorkExperience;

  /**
   * The numbered and named CardView fields are plain containers; nothing in this class links a
   * card to the views inside it, which only the layout defines.
   */
  @NonNull
  public final CardView card0;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card10;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card7;

  @NonNull
  public final CardView card8;

  @NonNull
  public final CardView card9;

  @NonNull
  public final CardView cardAge;

  @NonNull
  public final CardView cardCity;

  @NonNull
  public final CardView cardEducation;

  @NonNull
  public final CardView cardHourWork;

  @NonNull
  public final CardView cardMarital;

  @NonNull
  public final CardView cardMilitary;

  @NonNull
  public final CardView cardSkill;

  @NonNull
  public final CardView cardSms;

  @NonNull
  public final CardView cardWorkExperience;

  @NonNull
  public final LottieAnimationView cooperationLoader;

  /**
   * The caller reads and writes the text of the MyEditText fields directly through these
   * references.
   */
  @NonNull
  public final MyEditText edtDescription;

  @NonNull
  public final MyEditText edtEmail;

  @NonNull
  public final MyEditText edtLastName;

  @NonNull
  public final MyEditText edtName;

  @NonNull
  public final ConstraintLayout layoutEdtBio;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * This class sets no adapter on any RecyclerView field; items appear only after the caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView recCooperation;

  @NonNull
  public final RecyclerView recGender;

  @NonNull
  public final RecyclerView recHourWork;

  @NonNull
  public final RecyclerView recMarital;

  @NonNull
  public final RecyclerView recMilitary;

  @NonNull
  public final RecyclerView recSkill;

  /**
   * SeekBar progress is an int within the bar's range; mapping it to a displayed value and
   * listening for changes is left to the caller.
   */
  @NonNull
  public final SeekBar seekBarAge;

  @NonNull
  public final SeekBar seekBarSalary;

  /**
   * LabeledSwitch comes from the imported toggle library; its on or off state is read and set
   * through that widget's own API.
   */
  @NonNull
  public final LabeledSwitch sendSms;

  @NonNull
  public final LabeledSwitch showResume;

  @NonNull
  public final LottieAnimationView skillLoader;

  /**
   * This class adds no rows to the TableLayout fields; their contents come from the layout or from
   * the caller.
   */
  @NonNull
  public final TableLayout tableEducation;

  @NonNull
  public final TableLayout tableJobCategory;

  @NonNull
  public final TableLayout tableUserCity;

  @NonNull
  public final TableLayout tableWorkExperience;

  /**
   * The only nullable field: a nested ToolbarBinding rather than a view, so callers must check it
   * before use.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  /**
   * The MyText fields hold text views from the app's widget package; any text shown through them
   * is set by the caller.
   */
  @NonNull
  public final MyText txtAge;

  @NonNull
  public final MyText txtBio;

  @NonNull
  public final MyText txtBtnAge;

  @NonNull
  public final MyText txtBtnBio;

  @NonNull
  public final MyText txtBtnEditEmail;

  @NonNull
  public final MyText txtBtnEditName;

  @NonNull
  public final MyText txtBtnOkCooperation;

  @NonNull
  public final MyText txtBtnWage;

  @NonNull
  public final MyText txtCity;

  @NonNull
  public final MyText txtEducation;

  @NonNull
  public final MyText txtHourWork;

  @NonNull
  public final MyText txtMinSalary;

  @NonNull
  public final MyTextViewBold txtRequired;

  @NonNull
  public final MyText txtTitleEducation;

  @NonNull
  public final MyText txtTitleJobCategory;

  @NonNull
  public final MyText txtTitleSkill;

  @NonNull
  public final MyText txtTitleUserCity;

  @NonNull
  public final MyText txtTitleWorkExperience;

  @NonNull
  public final LottieAnimationView userEmailLoader;

  @NonNull
  public final LottieAnimationView userNameLoader;

  @NonNull
  public final LottieAnimationView wageLoader;

  /**
   * Parameters follow the same lexicographic order as the fields, so bg10 comes before bg2; a
   * subclass must pass views in exactly this order, because many neighbours share a type and a
   * swap would compile yet bind the wrong view.
   */
  protected FragmentCvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ageLoader, LinearLayout bg1, LinearLayout bg10, LinearLayout bg11,
      LinearLayout bg12, LinearLayout bg2, LinearLayout bg3, LinearLayout bg4, LinearLayout bg5,
      LinearLayout bg6, LinearLayout bg7, LinearLayout bg9, LottieAnimationView bioLoader,
      MyButtonSmale btnAddSkill, MyButtonSmale btnCity, MyButtonSmale btnDegreeOfEducation,
      MyButtonSmale btnEditBio, RelativeLayout btnEditEmail, RelativeLayout btnEditName,
      MyButtonSmale btnHourWork, CardView btnOkCooperation, CardView btnOkDescription,
      CardView btnSelectAge, MyButtonSmale btnSelectCity, MyButtonSmale btnSelectEducation,
      MyButtonSmale btnSelectJobCategory, CardView btnSelectWage,
      MyButtonSmale btnSelectWorkExperience, CardView card0, CardView card1, CardView card10,
      CardView card2, CardView card3, CardView card4, CardView card5, CardView card7, CardView card8,
      CardView card9, CardView cardAge, CardView cardCity, CardView cardEducation,
      CardView cardHourWork, CardView cardMarital, CardView cardMilitary, CardView cardSkill,
      CardView cardSms, CardView cardWorkExperience, LottieAnimationView cooperationLoader,
      MyEditText edtDescription, MyEditText edtEmail, MyEditText edtLastName, MyEditText edtName,
      ConstraintLayout layoutEdtBio, LinearLayout lin, RelativeLayout mainLayout,
      RecyclerView recCooperation, RecyclerView recGender, RecyclerView recHourWork,
      RecyclerView recMarital, RecyclerView recMilitary, RecyclerView recSkill, SeekBar seekBarAge,
      SeekBar seekBarSalary, LabeledSwitch sendSms, LabeledSwitch showResume,
      LottieAnimationView skillLoader, TableLayout tableEducation, TableLayout tableJobCategory,
      TableLayout tableUserCity, TableLayout tableWorkExperience, ToolbarBinding toolbar,
      MyText txtAge, MyText txtBio, MyText txtBtnAge, MyText txtBtnBio, MyText txtBtnEditEmail,
      MyText txtBtnEditName, MyText txtBtnOkCooperation, MyText txtBtnWage, MyText txtCity,
      MyText txtEducation, MyText txtHourWork, MyText txtMinSalary, MyTextViewBold txtRequired,
      MyText txtTitleEducation, MyText txtTitleJobCategory, MyText txtTitleSkill,
      MyText txtTitleUserCity, MyText txtTitleWorkExperience, LottieAnimationView userEmailLoader,
      LottieAnimationView userNameLoader, LottieAnimationView wageLoader) {
    // _localFieldCount sizes the base class's table of observed fields; the views passed here are
    // only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLoader = ageLoader;
    this.bg1 = bg1;
    this.bg10 = bg10;
    this.bg11 = bg11;
    this.bg12 = bg12;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bg6 = bg6;
    this.bg7 = bg7;
    this.bg9 = bg9;
    this.bioLoader = bioLoader;
    this.btnAddSkill = btnAddSkill;
    this.btnCity = btnCity;
    this.btnDegreeOfEducation = btnDegreeOfEducation;
    this.btnEditBio = btnEditBio;
    this.btnEditEmail = btnEditEmail;
    this.btnEditName = btnEditName;
    this.btnHourWork = btnHourWork;
    this.btnOkCooperation = btnOkCooperation;
    this.btnOkDescription = btnOkDescription;
    this.btnSelectAge = btnSelectAge;
    this.btnSelectCity = btnSelectCity;
    this.btnSelectEducation = btnSelectEducation;
    this.btnSelectJobCategory = btnSelectJobCategory;
    this.btnSelectWage = btnSelectWage;
    this.btnSelectWorkExperience = btnSelectWorkExperience;
    this.card0 = card0;
    this.card1 = card1;
    this.card10 = card10;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.cardAge = cardAge;
    this.cardCity = cardCity;
    this.cardEducation = cardEducation;
    this.cardHourWork = cardHourWork;
    this.cardMarital = cardMarital;
    this.cardMilitary = cardMilitary;
    this.cardSkill = cardSkill;
    this.cardSms = cardSms;
    this.cardWorkExperience = cardWorkExperience;
    this.cooperationLoader = cooperationLoader;
    this.edtDescription = edtDescription;
    this.edtEmail = edtEmail;
    this.edtLastName = edtLastName;
    this.edtName = edtName;
    this.layoutEdtBio = layoutEdtBio;
    this.lin = lin;
    this.mainLayout = mainLayout;
    this.recCooperation = recCooperation;
    this.recGender = recGender;
    this.recHourWork = recHourWork;
    this.recMarital = recMarital;
    this.recMilitary = recMilitary;
    this.recSkill = recSkill;
    this.seekBarAge = seekBarAge;
    this.seekBarSalary = seekBarSalary;
    this.sendSms = sendSms;
    this.showResume = showResume;
    this.skillLoader = skillLoader;
    this.tableEducation = tableEducation;
    this.tableJobCategory = tableJobCategory;
    this.tableUserCity = tableUserCity;
    this.tableWorkExperience = tableWorkExperience;
    // Stored as given, null included, matching its nullable annotation.
    this.toolbar = toolbar;
    this.txtAge = txtAge;
    this.txtBio = txtBio;
    this.txtBtnAge = txtBtnAge;
    this.txtBtnBio = txtBtnBio;
    this.txtBtnEditEmail = txtBtnEditEmail;
    this.txtBtnEditName = txtBtnEditName;
    this.txtBtnOkCooperation = txtBtnOkCooperation;
    this.txtBtnWage = txtBtnWage;
    this.txtCity = txtCity;
    this.txtEducation = txtEducation;
    this.txtHourWork = txtHourWork;
    this.txtMinSalary = txtMinSalary;
    this.txtRequired = txtRequired;
    this.txtTitleEducation = txtTitleEducation;
    this.txtTitleJobCategory = txtTitleJobCategory;
    this.txtTitleSkill = txtTitleSkill;
    this.txtTitleUserCity = txtTitleUserCity;
    this.txtTitleWorkExperience = txtTitleWorkExperience;
    this.userEmailLoader = userEmailLoader;
    this.userNameLoader = userNameLoader;
    this.wageLoader = wageLoader;
  }

  @NonNull
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_cv under root, attaching it only when attachToRoot is true, and returns
    // the binding the library creates.
    return ViewDataBinding.<FragmentCvBinding>inflateInternal(inflater, R.layout.fragment_cv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, and the XML root's layout
    // params are not resolved against any container.
    return ViewDataBinding.<FragmentCvBinding>inflateInternal(inflater, R.layout.fragment_cv, null, false, component);
  }

  public static FragmentCvBinding bind(@NonNull View view) {
    // Binds an existing view, which must already be the root of an inflated fragment_cv layout,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCvBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's static bind helper returns a ViewDataBinding, hence the cast to this type.
    return (FragmentCvBinding)bind(component, view, R.layout.fragment_cv);
  }
}
