/*
 * Concrete binding for fragment_chat that finds the layout's views once and keeps a small
 * dirty-flag record for rebinding. A static table maps the included toolbar and each view id to a
 * slot in the array that mapBindings fills. The constructor casts those slots into the parent's
 * fields, links the toolbar as a contained binding and calls invalidateAll. Each later rebind only
 * clears the flags and forwards to the toolbar, since setVariable stores nothing.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.BR;

public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the toolbar include under the root, and 2 to 8 are the
        // views listed below; these indices must match the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.recyclerView, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderMain, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.linEditText, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtGetMessage, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderSend, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnSend, 7);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtBlock, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit 0 (0x1) marks a toolbar change and bit 1 (0x2) a full invalidation; starting with every
     * bit set makes the first check report pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (ir.ixviren.android.widget.MyEditText) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because a full invalidation covers a pending toolbar
                // bit; the toolbar is invalidated too, so both rebind together.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, matching the count of 1 passed to the
                // parent; any other id returns false.
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during
            // executeBindingsOn sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
