/*
 * Abstract binding type for R.layout.activity_faq. It holds a loader animation, a main layout, a
 * list and the included toolbar binding as non-null final fields set once by the constructor.
 * Static inflate and bind entry points pass the layout id to ViewDataBinding and cast the binding
 * it returns. The overloads without a component use DataBindingUtil's default component.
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

public abstract class ActivityFaqBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final android.widget.RelativeLayout mainLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The include is held as a ToolbarBinding, so the toolbar's views are reached through it.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;

    /**
     * Views must come in this order, because the subclass passes its slot array by position.
     */
    protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , android.widget.RelativeLayout mainLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderLottie = loaderLottie;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so one set through DataBindingUtil applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns its binding.
        return (ActivityFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root is returned detached.
        return (ActivityFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, null, false, component);
    }
    public static ActivityFaqBinding bind(@NonNull View view) {
        // bind reuses a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
    }
}
