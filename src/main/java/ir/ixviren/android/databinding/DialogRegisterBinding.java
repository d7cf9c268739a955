/*
 * Exposes the eight views of the dialog_register layout. They are a CardView used as the OK button
 * with a MyButtonPrimary inside the same layout, three MyEditText inputs, a Lottie loading view
 * and two TextViews. Static inflate and bind overloads all pass R.layout.dialog_register to
 * ViewDataBinding and cast the result. Those without a component fall back to DataBindingUtil's
 * default. The final fields are filled once, through the protected constructor, by a subclass that
 * maps the tree.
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

public abstract class DialogRegisterBinding extends ViewDataBinding {
    /**
     * The OK control is typed as a CardView, so click handling and elevation are set on the card
     * itself.
     */
    @NonNull
    public final androidx.cardview.widget.CardView btnOk;
    @NonNull
    public final ir.ixviren.android.widget.MyEditText edtGetLastName;
    @NonNull
    public final ir.ixviren.android.widget.MyEditText edtGetName;
    @NonNull
    public final ir.ixviren.android.widget.MyEditText edtReagentCode;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loading;
    @NonNull
    public final ir.ixviren.android.widget.MyButtonPrimary txtBtnOk;
    /**
     * These are plain TextViews, unlike the custom MyText widgets, so only the platform TextView
     * API applies.
     */
    @NonNull
    public final android.widget.TextView txtCountFamilyRegister;
    @NonNull
    public final android.widget.TextView txtCountNameRegister;

    /**
     * Views arrive positionally in field order; _localFieldCount goes to ViewDataBinding, which
     * uses it to size its table of observed fields.
     */
    protected DialogRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView btnOk
        , ir.ixviren.android.widget.MyEditText edtGetLastName
        , ir.ixviren.android.widget.MyEditText edtGetName
        , ir.ixviren.android.widget.MyEditText edtReagentCode
        , com.airbnb.lottie.LottieAnimationView loading
        , ir.ixviren.android.widget.MyButtonPrimary txtBtnOk
        , android.widget.TextView txtCountFamilyRegister
        , android.widget.TextView txtCountNameRegister
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.edtGetLastName = edtGetLastName;
        this.edtGetName = edtGetName;
        this.edtReagentCode = edtReagentCode;
        this.loading = loading;
        this.txtBtnOk = txtBtnOk;
        this.txtCountFamilyRegister = txtCountFamilyRegister;
        this.txtCountNameRegister = txtCountNameRegister;
    }
    @NonNull
    public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true requires a non-null root to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed untyped and handed to inflateInternal with the layout id.
        return (DialogRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_register, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null, so the new root is left detached and gets no layout parameters from
        // a container.
        return (DialogRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_register, null, false, component);
    }
    public static DialogRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_register tree.
        return (DialogRegisterBinding)bind(component, view, R.layout.dialog_register);
    }
}
