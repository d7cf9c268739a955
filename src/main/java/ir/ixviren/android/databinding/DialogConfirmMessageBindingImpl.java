/*
 * Builds the confirm-message binding over an inflated FrameLayout root. mapBindings fills five
 * slots from the id table, and the constructor hands four of them to the base while keeping the
 * root. With no variables and no observed fields, the only state is one dirty bit, so scheduling
 * and running a bind just sets and clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogConfirmMessageBindingImpl extends DialogConfirmMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here.
        sIncludes = null;
        // txtTitle maps to slot 1, txtMessage to 2, btnCancel to 3 and btnOk to 4; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.txtTitle, 1);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtMessage, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnCancel, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOk, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starting at -1 makes hasPendingBindings true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public DialogConfirmMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogConfirmMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order: btnCancel from 3, btnOk from 4, txtMessage from
        // 2, txtTitle from 1.
        super(bindingComponent, root, 0
            , (ir.ixviren.android.widget.MyText) bindings[3]
            , (ir.ixviren.android.widget.MyText) bindings[4]
            , (ir.ixviren.android.widget.MyText) bindings[2]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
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
            // Stays true from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
