/*
 * Exposes the four views of the rec_faq layout as public final fields: a plain View, an ImageView
 * and two TextViews. Static factories inflate rec_faq or bind a view already inflated from it;
 * each ends in ViewDataBinding.inflateInternal or bind with R.layout.rec_faq. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class RecFaqBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View btnShow;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView txtAnswer;
    @NonNull
    public final android.widget.TextView txtQuestion;

    /**
     * Subclasses pass the views in the order btnShow, icon, txtAnswer, txtQuestion. Each is
     * assigned once, so the fields never change after construction.
     */
    protected RecFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View btnShow
        , android.widget.ImageView icon
        , android.widget.TextView txtAnswer
        , android.widget.TextView txtQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShow = btnShow;
        this.icon = icon;
        this.txtAnswer = txtAnswer;
        this.txtQuestion = txtQuestion;
    }
    /**
     * attachToRoot true adds the inflated view to root directly; false leaves it detached, with
     * root used only for layout params.
     */
    @NonNull
    public static RecFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_faq, root, attachToRoot, component);
    }
    /**
     * Nothing is attached, so getRoot() must be added to a container by the caller.
     */
    @NonNull
    public static RecFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_faq, null, false, component);
    }
    /**
     * The view must be the tagged root of a binding layout, or DataBindingUtil throws
     * IllegalArgumentException.
     */
    public static RecFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecFaqBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecFaqBinding)bind(component, view, R.layout.rec_faq);
    }
}
