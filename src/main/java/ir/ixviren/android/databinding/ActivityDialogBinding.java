/*
 * Declares the three view handles of the dialog layout, a close image, a bold title and a
 * description text, along with the factories that produce them. Each public final field is set
 * once in the protected constructor. inflate loads R.layout.activity_dialog through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDialogBinding extends ViewDataBinding {
    public final android.widget.ImageView btnClose;
    public final ir.ixviren.android.widget.MyText txtDescription;
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;
    /**
     * The argument order is btnClose, txtDescription, txtTitle, and the subclass must pass its
     * mapped slots in that order, which it does as slots 1, 3 and 2.
     */
    protected ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , ir.ixviren.android.widget.MyText txtDescription
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }
    public static ActivityDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_dialog, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent, so the caller must add the returned root or set it as
     * content.
     */
    public static ActivityDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityDialogBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_dialog, null, false, component);
    }
    public static ActivityDialogBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityDialogBinding bind(android.view.View view, Object component) {
        return (ActivityDialogBinding)bind(component, view, ir.ixviren.android.R.layout.activity_dialog);
    }
}
