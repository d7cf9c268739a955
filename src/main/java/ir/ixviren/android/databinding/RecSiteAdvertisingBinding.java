/*
 * Exposes the single ImageView of the rec_site_advertising layout as a public final field. Static
 * factories inflate that layout or bind a view already inflated from it, and each ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.rec_site_advertising. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class RecSiteAdvertisingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;

    /**
     * Subclasses pass in the view found in the inflated tree; it is stored once in img.
     */
    protected RecSiteAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root only sets the layout
     * params.
     */
    @NonNull
    public static RecSiteAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecSiteAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecSiteAdvertisingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_site_advertising, root, attachToRoot, component);
    }
    /**
     * Inflates detached, so the caller adds getRoot() to a container.
     */
    @NonNull
    public static RecSiteAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecSiteAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecSiteAdvertisingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_site_advertising, null, false, component);
    }
    /**
     * Requires a view tagged as a binding layout root; DataBindingUtil throws
     * IllegalArgumentException otherwise.
     */
    public static RecSiteAdvertisingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecSiteAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecSiteAdvertisingBinding)bind(component, view, R.layout.rec_site_advertising);
    }
}
