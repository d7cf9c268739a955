/*
 * Exposes the views of the activity_register layout as typed, non-null public fields, and provides
 * static methods that create a binding for that layout or attach one to it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_register, and both bind overloads
 * end in the protected ViewDataBinding.bind with the same layout id. Callers get the library's
 * binding for that layout, cast to this abstract type. A subclass supplies the concrete views
 * through the protected constructor, which stores each one once in its final field.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView btnEditPhone;
    @NonNull
    public final androidx.cardview.widget.CardView btnOkPhone;
    @NonNull
    public final androidx.cardview.widget.CardView btnOkVerificationCode;
    @NonNull
    public final android.view.View btnTelephone;
    @NonNull
    public final android.view.View btnWhatsapp;
    @NonNull
    public final ir.ixviren.android.widget.MyEditText edtGetCode;
    @NonNull
    public final ir.ixviren.android.widget.MyEditText edtGetPhone;
    @NonNull
    public final android.view.View inputGetCode;
    @NonNull
    public final android.view.View inputGetPhone;
    @NonNull
    public final android.view.View linBtnVerificationCode;
    @NonNull
    public final android.widget.LinearLayout linSupport;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loading;
    @NonNull
    public final androidx.core.widget.NestedScrollView mainLayout;
    /**
     * Holds the binding of the included toolbar layout, not a View, so the toolbar's own views are
     * reached through this object. The subclass forwards invalidation, pending checks, lifecycle
     * owner and rebinds to it.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView txtBtnEditPhone;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtRule;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

    /**
     * _localFieldCount tells the base class how many observed local fields the subclass tracks.
     * The view arguments must arrive in the same order as these parameters, because each one is
     * assigned straight to the field of the same name and nothing checks the pairing.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView btnEditPhone
        , androidx.cardview.widget.CardView btnOkPhone
        , androidx.cardview.widget.CardView btnOkVerificationCode
        , android.view.View btnTelephone
        , android.view.View btnWhatsapp
        , ir.ixviren.android.widget.MyEditText edtGetCode
        , ir.ixviren.android.widget.MyEditText edtGetPhone
        , android.view.View inputGetCode
        , android.view.View inputGetPhone
        , android.view.View linBtnVerificationCode
        , android.widget.LinearLayout linSupport
        , com.airbnb.lottie.LottieAnimationView loading
        , androidx.core.widget.NestedScrollView mainLayout
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , android.widget.TextView txtBtnEditPhone
        , ir.ixviren.android.widget.MyText txtRule
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditPhone = btnEditPhone;
        this.btnOkPhone = btnOkPhone;
        this.btnOkVerificationCode = btnOkVerificationCode;
        this.btnTelephone = btnTelephone;
        this.btnWhatsapp = btnWhatsapp;
        this.edtGetCode = edtGetCode;
        this.edtGetPhone = edtGetPhone;
        this.inputGetCode = inputGetCode;
        this.inputGetPhone = inputGetPhone;
        this.linBtnVerificationCode = linBtnVerificationCode;
        this.linSupport = linSupport;
        this.loading = loading;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.txtBtnEditPhone = txtBtnEditPhone;
        this.txtRule = txtRule;
        this.txtTitle = txtTitle;
    }
    /**
     * Uses the library's default binding component. With attachToRoot true the inflated tree is
     * added to root; with false, root only supplies layout parameters, and a null root gives none.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_register and returns the binding the library
        // creates for it. The cast holds only while that binding extends this class.
        return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is not attached anywhere and gets no layout
     * parameters from a container.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here matches the parent-less overload above, except that the
        // caller chooses the component.
        return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
    /**
     * Attaches a binding to a view that was already inflated from activity_register, instead of
     * inflating a new tree.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding class to build for the given
        // view.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
