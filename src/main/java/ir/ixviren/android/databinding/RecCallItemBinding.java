/*
 * Declares handles for the rec_call_item layout: a btnDelete ImageView, a bold txtType and a
 * txtValue, plus static methods to inflate the layout or bind an existing view. Calls without a
 * component take DataBindingUtil's default. They are forwarded to the overloads that call
 * inflateInternal or ViewDataBinding.bind with R.layout.rec_call_item, which cast the result to
 * this type.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public abstract class RecCallItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtType;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtValue;

    /**
     * The parent stores the root and component first. The three views are then kept as final
     * fields, so they cannot be reassigned after construction.
     */
    protected RecCallItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnDelete
        , ir.ixviren.android.widget.MyTextViewBold txtType
        , ir.ixviren.android.widget.MyText txtValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.txtType = txtType;
        this.txtValue = txtValue;
    }
    @NonNull
    public static RecCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecCallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_call_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecCallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_call_item, null, false, component);
    }
    public static RecCallItemBinding bind(@NonNull View view) {
        // Binds an existing rec_call_item view with the default component rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecCallItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecCallItemBinding)bind(component, view, R.layout.rec_call_item);
    }
}
