/*
 * Gives typed access to the seven views of the activity_work_experience layout. Among them are a
 * RecyclerView in a NestedScrollView, a Lottie loader, an OK button with its text and the included
 * toolbar binding. Each static inflate or bind overload resolves to a ViewDataBinding call
 * carrying R.layout.activity_work_experience. The overloads without a component use
 * DataBindingUtil's default one. A subclass fills the final fields through the protected
 * constructor, so each is set once and never reassigned.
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

public abstract class ActivityWorkExperienceBinding extends ViewDataBinding {
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold btnAddItem;
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * This is an included layout's binding object rather than a View, so its own views are reached
     * through it.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtBtnOk;

    /**
     * Arguments follow the field order; _localFieldCount goes to ViewDataBinding, which sizes its
     * list of observed fields by it.
     */
    protected ActivityWorkExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.ixviren.android.widget.MyTextViewBold btnAddItem
        , android.widget.RelativeLayout btnOk
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyText txtBtnOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddItem = btnAddItem;
        this.btnOk = btnOk;
        this.loaderLottie = loaderLottie;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.txtBtnOk = txtBtnOk;
    }
    @NonNull
    public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the new tree; when attachToRoot is true the tree is also added
        // under root, which must then be non-null.
        return (ActivityWorkExperienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_work_experience, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no container layout parameters are applied and the root is left
        // detached.
        return (ActivityWorkExperienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_work_experience, null, false, component);
    }
    public static ActivityWorkExperienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWorkExperienceBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_work_experience tree for the cast to hold.
        return (ActivityWorkExperienceBinding)bind(component, view, R.layout.activity_work_experience);
    }
}
