/*
 * Exposes the extended_activity layout's crop view and guideline as final fields. Each inflate and
 * bind overload ends in the library's inflateInternal or bind with R.layout.extended_activity,
 * which builds the matching concrete binding and reaches the protected constructor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones.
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

public abstract class ExtendedActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.canhub.cropper.CropImageView cropImageView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;

    /**
     * Called only from a subclass constructor, which passes the views it found in the layout; the
     * fields are assigned once here and never change.
     */
    protected ExtendedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.canhub.cropper.CropImageView cropImageView
        , androidx.constraintlayout.widget.Guideline guideline3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
        this.guideline3 = guideline3;
    }
    @NonNull
    public static ExtendedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExtendedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks the binding class from the layout id it is
        // given.
        return (ExtendedActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.extended_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ExtendedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExtendedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return (ExtendedActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.extended_activity, null, false, component);
    }
    public static ExtendedActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExtendedActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated extended_activity layout.
        return (ExtendedActivityBinding)bind(component, view, R.layout.extended_activity);
    }
}
