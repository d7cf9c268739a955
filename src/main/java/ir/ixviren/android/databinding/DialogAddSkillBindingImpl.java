/*
 * Fills the add-skill binding's views from an inflated FrameLayout root and keeps that root in
 * mboundView0. mapBindings produces six slots, indexed through the id table. With no variables or
 * observed fields, the state is one dirty bit: invalidateAll sets it, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogAddSkillBindingImpl extends DialogAddSkillBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One slot index per id. For example, txtTitle maps to slot 1, which the constructor casts
        // to MyTextViewBold.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.txtTitle, 1);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtSkill, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtCount, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnCancel, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOk, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogAddSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Slots are reordered to the base parameter order: btnCancel from slot 4,
        // then btnOk from slot 5.
        super(bindingComponent, root, 0
            , (ir.ixviren.android.widget.MyText) bindings[4]
            , (ir.ixviren.android.widget.MyText) bindings[5]
            , (ir.ixviren.android.widget.MyEditText) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[3]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
        // Reports success for any id even though nothing is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
