/*
 * Gives typed, non-null access to the views of the activity_resume_related layout, one of them the
 * included toolbar's binding. Static methods inflate that layout or bind to an existing copy of
 * it. Inflate overloads reach ViewDataBinding.inflateInternal and bind overloads reach
 * ViewDataBinding.bind, both with R.layout.activity_resume_related, and the result is cast to this
 * abstract type. The protected constructor receives the views from a subclass and assigns each to
 * its final field.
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

public abstract class ActivityResumeRelatedBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View linResumeCount;
    @NonNull
    public final android.widget.LinearLayout linViewCount;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final android.widget.ProgressBar loaderNextPage;
    @NonNull
    public final android.widget.RelativeLayout mainLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This is the toolbar include's own binding object, not a View; its views are reached through
     * it.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtCount;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtEmpty;
    @NonNull
    public final android.widget.TextView txtResumeCount;

    /**
     * _localFieldCount goes to the base class as the number of observed local fields. The
     * arguments are assigned by position to same-named fields, so a subclass must keep this exact
     * order.
     */
    protected ActivityResumeRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View linResumeCount
        , android.widget.LinearLayout linViewCount
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , android.widget.ProgressBar loaderNextPage
        , android.widget.RelativeLayout mainLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyText txtCount
        , ir.ixviren.android.widget.MyTextViewBold txtEmpty
        , android.widget.TextView txtResumeCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linResumeCount = linResumeCount;
        this.linViewCount = linViewCount;
        this.loaderLottie = loaderLottie;
        this.loaderNextPage = loaderNextPage;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtCount = txtCount;
        this.txtEmpty = txtEmpty;
        this.txtResumeCount = txtResumeCount;
    }
    /**
     * Fills in the default binding component. attachToRoot decides whether the inflated tree is
     * added to root or root only lends layout parameters.
     */
    @NonNull
    public static ActivityResumeRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResumeRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for R.layout.activity_resume_related extending
        // this class.
        return (ActivityResumeRelatedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_resume_related, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root is detached and gets no container layout parameters.
     */
    @NonNull
    public static ActivityResumeRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResumeRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityResumeRelatedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_resume_related, null, false, component);
    }
    /**
     * Binds to a view already inflated from activity_resume_related rather than inflating again.
     */
    public static ActivityResumeRelatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResumeRelatedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding class to build for the view.
        return (ActivityResumeRelatedBinding)bind(component, view, R.layout.activity_resume_related);
    }
}
