/*
 * Abstract binding type for R.layout.activity_factor. It holds the layout's id'd views and the
 * included toolbar binding in non-null final fields, set once by the constructor. Static inflate
 * and bind entry points pass the layout id to ViewDataBinding and cast the binding it returns to
 * this type. The overloads without a component use DataBindingUtil's default component.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public abstract class ActivityFactorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    @NonNull
    public final android.widget.LinearLayout linBankPortal;
    @NonNull
    public final android.widget.LinearLayout linWallet;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    /**
     * The two radio choices use different classes, an AppCompatRadioButton and a plain
     * RadioButton, so code must not cast them to one type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioBankPortal;
    @NonNull
    public final android.widget.RadioButton radioWallet;
    /**
     * The include is held as its own ToolbarBinding rather than a View, so the toolbar's views are
     * reached through it.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtBtnOk;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtPrice;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtTitlePortalBank;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtWallet;

    /**
     * _localFieldCount is how many observed fields the subclass tracks. The view arguments must
     * come in exactly this order, because the subclass passes its slot array by position.
     */
    protected ActivityFactorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnOk
        , android.widget.LinearLayout linBankPortal
        , android.widget.LinearLayout linWallet
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , androidx.appcompat.widget.AppCompatRadioButton radioBankPortal
        , android.widget.RadioButton radioWallet
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyTextViewBold txtBtnOk
        , ir.ixviren.android.widget.MyTextViewBold txtPrice
        , ir.ixviren.android.widget.MyText txtTitlePortalBank
        , ir.ixviren.android.widget.MyTextViewBold txtWallet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The @NonNull marks rely on the caller passing every view the layout defines.
        this.btnOk = btnOk;
        this.linBankPortal = linBankPortal;
        this.linWallet = linWallet;
        this.loaderLottie = loaderLottie;
        this.radioBankPortal = radioBankPortal;
        this.radioWallet = radioWallet;
        this.toolbar = toolbar;
        this.txtBtnOk = txtBtnOk;
        this.txtPrice = txtPrice;
        this.txtTitlePortalBank = txtTitlePortalBank;
        this.txtWallet = txtWallet;
    }
    @NonNull
    public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so one set through DataBindingUtil applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns its binding cast to this type.
        return (ActivityFactorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_factor, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root is returned detached, and its layout_ attributes
        // have no parent to resolve against.
        return (ActivityFactorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_factor, null, false, component);
    }
    public static ActivityFactorBinding bind(@NonNull View view) {
        // bind works on a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFactorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose the binding class for the given view.
        return (ActivityFactorBinding)bind(component, view, R.layout.activity_factor);
    }
}
