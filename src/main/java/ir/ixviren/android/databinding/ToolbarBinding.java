/*
 * Exposes the toolbar's back and delete images, two card buttons, the remove-filter text, a share
 * view and the bold title. It creates the binding by inflating R.layout.toolbar or by attaching to
 * a view inflated from it. Each factory without a component supplies the default one and calls its
 * deprecated twin, which makes the one call to the base class. A subclass maps the views and
 * passes them to the constructor, which keeps them in final fields.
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

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    /**
     * The card buttons are typed as CardView, so card methods apply with no cast.
     */
    @NonNull
    public final androidx.cardview.widget.CardView btnFaq;
    @NonNull
    public final androidx.cardview.widget.CardView btnLogOut;
    /**
     * A text view, not a button type; any click handling is attached by the user of this binding.
     */
    @NonNull
    public final ir.ixviren.android.widget.MyText btnRemoveFilter;
    /**
     * Held only as View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final android.view.View btnShareCv;
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitleToolbar;

    /**
     * Parameter order must match the subclass's cast order: back, the two cards, remove filter,
     * share, delete, title; the two CardView entries could be swapped without any error.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , androidx.cardview.widget.CardView btnFaq
        , androidx.cardview.widget.CardView btnLogOut
        , ir.ixviren.android.widget.MyText btnRemoveFilter
        , android.view.View btnShareCv
        , android.widget.ImageView delete
        , ir.ixviren.android.widget.MyTextViewBold txtTitleToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnFaq = btnFaq;
        this.btnLogOut = btnLogOut;
        this.btnRemoveFilter = btnRemoveFilter;
        this.btnShareCv = btnShareCv;
        this.delete = delete;
        this.txtTitleToolbar = txtTitleToolbar;
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A parent lets the layout's size attributes resolve; attachToRoot false leaves adding the
        // root to the caller.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.toolbar; the cast narrows the result to this type.
        return (ToolbarBinding)bind(component, view, R.layout.toolbar);
    }
}
