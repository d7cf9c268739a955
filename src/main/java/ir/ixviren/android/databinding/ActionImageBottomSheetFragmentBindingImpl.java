/*
 * Concrete binding for a layout with no variables or observed fields, so executing bindings only
 * clears the dirty flags. The public constructor lets mapBindings walk the root and fill a
 * four-slot array: slot 0 holds the root and slots 1 to 3 hold the views with ids. The private
 * constructor then hands those slots to the base class.
 */
package ir.ixviren.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyTextViewBold;

public class ActionImageBottomSheetFragmentBindingImpl extends ActionImageBottomSheetFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set; invalidateAll then leaves only bit 1 until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.myTextViewBold2, 1);
        sViewsWithIds.put(R.id.btnCamera, 2);
        sViewsWithIds.put(R.id.btnGallery, 3);
    }

    public ActionImageBottomSheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionImageBottomSheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[2] is btnCamera, bindings[3] is
        // btnGallery and bindings[1] is the text view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (MyTextViewBold) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
