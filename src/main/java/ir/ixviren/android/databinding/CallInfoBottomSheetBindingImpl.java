/*
 * Concrete binding for the call info bottom sheet that only locates views, since it declares no
 * variables or bound expressions. At construction, mapBindings walks the root's hierarchy into an
 * eight-slot array. Slot 0 is the root FrameLayout and slots 1 to 7 are the views listed in
 * sViewsWithIds; the constructor hands those slots to the parent's fields. The dirty flag starts
 * with all bits set, becomes 1 after invalidateAll and returns to 0 once executeBindings runs.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public class CallInfoBottomSheetBindingImpl extends CallInfoBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot, 1 to 7, leaving slot 0 for the root; eight slots in all,
        // matching the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moreInfoRoot, 1);
        sViewsWithIds.put(R.id.moreInfoTxtTitle, 2);
        sViewsWithIds.put(R.id.moreInfoTxt, 3);
        sViewsWithIds.put(R.id.txt, 4);
        sViewsWithIds.put(R.id.txtDivarMessage, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.recCallItem, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CallInfoBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CallInfoBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order, for example moreInfoTxt from slot
        // 3 and moreInfoTxtTitle from slot 2. The casts must follow the id map above, not the
        // argument order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ir.ixviren.android.widget.MyText) bindings[3]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ir.ixviren.android.widget.MyText) bindings[4]
            , (ir.ixviren.android.widget.MyText) bindings[5]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
