/*
 * Base type for the rec_title layout that exposes its one text view as a public final field and
 * offers static factories to build a binding. The inflate overloads pass R.layout.rec_title to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Every overload without a component argument fills it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RecTitleBinding extends ViewDataBinding {
    @NonNull
    public final ir.ixviren.android.widget.MyText txt;

    /**
     * The subclass passes the view it found for txt; the local field count goes straight to
     * ViewDataBinding, and the implementation passes 0.
     */
    protected RecTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.ixviren.android.widget.MyText txt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txt = txt;
    }
    @NonNull
    public static RecTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_title, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent and the caller must add the root view to a hierarchy itself.
     */
    @NonNull
    public static RecTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_title, null, false, component);
    }
    /**
     * The view must be the root of an inflated rec_title layout; the result of the library bind
     * call is cast to this type.
     */
    public static RecTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecTitleBinding)bind(component, view, R.layout.rec_title);
    }
}
