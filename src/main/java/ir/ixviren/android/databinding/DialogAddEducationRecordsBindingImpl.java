/*
 * Concrete binding for the education-records dialog, built over an already inflated root. The
 * constructor maps the tree into eight slots by id, passes seven views to the base class and keeps
 * the NestedScrollView root for itself. There are no variables and no observed fields, so the
 * single dirty bit 0x1 only records that a bind was requested, and executeBindings just clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogAddEducationRecordsBindingImpl extends DialogAddEducationRecordsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves views from the id table alone.
        sIncludes = null;
        // Slots 1 to 7 are the indexes the private constructor reads; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.edtDegree, 1);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtPlaceTitle, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtField, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.checkBox, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtEndDate, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtDescription, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOk, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogAddEducationRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAddEducationRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange ignoring every change. Slots are
        // passed in the base constructor's parameter order, so btnOk comes first, from slot 7.
        super(bindingComponent, root, 0
            , (ir.ixviren.android.widget.MyText) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (ir.ixviren.android.widget.MyEditText) bindings[1]
            , (ir.ixviren.android.widget.MyEditText) bindings[6]
            , (ir.ixviren.android.widget.MyEditText) bindings[3]
            , (ir.ixviren.android.widget.MyEditText) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root view; setRootTag then associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing else to apply, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
