/*
 * Holds typed references to the activity_transaction views: a RecyclerView inside a
 * SwipeRefreshLayout, a full-screen loading animation, a next-page progress bar, an empty-state
 * text, the scroll container and the included toolbar. Every static inflate and bind overload
 * resolves R.layout.activity_transaction through a ViewDataBinding helper. That helper creates the
 * concrete subclass, which locates the views and passes them to the protected constructor. The
 * fields are final and set once there, so callers can read them as soon as inflate or bind
 * returns.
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

public abstract class ActivityTransactionBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    /**
     * A ProgressBar kept separate from loaderLottie, so the two loading indicators can be shown
     * independently.
     */
    @NonNull
    public final android.widget.ProgressBar loaderNextPage;
    @NonNull
    public final androidx.core.widget.NestedScrollView mainLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Typed as SwipeRefreshLayout, so callers can attach a refresh listener and clear the
     * refreshing state directly.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    /**
     * A nested binding for the included toolbar layout rather than a View; the toolbar's widgets
     * are reached through its own fields.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtEmpty;

    /**
     * The views arrive in alphabetical order of field name, and a subclass must pass its mapped
     * slots in exactly that order.
     */
    protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , android.widget.ProgressBar loaderNextPage
        , androidx.core.widget.NestedScrollView mainLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyText txtEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderLottie = loaderLottie;
        this.loaderNextPage = loaderNextPage;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.txtEmpty = txtEmpty;
    }
    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding class registered for this layout
        // id.
        return (ActivityTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the returned root must be added to
        // a container by the caller.
        return (ActivityTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
    }
    /**
     * Wraps a tree already inflated from activity_transaction instead of inflating a new one.
     */
    public static ActivityTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
    }
}
