/*
 * Concrete binding for activity_main_worker. mapBindings fills six slots, and slot 0, the root,
 * becomes mainLayoutWorker. There are no variables, no observed fields and no included layouts.
 * mDirtyFlags therefore only records whether a pass is due since the last invalidation, and
 * executeBindings just clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public class ActivityMainWorkerBindingImpl extends ActivityMainWorkerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices here must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.linNav, 2);
        sViewsWithIds.put(R.id.nav, 3);
        sViewsWithIds.put(R.id.txtUnreadMessage, 4);
        sViewsWithIds.put(R.id.menuFloat, 5);
    }

    public ActivityMainWorkerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainWorkerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing is observed; onFieldChange returns false for
        // any input.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (ir.ixviren.android.view.FloatButtonView) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (ir.ixviren.android.widget.MyText) bindings[4]
            );
        // Slot 0 is the root itself, kept as the mainLayoutWorker field.
        this.mainLayoutWorker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
            // Clearing the flags is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
