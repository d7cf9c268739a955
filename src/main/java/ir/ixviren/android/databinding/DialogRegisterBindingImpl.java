/*
 * Fills DialogRegisterBinding from one pass of mapBindings over the inflated dialog_register tree.
 * The pass produces nine slots: slot 0 is the root and slots 1 to 8 are the views found by id.
 * There are no includes and no observed fields. The only dirty bit, 0x1, marks that a binding pass
 * is due; invalidateAll sets it and executeBindings clears it, each under a lock on this.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class DialogRegisterBindingImpl extends DialogRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags to resolve, so the mapping uses view ids alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the private constructor reads; for example,
        // edtReagentCode in slot 4 becomes the third MyEditText argument.
        sViewsWithIds.put(R.id.btnOk, 1);
        sViewsWithIds.put(R.id.edtGetLastName, 2);
        sViewsWithIds.put(R.id.edtGetName, 3);
        sViewsWithIds.put(R.id.edtReagentCode, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.txtBtnOk, 6);
        sViewsWithIds.put(R.id.txtCountFamilyRegister, 7);
        sViewsWithIds.put(R.id.txtCountNameRegister, 8);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public DialogRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ir.ixviren.android.widget.MyEditText) bindings[2]
            , (ir.ixviren.android.widget.MyEditText) bindings[3]
            , (ir.ixviren.android.widget.MyEditText) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (ir.ixviren.android.widget.MyButtonPrimary) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's mapping tag is cleared, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the all-ones initial flags to 0x1 and asks for a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any call, so no notice ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
