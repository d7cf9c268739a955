/*
 * Base type for the show_status_payment layout that exposes seventeen views as public final
 * fields. They are a send button and its label typed as plain View, a ProgressBar, a LinearLayout
 * around the description, a bold title, MyText views for the listed attributes, and TextViews for
 * province status and salary. The inflate overloads create the layout from
 * R.layout.show_status_payment through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an existing view. Whenever no component is given, DataBindingUtil.getDefaultComponent() is
 * used.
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

public abstract class ShowStatusPaymentBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so callers can set a click listener but need a cast for any method of a
     * more specific class.
     */
    @NonNull
    public final android.view.View btnSendAdvertising;
    @NonNull
    public final android.widget.LinearLayout linDescription;
    /**
     * Exposed as a ProgressBar, so callers can change its visibility or progress without a cast.
     */
    @NonNull
    public final android.widget.ProgressBar loaderSend;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold title;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtAge;
    /**
     * Also a plain View, so setting its text needs a cast to the concrete class the layout uses.
     */
    @NonNull
    public final android.view.View txtBtnSendAdvertising;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtCategory;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtCooperationType;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtDescription;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtEducation;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtFacility;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtGender;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtHoursWorkType;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtMarital;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtMilitary;
    @NonNull
    public final android.widget.TextView txtProvinceStatus;
    @NonNull
    public final android.widget.TextView txtSalary;

    /**
     * The seventeen views arrive in field order, and the subclass fills them from bindings slots 1
     * to 17 in this same order; adding or moving a view means changing both lists and the array
     * size together.
     */
    protected ShowStatusPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View btnSendAdvertising
        , android.widget.LinearLayout linDescription
        , android.widget.ProgressBar loaderSend
        , ir.ixviren.android.widget.MyTextViewBold title
        , ir.ixviren.android.widget.MyText txtAge
        , android.view.View txtBtnSendAdvertising
        , ir.ixviren.android.widget.MyText txtCategory
        , ir.ixviren.android.widget.MyText txtCooperationType
        , ir.ixviren.android.widget.MyText txtDescription
        , ir.ixviren.android.widget.MyText txtEducation
        , ir.ixviren.android.widget.MyText txtFacility
        , ir.ixviren.android.widget.MyText txtGender
        , ir.ixviren.android.widget.MyText txtHoursWorkType
        , ir.ixviren.android.widget.MyText txtMarital
        , ir.ixviren.android.widget.MyText txtMilitary
        , android.widget.TextView txtProvinceStatus
        , android.widget.TextView txtSalary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendAdvertising = btnSendAdvertising;
        this.linDescription = linDescription;
        this.loaderSend = loaderSend;
        this.title = title;
        this.txtAge = txtAge;
        this.txtBtnSendAdvertising = txtBtnSendAdvertising;
        this.txtCategory = txtCategory;
        this.txtCooperationType = txtCooperationType;
        this.txtDescription = txtDescription;
        this.txtEducation = txtEducation;
        this.txtFacility = txtFacility;
        this.txtGender = txtGender;
        this.txtHoursWorkType = txtHoursWorkType;
        this.txtMarital = txtMarital;
        this.txtMilitary = txtMilitary;
        this.txtProvinceStatus = txtProvinceStatus;
        this.txtSalary = txtSalary;
    }
    /**
     * Passes the default component; with attachToRoot true the root joins the parent, otherwise
     * the parent only supplies layout params.
     */
    @NonNull
    public static ShowStatusPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument overload but with a caller-chosen component; the inflated binding
     * is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ShowStatusPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShowStatusPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.show_status_payment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller gets a detached root and must attach it to a
     * hierarchy itself.
     */
    @NonNull
    public static ShowStatusPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShowStatusPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShowStatusPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.show_status_payment, null, false, component);
    }
    /**
     * The view must be the root of an inflated show_status_payment layout, and the library's
     * binding for it is cast to this type.
     */
    public static ShowStatusPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShowStatusPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShowStatusPaymentBinding)bind(component, view, R.layout.show_status_payment);
    }
}
