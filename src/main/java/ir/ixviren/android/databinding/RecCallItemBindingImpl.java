/*
 * Binds a call item layout's root and three id-mapped views: a delete ImageView, a bold type text
 * and a value text. mapBindings walks the tree into a 4-slot array, with slot 0 for the root and
 * slots 1 to 3 for the ids in sViewsWithIds. Slots 1 to 3 are passed to the parent constructor in
 * that order. With no variables or observed fields, mDirtyFlags only records whether a rebind is
 * pending.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class RecCallItemBindingImpl extends RecCallItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts below: btnDelete is 1, txtType is 2 and txtValue is 3.
        sViewsWithIds.put(R.id.btnDelete, 1);
        sViewsWithIds.put(R.id.txtType, 2);
        sViewsWithIds.put(R.id.txtValue, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public RecCallItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecCallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single full-rebind flag listed below.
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
        // The layout has no variables, so every id returns true and nothing is stored.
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
            // No view values are written, so this only clears the flag that hasPendingBindings
            // checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
