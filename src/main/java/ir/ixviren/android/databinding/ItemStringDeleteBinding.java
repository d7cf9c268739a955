/*
 * Exposes the item_string_delete layout's ProgressBar loader and bold title text view as final
 * fields. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call inflateInternal with R.layout.item_string_delete. bind resolves
 * an existing root view the same way. Both paths build the concrete subclass, which fills the
 * fields.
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

public abstract class ItemStringDeleteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar loader;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

    /**
     * Called only by a subclass, which passes the loader and the title view in this order.
     */
    protected ItemStringDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar loader
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static ItemStringDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the root view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStringDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks the binding class from the layout id.
        return (ItemStringDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_string_delete, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStringDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStringDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return (ItemStringDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_string_delete, null, false, component);
    }
    public static ItemStringDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStringDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated item_string_delete layout.
        return (ItemStringDeleteBinding)bind(component, view, R.layout.item_string_delete);
    }
}
