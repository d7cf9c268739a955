/*
 * Gives the image_select layout a binding class that exposes no named views, only the root through
 * the base class. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal with
 * R.layout.image_select. bind resolves an existing root view the same way.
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

public abstract class ImageSelectBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout has no id-mapped children.
     */
    protected ImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks the binding class from the layout id.
        return (ImageSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_select, root, attachToRoot, component);
    }
    @NonNull
    public static ImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the root view itself.
        return (ImageSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_select, null, false, component);
    }
    public static ImageSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated image_select layout.
        return (ImageSelectBinding)bind(component, view, R.layout.image_select);
    }
}
