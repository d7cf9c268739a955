/*
 * Binds the bookmark list layout. A static table assigns the root, the included toolbar and five
 * id-carrying views to seven slots. The private constructor unpacks the array from mapBindings
 * into the parent's fields. Here the root is stored in the parent's main field rather than in a
 * separate one. Dirty tracking uses a single long guarded by synchronized(this); since the layout
 * has no expressions, invalidation, pending checks, rebinds and the lifecycle owner are all
 * forwarded to the toolbar binding.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBookMarkListBindingImpl extends ActivityBookMarkListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 for the root, 1 for the toolbar, and 2 to 6 for the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, recyclerView maps to 4 and is read back as bindings[4], the fourth view
        // argument to the parent.
        sViewsWithIds.put(ir.ixviren.android.R.id.linFlip, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.tickerView, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.recyclerView, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderLottie, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtEmpty, 6);
    }

    public ActivityBookMarkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 7 matches the IncludedLayouts size, so every slot index in the table
        // can be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBookMarkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes the parent's main field. Local field count 1 gives the
        // toolbar observer slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.robinhood.ticker.TickerView) bindings[3]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyText) bindings[6]
            );
        // The tag is cleared through main because main is this root.
        this.main.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a later lookup by root finds it.
        setRootTag(root);
        // Schedules the first bind with the invalidate-all bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so only bit 0x2 remains afterwards.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can come from the toolbar alone, even when this binding's own flags are
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and answered true without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding uses the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
            // rebind; any other id returns false.
            case 0x0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the toolbar rebind means a change raised during that
            // rebind leaves bits set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
