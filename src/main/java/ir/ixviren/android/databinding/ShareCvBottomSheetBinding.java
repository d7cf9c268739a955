/*
 * Base type for the share_cv_bottom_sheet layout that exposes two views, one for sharing a file
 * and one for sharing a link, as public final fields. Both are typed as plain View, so callers can
 * attach click listeners but need a cast for any widget-specific method. The inflate overloads
 * build the layout from R.layout.share_cv_bottom_sheet through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class ShareCvBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View btnShareFile;
    @NonNull
    public final android.view.View btnShareLink;

    /**
     * The file view comes first and the link view second, matching bindings slots 1 and 2 read by
     * the subclass.
     */
    protected ShareCvBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View btnShareFile
        , android.view.View btnShareLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShareFile = btnShareFile;
        this.btnShareLink = btnShareLink;
    }
    /**
     * With attachToRoot true the inflated root is added to the parent; with false the parent only
     * supplies layout params.
     */
    @NonNull
    public static ShareCvBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShareCvBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareCvBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_cv_bottom_sheet, root, attachToRoot, component);
    }
    /**
     * Creates the layout with no parent and no attachment, so the caller must place the returned
     * root in a container itself.
     */
    @NonNull
    public static ShareCvBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShareCvBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShareCvBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_cv_bottom_sheet, null, false, component);
    }
    /**
     * The view must be the root of an inflated share_cv_bottom_sheet layout; the result is cast to
     * this type.
     */
    public static ShareCvBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShareCvBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareCvBottomSheetBinding)bind(component, view, R.layout.share_cv_bottom_sheet);
    }
}
