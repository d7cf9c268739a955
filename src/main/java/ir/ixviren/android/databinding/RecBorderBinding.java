/*
 * Holds the single view handle, txtTitle, for the rec_border layout and offers static ways to
 * inflate that layout or attach to an existing view. Each overload without a component fills in
 * DataBindingUtil's default and delegates. The calls end in inflateInternal or
 * ViewDataBinding.bind with R.layout.rec_border.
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

public abstract class RecBorderBinding extends ViewDataBinding {
    @NonNull
    public final ir.ixviren.android.widget.MyText txtTitle;

    protected RecBorderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.ixviren.android.widget.MyText txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static RecBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecBorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_border, root, attachToRoot, component);
    }
    @NonNull
    public static RecBorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached and has no container layout
        // parameters.
        return (RecBorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_border, null, false, component);
    }
    public static RecBorderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecBorderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to a binding of this type.
        return (RecBorderBinding)bind(component, view, R.layout.rec_border);
    }
}
