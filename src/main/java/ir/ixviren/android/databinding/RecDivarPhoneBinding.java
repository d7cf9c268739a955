/*
 * Exposes the two views of the rec_divar_phone layout, a LinearLayout and a MyTextViewBold, as
 * public final fields. Static factories either inflate that layout or bind a view already inflated
 * from it; all of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.rec_divar_phone. Overloads that take no component use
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

public abstract class RecDivarPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout recItem;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold title;

    /**
     * Called only by subclasses, which pass recItem then title. Both are assigned once and fixed
     * afterwards.
     */
    protected RecDivarPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout recItem
        , ir.ixviren.android.widget.MyTextViewBold title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recItem = recItem;
        this.title = title;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root is used only for
     * layout params.
     */
    @NonNull
    public static RecDivarPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecDivarPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecDivarPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_divar_phone, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the returned root is detached and must be added to a container by the
     * caller.
     */
    @NonNull
    public static RecDivarPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecDivarPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecDivarPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_divar_phone, null, false, component);
    }
    /**
     * The view must carry the tag of a binding layout root; otherwise DataBindingUtil throws
     * IllegalArgumentException.
     */
    public static RecDivarPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecDivarPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecDivarPhoneBinding)bind(component, view, R.layout.rec_divar_phone);
    }
}
