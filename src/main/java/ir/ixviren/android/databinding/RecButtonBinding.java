/*
 * Exposes three views of the rec_button layout: the RelativeLayout btn, the loader animation
 * btnLoader and the label txtBtn. The static inflate and bind methods supply DataBindingUtil's
 * default component when none is passed. They hand R.layout.rec_button to the library and cast the
 * result to this type.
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

public abstract class RecButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout btn;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView btnLoader;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtBtn;

    /**
     * The subclass passes the root view itself as btn, so btn is the layout's top view rather than
     * a child.
     */
    protected RecButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btn
        , com.airbnb.lottie.LottieAnimationView btnLoader
        , ir.ixviren.android.widget.MyText txtBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.btnLoader = btnLoader;
        this.txtBtn = txtBtn;
    }
    @NonNull
    public static RecButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_button, root, attachToRoot, component);
    }
    @NonNull
    public static RecButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned binding's root stays unattached.
        return (RecButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_button, null, false, component);
    }
    public static RecButtonBinding bind(@NonNull View view) {
        // Binds an existing rec_button view using the default component instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecButtonBinding)bind(component, view, R.layout.rec_button);
    }
}
