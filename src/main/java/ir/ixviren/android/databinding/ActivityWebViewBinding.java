/*
 * Holds typed references to the two parts of the activity_web_view layout: the binding of an
 * included toolbar and a WebView. Static factories either inflate that layout or attach to a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_web_view. The shorter overloads pass
 * DataBindingUtil's default component. A subclass supplies the references through the protected
 * constructor.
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

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed fields by
     * it; the implementing subclass passes 1, for the toolbar.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the new tree is not added to root, though root may still
        // supply layout parameters.
        return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the tree is left detached, so the caller must add
        // getRoot() to a hierarchy itself.
        return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from activity_web_view, since that layout id
        // selects the binding class built.
        return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
    }
}
