/*
 * Concrete binding for the show_status_payment layout that finds the root and seventeen id'd
 * views, casts each to its field type and passes them to the base class. The public constructor
 * fills an eighteen-slot array through mapBindings, and the private constructor clears the root's
 * plain tag, stores this binding on it and marks one dirty bit. No variable or observed field
 * feeds any view, so each rebind resets the bit and changes nothing on screen.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class ShowStatusPaymentBindingImpl extends ShowStatusPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 17 follow the field order; the ids title_ and txtAge_ end in an underscore
        // and feed the title and txtAge fields through slots 4 and 5. With the root in slot 0 the
        // array size is 17 + 1 = 18.
        sViewsWithIds.put(R.id.btnSendAdvertising, 1);
        sViewsWithIds.put(R.id.linDescription, 2);
        sViewsWithIds.put(R.id.loaderSend, 3);
        sViewsWithIds.put(R.id.title_, 4);
        sViewsWithIds.put(R.id.txtAge_, 5);
        sViewsWithIds.put(R.id.txtBtnSendAdvertising, 6);
        sViewsWithIds.put(R.id.txtCategory, 7);
        sViewsWithIds.put(R.id.txtCooperationType, 8);
        sViewsWithIds.put(R.id.txtDescription, 9);
        sViewsWithIds.put(R.id.txtEducation, 10);
        sViewsWithIds.put(R.id.txtFacility, 11);
        sViewsWithIds.put(R.id.txtGender, 12);
        sViewsWithIds.put(R.id.txtHoursWorkType, 13);
        sViewsWithIds.put(R.id.txtMarital, 14);
        sViewsWithIds.put(R.id.txtMilitary, 15);
        sViewsWithIds.put(R.id.txtProvinceStatus, 16);
        sViewsWithIds.put(R.id.txtSalary, 17);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ShowStatusPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ShowStatusPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to MyTextViewBold and slot 5 to MyText; slots 1 and 6 only need to be a
        // View, while slot 3 must be a ProgressBar or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[4]
            , (ir.ixviren.android.widget.MyText) bindings[5]
            , (android.view.View) bindings[6]
            , (ir.ixviren.android.widget.MyText) bindings[7]
            , (ir.ixviren.android.widget.MyText) bindings[8]
            , (ir.ixviren.android.widget.MyText) bindings[9]
            , (ir.ixviren.android.widget.MyText) bindings[10]
            , (ir.ixviren.android.widget.MyText) bindings[11]
            , (ir.ixviren.android.widget.MyText) bindings[12]
            , (ir.ixviren.android.widget.MyText) bindings[13]
            , (ir.ixviren.android.widget.MyText) bindings[14]
            , (ir.ixviren.android.widget.MyText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind call on that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting flags to bit 0 before requesting a rebind, so
                // hasPendingBindings reports true until executeBindings has run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial all-ones value or the
            // bit 0 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without keeping the value, so passing a variable
        // changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty bits; none of the seventeen views is written, leaving their
        // contents to whatever code holds the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
