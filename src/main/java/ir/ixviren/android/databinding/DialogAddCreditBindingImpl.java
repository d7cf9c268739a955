/*
 * Binds the add-credit dialog layout. At construction it maps the inflated view tree into ten
 * slots and passes those views to the DialogAddCreditBinding base, one of them being a nested
 * toolbar binding. All state lives in one dirty-flag word: bit 0x1 records a change reported by
 * the toolbar binding, and bit 0x2 marks a full invalidation. Invalidation, pending checks, the
 * lifecycle owner and binding execution are each passed on to the toolbar so the included layout
 * stays in step with this one. No variables are bound, so executing bindings only clears the flags
 * and runs the toolbar's own pending bindings.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class DialogAddCreditBindingImpl extends DialogAddCreditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 10 to match the ten binding slots. Slot 0, the root, includes the toolbar layout,
        // and its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{ir.ixviren.android.R.layout.toolbar});
        // Maps each view id to the slot index the private constructor reads. For example, btnOk
        // goes to slot 7, which is cast to CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.lin, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtAmount, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.recAddCredit, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.inputGetCredit, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtCustomCredit, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOk, 7);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtBtnOk, 8);
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderBtnOk, 9);
    }

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogAddCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-element array from the include and id tables. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogAddCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar binding, which
        // onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[7]
                , (ir.ixviren.android.widget.MyEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
                , (ir.ixviren.android.widget.MyTextViewBold) bindings[3]
                , (ir.ixviren.android.widget.MyText) bindings[8]
        );
        this.mainLayout.setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange and it is
        // rebound along with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the dirty flags and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the value instead of OR-ing into it, so a pending 0x1
            // toolbar bit is dropped. The toolbar is invalidated directly on the next line
            // instead.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's own pending work is not tracked in mDirtyFlags, so it is checked separately.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports true, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar so both observe one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 is recorded, as bit 0x1. Returning true tells the base class the change
     * matters; any other fieldId returns false.
     */
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // The flags are cleared under the lock before the toolbar runs, so changes arriving
            // during the pass set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
