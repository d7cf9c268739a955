/*
 * Builds the open-website binding over an inflated FrameLayout root. mapBindings fills four slots
 * from the id table; three go to the base class and the root is kept in mboundView0. There are no
 * variables or observed fields, so one dirty bit is the whole state: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogOpenWebSiteBindingImpl extends DialogOpenWebSiteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // txtTitle maps to slot 1, btnCancel to 2 and btnOpenWebSite to 3; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.txtTitle, 1);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnCancel, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOpenWebSite, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogOpenWebSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOpenWebSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Slots are reordered to the base parameter order: btnCancel from 2,
        // btnOpenWebSite from 3, txtTitle from 1.
        super(bindingComponent, root, 0
            , (ir.ixviren.android.widget.MyText) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[3]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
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
        // Reports true for any id, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is ignored.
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
