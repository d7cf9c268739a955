/*
 * Declares the abstract binding for the payment layout, holding a final, non-null reference to
 * each exposed view: option cards, check boxes, a seek bar, two animation views, labels, and an
 * included toolbar binding. The protected constructor stores every reference as given, so a
 * subclass must pass views in the exact parameter order. The static inflate and bind methods all
 * resolve to R.layout.activity_payment. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take the
 * component as Object.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  /**
   * A RelativeLayout rather than a Button; it is typed as a container, so any click handling has
   * to be attached to this layout.
   */
  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView cardLadder;

  @NonNull
  public final CardView cardSiteAd;

  @NonNull
  public final CardView cardVip;

  /**
   * The six CheckBox fields are independent views; nothing in this class links one state to
   * another.
   */
  @NonNull
  public final CheckBox checkBoxIsHoldover;

  @NonNull
  public final CheckBox checkBoxIsLadder;

  @NonNull
  public final CheckBox checkBoxIsNewAds;

  @NonNull
  public final CheckBox checkBoxIsNewSiteAd;

  @NonNull
  public final CheckBox checkBoxIsSpecial;

  @NonNull
  public final CheckBox checkboxVip;

  /**
   * Two separate animation views are kept, loaderLottie and loaderMain, each with its own
   * reference.
   */
  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final LottieAnimationView loaderMain;

  @NonNull
  public final ScrollView mainLayout;

  /**
   * Only the view is exposed here; no progress value or listener is set by this class.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * This is the included toolbar's own binding, not a view, so callers reach the toolbar's widgets
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtAfter;

  @NonNull
  public final MyText txtAfterMessage;

  @NonNull
  public final MyText txtAfterVip;

  @NonNull
  public final MyTextViewBold txtBtnOk;

  @NonNull
  public final MyText txtExtended;

  @NonNull
  public final MyText txtExtendedDescription;

  @NonNull
  public final MyText txtLadder;

  @NonNull
  public final MyText txtNormal;

  @NonNull
  public final MyText txtNormalSiteAd;

  @NonNull
  public final MyText txtSpecial;

  @NonNull
  public final MyTextViewBold txtTitleExtended;

  @NonNull
  public final MyTextViewBold txtTitleLadder;

  @NonNull
  public final MyTextViewBold txtTitleNormal;

  @NonNull
  public final MyTextViewBold txtTitleNormalSiteAd;

  @NonNull
  public final MyTextViewBold txtTitleSpecial;

  @NonNull
  public final MyText txtVipDescription;

  @NonNull
  public final MyText txtVipPrice;

  @NonNull
  public final MyTextViewBold txtVipTitle;

  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnOk, CardView card1, CardView card2, CardView card3, CardView cardLadder,
      CardView cardSiteAd, CardView cardVip, CheckBox checkBoxIsHoldover, CheckBox checkBoxIsLadder,
      CheckBox checkBoxIsNewAds, CheckBox checkBoxIsNewSiteAd, CheckBox checkBoxIsSpecial,
      CheckBox checkboxVip, LottieAnimationView loaderLottie, LottieAnimationView loaderMain,
      ScrollView mainLayout, SeekBar seekbar, ToolbarBinding toolbar, MyText txtAfter,
      MyText txtAfterMessage, MyText txtAfterVip, MyTextViewBold txtBtnOk, MyText txtExtended,
      MyText txtExtendedDescription, MyText txtLadder, MyText txtNormal, MyText txtNormalSiteAd,
      MyText txtSpecial, MyTextViewBold txtTitleExtended, MyTextViewBold txtTitleLadder,
      MyTextViewBold txtTitleNormal, MyTextViewBold txtTitleNormalSiteAd,
      MyTextViewBold txtTitleSpecial, MyText txtVipDescription, MyText txtVipPrice,
      MyTextViewBold txtVipTitle) {
    // _localFieldCount comes from the subclass and sizes the observable field slots before any
    // view is stored. Each parameter maps to the field with the same name, and because every field
    // is final, this constructor is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.cardLadder = cardLadder;
    this.cardSiteAd = cardSiteAd;
    this.cardVip = cardVip;
    this.checkBoxIsHoldover = checkBoxIsHoldover;
    this.checkBoxIsLadder = checkBoxIsLadder;
    this.checkBoxIsNewAds = checkBoxIsNewAds;
    this.checkBoxIsNewSiteAd = checkBoxIsNewSiteAd;
    this.checkBoxIsSpecial = checkBoxIsSpecial;
    this.checkboxVip = checkboxVip;
    this.loaderLottie = loaderLottie;
    this.loaderMain = loaderMain;
    this.mainLayout = mainLayout;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
    this.txtAfter = txtAfter;
    this.txtAfterMessage = txtAfterMessage;
    this.txtAfterVip = txtAfterVip;
    this.txtBtnOk = txtBtnOk;
    this.txtExtended = txtExtended;
    this.txtExtendedDescription = txtExtendedDescription;
    this.txtLadder = txtLadder;
    this.txtNormal = txtNormal;
    this.txtNormalSiteAd = txtNormalSiteAd;
    this.txtSpecial = txtSpecial;
    this.txtTitleExtended = txtTitleExtended;
    this.txtTitleLadder = txtTitleLadder;
    this.txtTitleNormal = txtTitleNormal;
    this.txtTitleNormalSiteAd = txtTitleNormalSiteAd;
    this.txtTitleSpecial = txtTitleSpecial;
    this.txtVipDescription = txtVipDescription;
    this.txtVipPrice = txtVipPrice;
    this.txtVipTitle = txtVipTitle;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag pass through unchanged, and only the component is filled with the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is not made the parent and the caller adds the view itself.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view, which the caller can set as
    // activity content.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component, so the view must come from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
