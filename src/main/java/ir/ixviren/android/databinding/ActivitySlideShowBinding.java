/*
 * Gives typed access to the activity_slide_show views, which include a close button, a next
 * control, an OK container, a ViewPager slider and its circle indicator named indector. The static
 * inflate and bind overloads all resolve R.layout.activity_slide_show through ViewDataBinding
 * helpers. Those helpers construct the concrete subclass, which finds each view and hands it to
 * the protected constructor. The fields are assigned once there and never change.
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

public abstract class ActivitySlideShowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.view.View btnNext;
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    /**
     * Typed as CustomSliderCircle, so callers can update the indicator without casting.
     */
    @NonNull
    public final ir.ixviren.android.widget.CustomSliderCircle indector;
    @NonNull
    public final androidx.viewpager.widget.ViewPager slider;

    /**
     * The views must be passed in this parameter order; a subclass maps its slots to match.
     */
    protected ActivitySlideShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.view.View btnNext
        , android.widget.RelativeLayout btnOk
        , ir.ixviren.android.widget.CustomSliderCircle indector
        , androidx.viewpager.widget.ViewPager slider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnOk = btnOk;
        this.indector = indector;
        this.slider = slider;
    }
    @NonNull
    public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal creating the binding class registered for this layout
        // id.
        return (ActivitySlideShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_slide_show, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root comes back unattached and the caller
        // must place it.
        return (ActivitySlideShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_slide_show, null, false, component);
    }
    /**
     * Wraps a tree already inflated from activity_slide_show instead of inflating a new one.
     */
    public static ActivitySlideShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySlideShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySlideShowBinding)bind(component, view, R.layout.activity_slide_show);
    }
}
