/*
 * Gives typed, non-null access to the views of the activity_select_province layout, among them two
 * RecyclerViews and the included toolbar's binding. Static inflate methods reach
 * ViewDataBinding.inflateInternal and bind methods reach ViewDataBinding.bind, both with
 * R.layout.activity_select_province, and the result is cast to this abstract type. Views are
 * handed in through the protected constructor and kept in final fields.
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

public abstract class ActivitySelectProvinceBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View btnCountry;
    /**
     * Typed as a RelativeLayout rather than a plain View, because the constructor's cast relies on
     * the layout's element type.
     */
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recCity;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recProvince;
    /**
     * Binding of the included toolbar, not a View itself.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;

    /**
     * Views are assigned by position to same-named fields, so a subclass must keep this order.
     * _localFieldCount goes to the base class.
     */
    protected ActivitySelectProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View btnCountry
        , android.widget.RelativeLayout btnOk
        , androidx.recyclerview.widget.RecyclerView recCity
        , androidx.recyclerview.widget.RecyclerView recProvince
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCountry = btnCountry;
        this.btnOk = btnOk;
        this.recCity = recCity;
        this.recProvince = recProvince;
        this.toolbar = toolbar;
    }
    /**
     * Supplies the default component; attachToRoot decides whether the tree is added to root.
     */
    @NonNull
    public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySelectProvinceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_province, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root has no container layout parameters.
     */
    @NonNull
    public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySelectProvinceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_province, null, false, component);
    }
    /**
     * Attaches to a view already inflated from activity_select_province.
     */
    public static ActivitySelectProvinceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectProvinceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectProvinceBinding)bind(component, view, R.layout.activity_select_province);
    }
}
