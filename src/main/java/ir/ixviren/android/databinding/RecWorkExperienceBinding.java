/*
 * Base type for the rec_work_experience layout that exposes eight views as public final fields: a
 * CardView used as an edit button, an image used as a remove button, a LinearLayout around the
 * description, and text views for company, description, start and end dates and title. The inflate
 * overloads create the layout from R.layout.rec_work_experience through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Component-free
 * overloads take DataBindingUtil.getDefaultComponent().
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

public abstract class RecWorkExperienceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView btnEdit;
    @NonNull
    public final android.widget.ImageView btnRemove;
    @NonNull
    public final android.widget.LinearLayout linDescription;
    @NonNull
    public final android.widget.TextView txtCompanyTitle;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtDescription;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtEndDate;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtStartDate;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

    /**
     * The eight views come in field order; the subclass reads them from bindings slots 1 to 8 in
     * this same order, so both lists must change together.
     */
    protected RecWorkExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView btnEdit
        , android.widget.ImageView btnRemove
        , android.widget.LinearLayout linDescription
        , android.widget.TextView txtCompanyTitle
        , ir.ixviren.android.widget.MyText txtDescription
        , ir.ixviren.android.widget.MyText txtEndDate
        , ir.ixviren.android.widget.MyText txtStartDate
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.linDescription = linDescription;
        this.txtCompanyTitle = txtCompanyTitle;
        this.txtDescription = txtDescription;
        this.txtEndDate = txtEndDate;
        this.txtStartDate = txtStartDate;
        this.txtTitle = txtTitle;
    }
    /**
     * Passes the default component on; with attachToRoot true the root is added to the parent,
     * otherwise the parent only shapes the layout params.
     */
    @NonNull
    public static RecWorkExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller choose the component instead of the default, then casts the inflated binding
     * to this type.
     */
    @NonNull
    @Deprecated
    public static RecWorkExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecWorkExperienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_work_experience, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller gets a detached root and must attach it to a
     * hierarchy itself.
     */
    @NonNull
    public static RecWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecWorkExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecWorkExperienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_work_experience, null, false, component);
    }
    /**
     * The view has to be the root of an inflated rec_work_experience layout; the library's binding
     * for it is cast to this type.
     */
    public static RecWorkExperienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecWorkExperienceBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecWorkExperienceBinding)bind(component, view, R.layout.rec_work_experience);
    }
}
