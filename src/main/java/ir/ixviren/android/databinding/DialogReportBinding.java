/*
 * Exposes the six views of the dialog_report layout: an OK RelativeLayout with its MyText label, a
 * MyEditText for the description, a Lottie loader for the button, a RecyclerView and a MyText for
 * the length. The static inflate and bind overloads pass R.layout.dialog_report to
 * ViewDataBinding. Those without a component use DataBindingUtil's default. A subclass fills the
 * final fields through the protected constructor.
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

public abstract class DialogReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    @NonNull
    public final ir.ixviren.android.widget.MyEditText edtDescription;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderBtnOk;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recReport;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtBtnOk;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtLength;

    /**
     * Parameters come in field order, so a subclass's positional casts must follow it;
     * _localFieldCount sizes ViewDataBinding's observed-field table.
     */
    protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnOk
        , ir.ixviren.android.widget.MyEditText edtDescription
        , com.airbnb.lottie.LottieAnimationView loaderBtnOk
        , androidx.recyclerview.widget.RecyclerView recReport
        , ir.ixviren.android.widget.MyText txtBtnOk
        , ir.ixviren.android.widget.MyText txtLength
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.edtDescription = edtDescription;
        this.loaderBtnOk = loaderBtnOk;
        this.recReport = recReport;
        this.txtBtnOk = txtBtnOk;
        this.txtLength = txtLength;
    }
    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component travels as Object, and the general result is cast to DialogReportBinding.
        return (DialogReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, component);
    }
    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller places the detached root.
        return (DialogReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report, null, false, component);
    }
    public static DialogReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from dialog_report yields this binding type.
        return (DialogReportBinding)bind(component, view, R.layout.dialog_report);
    }
}
