/*
 * Declares handles for the rec_call_info layout's icon ImageView and its two MyText views,
 * txtTitle and txtValue, along with static creation methods. The four-argument inflate and the
 * two-argument bind do the work through inflateInternal and ViewDataBinding.bind using
 * R.layout.rec_call_info. The shorter overloads only add DataBindingUtil's default component.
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

public abstract class RecCallInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtTitle;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtValue;

    /**
     * The two MyText parameters share a type, so swapping txtTitle and txtValue in the subclass's
     * call would still compile and would mislabel the views.
     */
    protected RecCallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ir.ixviren.android.widget.MyText txtTitle
        , ir.ixviren.android.widget.MyText txtValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.txtTitle = txtTitle;
        this.txtValue = txtValue;
    }
    @NonNull
    public static RecCallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecCallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecCallInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_call_info, root, attachToRoot, component);
    }
    @NonNull
    public static RecCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecCallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root has no container layout parameters until it is added to one.
        return (RecCallInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_call_info, null, false, component);
    }
    public static RecCallInfoBinding bind(@NonNull View view) {
        // Attaches to an existing rec_call_info view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecCallInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecCallInfoBinding)bind(component, view, R.layout.rec_call_info);
    }
}
