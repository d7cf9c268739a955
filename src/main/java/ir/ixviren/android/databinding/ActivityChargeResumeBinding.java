/*
 * Declares the view handles of the charge-resume layout and the static ways to obtain them. Each
 * public final field is set once in the protected constructor from arguments supplied by the
 * generated subclass, so the handles cannot be reassigned afterwards. The inflate overloads load
 * R.layout.activity_charge_resume through ViewDataBinding.inflateInternal, and bind wraps a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityChargeResumeBinding extends ViewDataBinding {
    public final android.widget.ImageView btnAdd;
    public final android.widget.ImageView btnMines;
    public final android.widget.RelativeLayout btnPayment;
    public final android.widget.CheckBox checkBox;
    public final ir.ixviren.android.widget.MySeekBar fluidSlider;
    public final com.airbnb.lottie.LottieAnimationView loaderBtn;
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    public final android.widget.LinearLayout main;
    public final android.widget.RelativeLayout mainLayout;
    /**
     * The included toolbar layout is held as its own binding object, not as a View, and its views
     * are reached through it.
     */
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    public final ir.ixviren.android.widget.MyTextViewBold txt1;
    public final ir.ixviren.android.widget.MyTextViewBold txt2;
    public final ir.ixviren.android.widget.MyTextViewBold txt3;
    public final ir.ixviren.android.widget.MyText txtBtnPayment;
    public final ir.ixviren.android.widget.MyText txtRule;
    protected ActivityChargeResumeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnAdd
        , android.widget.ImageView btnMines
        , android.widget.RelativeLayout btnPayment
        , android.widget.CheckBox checkBox
        , ir.ixviren.android.widget.MySeekBar fluidSlider
        , com.airbnb.lottie.LottieAnimationView loaderBtn
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , android.widget.LinearLayout main
        , android.widget.RelativeLayout mainLayout
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyTextViewBold txt1
        , ir.ixviren.android.widget.MyTextViewBold txt2
        , ir.ixviren.android.widget.MyTextViewBold txt3
        , ir.ixviren.android.widget.MyText txtBtnPayment
        , ir.ixviren.android.widget.MyText txtRule
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks;
        // the subclass passes 1, for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnMines = btnMines;
        this.btnPayment = btnPayment;
        this.checkBox = checkBox;
        this.fluidSlider = fluidSlider;
        this.loaderBtn = loaderBtn;
        this.loaderLottie = loaderLottie;
        this.main = main;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txtBtnPayment = txtBtnPayment;
        this.txtRule = txtRule;
    }
    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ActivityChargeResumeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that takes an explicit component in place of the default one.
     */
    @Deprecated()
    public static ActivityChargeResumeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityChargeResumeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_charge_resume, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static ActivityChargeResumeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityChargeResumeBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityChargeResumeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_charge_resume, null, false, component);
    }
    /**
     * For a view already inflated from activity_charge_resume, such as an activity's content view.
     */
    public static ActivityChargeResumeBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityChargeResumeBinding bind(android.view.View view, Object component) {
        return (ActivityChargeResumeBinding)bind(component, view, ir.ixviren.android.R.layout.activity_charge_resume);
    }
}
