/*
 * Exposes the nine views of the dialog_rate layout as final fields: five ImageViews named btn1 to
 * btn5, a btnLater view, an OK RelativeLayout, a Lottie loader and a MyText. The static inflate
 * and bind overloads all reach ViewDataBinding with R.layout.dialog_rate. Those without a
 * component pass DataBindingUtil's default component. A subclass builds the object and hands each
 * view in through the protected constructor.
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

public abstract class DialogRateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btn1;
    @NonNull
    public final android.widget.ImageView btn2;
    @NonNull
    public final android.widget.ImageView btn3;
    @NonNull
    public final android.widget.ImageView btn4;
    @NonNull
    public final android.widget.ImageView btn5;
    /**
     * Typed as a plain View, so only View methods such as click listeners are available without a
     * cast.
     */
    @NonNull
    public final android.view.View btnLater;
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final ir.ixviren.android.widget.MyText txt;

    /**
     * The parameter order must match the field list, because a subclass passes the views
     * positionally from its mapped array.
     */
    protected DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btn1
        , android.widget.ImageView btn2
        , android.widget.ImageView btn3
        , android.widget.ImageView btn4
        , android.widget.ImageView btn5
        , android.view.View btnLater
        , android.widget.RelativeLayout btnOk
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , ir.ixviren.android.widget.MyText txt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btnLater = btnLater;
        this.btnOk = btnOk;
        this.loaderLottie = loaderLottie;
        this.txt = txt;
    }
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and returns the binding for a freshly inflated dialog_rate
        // tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed on untyped as Object; the result is cast from the
        // general ViewDataBinding.
        return (DialogRateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds a detached tree that the caller must place in a window or container itself.
        return (DialogRateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate, null, false, component);
    }
    public static DialogRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRateBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from dialog_rate, since that layout id decides which binding class the
        // library returns.
        return (DialogRateBinding)bind(component, view, R.layout.dialog_rate);
    }
}
