/*
 * Holds the eight views of the rec_education_records layout in public final fields. These are a
 * CardView, an ImageView, a LinearLayout, a TextView and four MyText views. Static factories
 * inflate rec_education_records or bind to a view already inflated from it, each ending in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(). Callers read these fields to set text or
 * listeners, since the binding itself pushes no data into them.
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

public abstract class RecEducationRecordsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView btnEdit;
    @NonNull
    public final android.widget.ImageView btnRemove;
    @NonNull
    public final ir.ixviren.android.widget.MyText edtField;
    @NonNull
    public final ir.ixviren.android.widget.MyText edtPlaceTitle;
    @NonNull
    public final android.widget.LinearLayout linDescription;
    @NonNull
    public final android.widget.TextView txtDegree;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtDescription;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtEndDate;

    /**
     * Subclasses pass the views in the order btnEdit, btnRemove, edtField, edtPlaceTitle,
     * linDescription, txtDegree, txtDescription, txtEndDate. Swapping two of them would put a view
     * in the wrong field, or fail the cast in the caller if the types differ.
     */
    protected RecEducationRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView btnEdit
        , android.widget.ImageView btnRemove
        , ir.ixviren.android.widget.MyText edtField
        , ir.ixviren.android.widget.MyText edtPlaceTitle
        , android.widget.LinearLayout linDescription
        , android.widget.TextView txtDegree
        , ir.ixviren.android.widget.MyText txtDescription
        , ir.ixviren.android.widget.MyText txtEndDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.edtField = edtField;
        this.edtPlaceTitle = edtPlaceTitle;
        this.linDescription = linDescription;
        this.txtDegree = txtDegree;
        this.txtDescription = txtDescription;
        this.txtEndDate = txtEndDate;
    }
    /**
     * If attachToRoot is true the inflated view becomes a child of root at once; if false, root
     * only provides layout params.
     */
    @NonNull
    public static RecEducationRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecEducationRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecEducationRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_education_records, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach getRoot() to a container.
     */
    @NonNull
    public static RecEducationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecEducationRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecEducationRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_education_records, null, false, component);
    }
    /**
     * Expects the root of a view inflated from this layout; DataBindingUtil throws
     * IllegalArgumentException when the binding layout tag is missing.
     */
    public static RecEducationRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecEducationRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecEducationRecordsBinding)bind(component, view, R.layout.rec_education_records);
    }
}
