/*
 * Exposes the fragment_worker_proposal_jobs layout as typed fields. These are a RecyclerView
 * inside a SwipeRefreshLayout, a Lottie loader, two MyText views, a plain View named
 * customSnackBar, and the nested binding of an included toolbar layout. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call inflateInternal with R.layout.fragment_worker_proposal_jobs. The bind overloads resolve an
 * existing root view the same way. Those calls create the concrete subclass, which fills every
 * field through the protected constructor.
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

public abstract class FragmentWorkerProposalJobsBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View customSnackBar;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    /**
     * Holds a binding object for the included toolbar layout rather than a view, so the toolbar's
     * own views are reached through this field.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtCvError;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtEmpty;

    /**
     * _localFieldCount is the number of observed objects; the concrete subclass passes 1 because
     * it watches the toolbar binding.
     */
    protected FragmentWorkerProposalJobsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View customSnackBar
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyText txtCvError
        , ir.ixviren.android.widget.MyText txtEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customSnackBar = customSnackBar;
        this.loaderLottie = loaderLottie;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.txtCvError = txtCvError;
        this.txtEmpty = txtEmpty;
    }
    @NonNull
    public static FragmentWorkerProposalJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the new root view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkerProposalJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks the binding class from the layout id.
        return (FragmentWorkerProposalJobsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_worker_proposal_jobs, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWorkerProposalJobsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkerProposalJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, a parent's layout params are not applied, and the caller must add the
        // root view itself.
        return (FragmentWorkerProposalJobsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_worker_proposal_jobs, null, false, component);
    }
    public static FragmentWorkerProposalJobsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWorkerProposalJobsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated fragment_worker_proposal_jobs layout.
        return (FragmentWorkerProposalJobsBinding)bind(component, view, R.layout.fragment_worker_proposal_jobs);
    }
}
