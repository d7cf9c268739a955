/*
 * Maps the inflated rec_button tree into the binding with a three-slot array: the root
 * RelativeLayout at 0 becomes btn, txtBtn sits at 1 and btnLoader at 2. Unlike the other layouts
 * here, the root is itself a field, so no separate root reference is kept. Rebinding only sets and
 * clears a lock-guarded dirty word.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public class RecButtonBindingImpl extends RecButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtBtn, 1);
        sViewsWithIds.put(R.id.btnLoader, 2);
    }

    private long mDirtyFlags = -1L;

    public RecButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[1]
            );
        // The root's tag is cleared through btn because btn is the root view itself.
        this.btn.setTag(null);
        setRootTag(root);
        // Leaves the dirty bit set, so hasPendingBindings reports true until the first
        // executeBindings.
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
}
