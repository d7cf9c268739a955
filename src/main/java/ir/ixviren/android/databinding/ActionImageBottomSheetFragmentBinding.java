/*
 * Typed binding for the action_image_bottom_sheet_fragment layout, exposing its two LinearLayout
 * buttons and its bold text view as final fields. Callers either inflate the layout through one of
 * the inflate overloads or wrap an already inflated root with bind. Both paths end in
 * ViewDataBinding helpers that pick the concrete implementation for this layout id, using the
 * default component unless one is passed.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class ActionImageBottomSheetFragmentBinding extends ViewDataBinding {
    public final LinearLayout btnCamera;
    public final LinearLayout btnGallery;
    public final MyTextViewBold myTextViewBold2;

    /**
     * Both LinearLayout parameters share a type, so their order matters: the first becomes
     * btnCamera and the second btnGallery.
     */
    protected ActionImageBottomSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, LinearLayout linearLayout2, MyTextViewBold myTextViewBold) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = linearLayout;
        this.btnGallery = linearLayout2;
        this.myTextViewBold2 = myTextViewBold;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static ActionImageBottomSheetFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionImageBottomSheetFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActionImageBottomSheetFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_image_bottom_sheet_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is detached and gets no parent layout parameters.
     */
    public static ActionImageBottomSheetFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionImageBottomSheetFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (ActionImageBottomSheetFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_image_bottom_sheet_fragment, null, false, component);
    }

    /**
     * view is expected to be the root inflated from this layout; the default component is used.
     */
    public static ActionImageBottomSheetFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionImageBottomSheetFragmentBinding bind(View view, Object component) {
        return (ActionImageBottomSheetFragmentBinding) bind(component, view, R.layout.action_image_bottom_sheet_fragment);
    }
}
