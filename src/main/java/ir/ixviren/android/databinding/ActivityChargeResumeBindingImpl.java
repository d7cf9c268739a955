/*
 * Concrete binding for the charge-resume layout, whose root RelativeLayout is itself one of the
 * exposed fields. mapBindings walks the inflated tree into a fifteen-slot array using the id table
 * and the toolbar include, and the private constructor casts each slot into the matching
 * superclass field. No layout expressions exist here, so the binding work is limited to dirty-flag
 * bookkeeping. It also forwards rebinds, lifecycle owners and pending checks to the included
 * toolbar binding.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import ir.ixviren.android.R;

public class ActivityChargeResumeBindingImpl extends ActivityChargeResumeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: slot 0 is the root, slot 1 the included toolbar and slots 2 to 14 the
        // views with ids. The size must match the count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of this id table, not the field order. For example,
        // R.id.btnAdd is slot 8 yet is the first view argument to the superclass constructor, and
        // txt2 (slot 3) is passed after txt1 (slot 4).
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.txt2, 3);
        sViewsWithIds.put(R.id.txt1, 4);
        sViewsWithIds.put(R.id.txt3, 5);
        sViewsWithIds.put(R.id.btnMines, 6);
        sViewsWithIds.put(R.id.fluidSlider, 7);
        sViewsWithIds.put(R.id.btnAdd, 8);
        sViewsWithIds.put(R.id.txtRule, 9);
        sViewsWithIds.put(R.id.checkBox, 10);
        sViewsWithIds.put(R.id.loaderLottie, 11);
        sViewsWithIds.put(R.id.btnPayment, 12);
        sViewsWithIds.put(R.id.loaderBtn, 13);
        sViewsWithIds.put(R.id.txtBtnPayment, 14);
    }

    public ActivityChargeResumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChargeResumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (ir.ixviren.android.widget.MySeekBar) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[4]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[3]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[5]
            , (ir.ixviren.android.widget.MyText) bindings[14]
            , (ir.ixviren.android.widget.MyText) bindings[9]
            );
        // Slot 0 is the root, stored as mainLayout, so its tag is cleared here instead of through
        // a separate root field.
        this.mainLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 marks a full refresh; the toolbar is invalidated too, so the next executeBindings has
     * work in both bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding's flags are non-zero, or else while the toolbar
     * still has some.
     */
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Sets bit 0 and returns true so the base class schedules a rebind; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        // field id 0 signals that every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before forwarding, so a toolbar change that arrives
        // during forwarding sets bit 0 again rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
