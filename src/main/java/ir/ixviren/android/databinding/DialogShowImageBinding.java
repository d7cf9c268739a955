/*
 * Gives typed access to the seven views of the dialog_show_image layout: close and delete
 * ImageViews, an ImageView named img, a LinearLayout, a ViewPager slider, a CustomSliderCircle and
 * a view named linSliderCircle. Every static inflate and bind overload reaches ViewDataBinding
 * with R.layout.dialog_show_image. Those without a component pass DataBindingUtil's default
 * component. A subclass sets the final fields once through the protected constructor.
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

public abstract class DialogShowImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.ImageView btnDelete;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.LinearLayout lin;
    /**
     * Typed only as View, so the layout may use any view class here.
     */
    @NonNull
    public final android.view.View linSliderCircle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager slider;
    @NonNull
    public final ir.ixviren.android.widget.CustomSliderCircle sliderCircle;

    /**
     * Views are taken in field order; _localFieldCount sizes ViewDataBinding's table of observed
     * fields.
     */
    protected DialogShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.ImageView btnDelete
        , android.widget.ImageView img
        , android.widget.LinearLayout lin
        , android.view.View linSliderCircle
        , androidx.viewpager.widget.ViewPager slider
        , ir.ixviren.android.widget.CustomSliderCircle sliderCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.img = img;
        this.lin = lin;
        this.linSliderCircle = linSliderCircle;
        this.slider = slider;
        this.sliderCircle = sliderCircle;
    }
    @NonNull
    public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast down from ViewDataBinding.
        return (DialogShowImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_image, root, attachToRoot, component);
    }
    @NonNull
    public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the new root detached for the caller to place.
        return (DialogShowImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_image, null, false, component);
    }
    public static DialogShowImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogShowImageBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_show_image tree for the cast to succeed.
        return (DialogShowImageBinding)bind(component, view, R.layout.dialog_show_image);
    }
}
