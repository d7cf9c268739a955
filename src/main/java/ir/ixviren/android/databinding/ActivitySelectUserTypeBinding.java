/*
 * Holds typed references to the views of the activity_select_user_type layout, and builds
 * instances either by inflating that layout or by binding a view tree that already exists. Every
 * static inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_select_user_type. That helper creates the concrete subclass, which locates the
 * views and passes them through the protected constructor. The fields are final and set once
 * there, so callers can read them as soon as inflate or bind returns.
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

public abstract class ActivitySelectUserTypeBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View btnDemo;
    @NonNull
    public final android.view.View btnEmployer;
    @NonNull
    public final android.view.View btnWorker;
    @NonNull
    public final android.widget.LinearLayout lin;
    @NonNull
    public final android.widget.ProgressBar loader;
    /**
     * Unlike the other fields this is a nested binding for the included toolbar layout, so the
     * toolbar's own views are reached through it rather than held here as Views.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;

    /**
     * Receives views the subclass has already located; _localFieldCount tells the base class how
     * many observable slots to reserve.
     */
    protected ActivitySelectUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View btnDemo
        , android.view.View btnEmployer
        , android.view.View btnWorker
        , android.widget.LinearLayout lin
        , android.widget.ProgressBar loader
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDemo = btnDemo;
        this.btnEmployer = btnEmployer;
        this.btnWorker = btnWorker;
        this.lin = lin;
        this.loader = loader;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ActivitySelectUserTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_user_type, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySelectUserTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_user_type, null, false, component);
    }
    /**
     * Expects view to be the root of an inflated activity_select_user_type tree; the binding is
     * built around that existing tree instead of inflating a new one.
     */
    public static ActivitySelectUserTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectUserTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectUserTypeBinding)bind(component, view, R.layout.activity_select_user_type);
    }
}
