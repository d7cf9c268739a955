/*
 * Base type for the rec_transaction layout that exposes six views as public final fields: an image
 * used as a share button, a date text, bold texts for price, status and type, and a plain TextView
 * for the tracking code. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.rec_transaction, and the bind overloads wrap an
 * existing view. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class RecTransactionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnShare;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtDate;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtPrice;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtStatus;
    @NonNull
    public final android.widget.TextView txtTrackingCode;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtType;

    /**
     * The six views arrive in the same order as the fields; the subclass fills them from bindings
     * slots 1 to 6 in this order, so reordering the parameters here must be matched there.
     */
    protected RecTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnShare
        , ir.ixviren.android.widget.MyText txtDate
        , ir.ixviren.android.widget.MyTextViewBold txtPrice
        , ir.ixviren.android.widget.MyTextViewBold txtStatus
        , android.widget.TextView txtTrackingCode
        , ir.ixviren.android.widget.MyTextViewBold txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShare = btnShare;
        this.txtDate = txtDate;
        this.txtPrice = txtPrice;
        this.txtStatus = txtStatus;
        this.txtTrackingCode = txtTrackingCode;
        this.txtType = txtType;
    }
    /**
     * When attachToRoot is true the inflated root is added to the given parent; with false the
     * parent only supplies layout params.
     */
    @NonNull
    public static RecTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_transaction, root, attachToRoot, component);
    }
    @NonNull
    public static RecTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, using the component the caller passes instead of
     * the default one.
     */
    @NonNull
    @Deprecated
    public static RecTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_transaction, null, false, component);
    }
    /**
     * Works on a view already inflated from rec_transaction, such as an item view handed to a list
     * adapter, and casts the library result to this type.
     */
    public static RecTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecTransactionBinding)bind(component, view, R.layout.rec_transaction);
    }
}
