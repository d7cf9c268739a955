/*
 * Holds typed references to every view of the fragment_account layout that carries an id, plus the
 * binding of its included toolbar. A subclass constructor receives the views already found and
 * cast, and this constructor only stores them as final fields. The static inflate and bind methods
 * are the ways to get an instance. Each is routed through ViewDataBinding with
 * R.layout.fragment_account, using DataBindingUtil's default component when none is passed.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyButtonSmale;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a binding never comes to point at a
   * different view later.
   */
  @NonNull
  public final CardView btnAboutUs;

  @NonNull
  public final MyButtonSmale btnAddCredit;

  @NonNull
  public final CardView btnBookmarkList;

  @NonNull
  public final CardView btnContactUs;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final CardView btnDivarPhone;

  @NonNull
  public final RelativeLayout btnEditName;

  @NonNull
  public final RelativeLayout btnEmail;

  @NonNull
  public final CardView btnRule;

  @NonNull
  public final ImageView btnShareCode;

  @NonNull
  public final RelativeLayout btnSwitch;

  @NonNull
  public final CardView btnTransaction;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card4;

  /**
   * This field is typed only as View, so callers must cast it or use plain View methods on it.
   */
  @NonNull
  public final View customSnackBar;

  @NonNull
  public final MyEditText edtEmail;

  @NonNull
  public final MyEditText edtLastName;

  @NonNull
  public final MyEditText edtName;

  @NonNull
  public final LottieAnimationView emailLoader;

  @NonNull
  public final CardView linAgentCode;

  @NonNull
  public final View line;

  @NonNull
  public final View lineDivarPhone;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final LottieAnimationView switchLoader;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * This is not a view but the binding of the included toolbar layout, and that layout's own views
   * are reached through it. FragmentAccountBindingImpl keeps it in step with this binding for
   * invalidation, pending checks and the lifecycle owner.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtAgentDec;

  @NonNull
  public final MyText txtAmount;

  @NonNull
  public final MyText txtBtnEditName;

  @NonNull
  public final MyText txtBtnEmail;

  @NonNull
  public final MyText txtCountFamily;

  @NonNull
  public final MyText txtCountName;

  @NonNull
  public final MyTextViewBold txtEmployer;

  @NonNull
  public final MyTextViewBold txtInviteCode;

  @NonNull
  public final MyText txtMobile;

  @NonNull
  public final MyText txtPanel;

  @NonNull
  public final MyTextViewBold txtWorker;

  @NonNull
  public final LottieAnimationView userNameLoader;

  /**
   * Parameters come in field-name order, not slot order, so a subclass must pass each view in
   * exactly its position. Two CardViews or two MyTexts passed in swapped places would still
   * compile, and the fields would then hold each other's views. _localFieldCount is the number of
   * observables the base class tracks; the implementation passes 1, for the toolbar binding.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnAboutUs, MyButtonSmale btnAddCredit, CardView btnBookmarkList,
      CardView btnContactUs, ImageView btnCopy, CardView btnDivarPhone,
      RelativeLayout btnEditName, RelativeLayout btnEmail, CardView btnRule, ImageView btnShareCode,
      RelativeLayout btnSwitch, CardView btnTransaction, CardView card1, CardView card2,
      CardView card4, View customSnackBar, MyEditText edtEmail, MyEditText edtLastName,
      MyEditText edtName, LottieAnimationView emailLoader, CardView linAgentCode, View line,
      View lineDivarPhone, ScrollView mainLayout, Space space, LottieAnimationView switchLoader,
      TextInputLayout textInputLayout, TextInputLayout textInputLayout2, ToolbarBinding toolbar,
      MyText txtAgentDec, MyText txtAmount, MyText txtBtnEditName, MyText txtBtnEmail,
      MyText txtCountFamily, MyText txtCountName, MyTextViewBold txtEmployer,
      MyTextViewBold txtInviteCode, MyText txtMobile, MyText txtPanel, MyTextViewBold txtWorker,
      LottieAnimationView userNameLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnAddCredit = btnAddCredit;
    this.btnBookmarkList = btnBookmarkList;
    this.btnContactUs = btnContactUs;
    this.btnCopy = btnCopy;
    this.btnDivarPhone = btnDivarPhone;
    this.btnEditName = btnEditName;
    this.btnEmail = btnEmail;
    this.btnRule = btnRule;
    this.btnShareCode = btnShareCode;
    this.btnSwitch = btnSwitch;
    this.btnTransaction = btnTransaction;
    this.card1 = card1;
    this.card2 = card2;
    this.card4 = card4;
    this.customSnackBar = customSnackBar;
    this.edtEmail = edtEmail;
    this.edtLastName = edtLastName;
    this.edtName = edtName;
    this.emailLoader = emailLoader;
    this.linAgentCode = linAgentCode;
    this.line = line;
    this.lineDivarPhone = lineDivarPhone;
    this.mainLayout = mainLayout;
    this.space = space;
    this.switchLoader = switchLoader;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.toolbar = toolbar;
    this.txtAgentDec = txtAgentDec;
    this.txtAmount = txtAmount;
    this.txtBtnEditName = txtBtnEditName;
    this.txtBtnEmail = txtBtnEmail;
    this.txtCountFamily = txtCountFamily;
    this.txtCountName = txtCountName;
    this.txtEmployer = txtEmployer;
    this.txtInviteCode = txtInviteCode;
    this.txtMobile = txtMobile;
    this.txtPanel = txtPanel;
    this.txtWorker = txtWorker;
    this.userNameLoader = userNameLoader;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false lets the inflater build LayoutParams for the root from the
    // parent's type without attaching it; passing true attaches the view at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the two-argument form below. inflateInternal inflates
    // fragment_account and returns the binding made for it, cast to this type.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no LayoutParams to go into until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_account; the default component is looked up on
    // each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
