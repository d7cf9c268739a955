/*
 * Fills the add-call-item dialog binding from an inflated tree. mapBindings puts the five
 * identified views at indices 1 to 5 of a six-slot array and the root FrameLayout at 0. The
 * private constructor casts them into the parent's parameter order, so btnAdd comes from slot 5
 * and txtAtSign from slot 1. The dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import ir.ixviren.android.R;

public class DialogAddCallItemBindingImpl extends DialogAddCallItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtAtSign, 1);
        sViewsWithIds.put(R.id.edtInput, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnAdd, 5);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogAddCallItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // An array size of 6 covers the root at 0 plus the highest mapped index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddCallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.ixviren.android.widget.MyText) bindings[5]
            , (ir.ixviren.android.widget.MyText) bindings[4]
            , (ir.ixviren.android.widget.MyEditText) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (ir.ixviren.android.widget.MyText) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs as the last step, so the rebind it schedules sees every field set; it also resets
        // the all-ones starting flag to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
