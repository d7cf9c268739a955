/*
 * Gives typed access to the image and bold title views of the slider layout, and creates that
 * binding either by inflating R.layout.slider or by attaching to a view already inflated from it.
 * Each factory that takes no component fills in the default binding component and hands off to its
 * deprecated twin, which makes the one call to the base class's inflate or bind. The concrete
 * subclass finds the two views and passes them to the constructor, which fixes them in final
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

public abstract class SliderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

    /**
     * The base class keeps the component, the root and the count of observed fields, which the
     * subclass passes as 0 because this layout watches nothing.
     */
    protected SliderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static SliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Giving the parent lets the layout's size attributes resolve against it, while
        // attachToRoot false leaves adding the returned root to the caller.
        return (SliderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.slider, root, attachToRoot, component);
    }
    @NonNull
    public static SliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the top view's layout size attributes have nothing to resolve against.
        return (SliderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.slider, null, false, component);
    }
    public static SliderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SliderBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant only for a view inflated from R.layout.slider; the cast narrows the base binding
        // to this type.
        return (SliderBinding)bind(component, view, R.layout.slider);
    }
}
