/*
 * Concrete binding for activity_filter. Its constructor maps the inflated tree into a 25-slot
 * array and hands the slots by index to the base constructor, then attaches the included toolbar
 * binding as a contained child. Rebinding is driven by mDirtyFlags, always read and written inside
 * synchronized(this). invalidateAll sets a flag and schedules a rebind, onChangeToolbar sets bit 0
 * when the toolbar reports a change, and executeBindings clears the flags and runs the toolbar's
 * pending work. No variables are bound, so each pass only passes work on to the toolbar.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * toolbar.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 must equal the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The root view (index 0) includes the "toolbar" layout; its binding is placed in slot 1
        // and is built from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot in the bindings array. These indices must agree with the
        // casts in the private constructor; for example, R.id.btnOk goes to slot 22, which is cast
        // to RelativeLayout and passed as btnOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.selectCategory, 3);
        sViewsWithIds.put(R.id.selectedCategory, 4);
        sViewsWithIds.put(R.id.linNo, 5);
        sViewsWithIds.put(R.id.radioNo, 6);
        sViewsWithIds.put(R.id.linYes, 7);
        sViewsWithIds.put(R.id.radioYes, 8);
        sViewsWithIds.put(R.id.linAll, 9);
        sViewsWithIds.put(R.id.radioAll, 10);
        sViewsWithIds.put(R.id.txtMinSalary, 11);
        sViewsWithIds.put(R.id.txtMaxSalary, 12);
        sViewsWithIds.put(R.id.seekBarSalary, 13);
        sViewsWithIds.put(R.id.selectProvince, 14);
        sViewsWithIds.put(R.id.recCooperationType, 15);
        sViewsWithIds.put(R.id.recGender, 16);
        sViewsWithIds.put(R.id.txtAge, 17);
        sViewsWithIds.put(R.id.seekBarAge, 18);
        sViewsWithIds.put(R.id.recMarital, 19);
        sViewsWithIds.put(R.id.recEducation, 20);
        sViewsWithIds.put(R.id.recMilitaryService, 21);
        sViewsWithIds.put(R.id.btnOk, 22);
        sViewsWithIds.put(R.id.txtBtnOk, 23);
        sViewsWithIds.put(R.id.loaderLottie, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root, filling a 25-element array from sViewsWithIds and sIncludes, and
        // the array then feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the toolbar, which is tracked as local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (ir.ixviren.android.widget.MyScrollView) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.SeekBar) bindings[18]
            , (com.fendano.rangeseekbar.RangeSeekBar) bindings[13]
            , (ir.ixviren.android.widget.MyText) bindings[3]
            , (ir.ixviren.android.widget.MyText) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[17]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[23]
            , (ir.ixviren.android.widget.MyText) bindings[12]
            , (ir.ixviren.android.widget.MyText) bindings[11]
            );
        // Slot 0 is the root itself; it has no entry in sViewsWithIds, so it is stored separately
        // here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebinds run from this
        // binding's executeBindings.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so that later lookups on that view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first frame after construction executes bindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is bit 1, so it does not touch bit 0, the toolbar-change flag. Any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so that it redraws its own state.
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
        // Pending work in the toolbar counts as pending for this binding, even when its own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar, so any lifecycle-aware data it observes follows
        // this screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 (the toolbar) is tracked, which matches the local field count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // BR._all signals that the whole toolbar binding changed; any other field id is
            // ignored and returns false.
            case ir.ixviren.android.BR._all: {
                synchronized(this) {
                        // Bit 0 records the toolbar change, so hasPendingBindings reports work
                        // until the next execution.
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
            // Flags are cleared before the child runs, so changes that arrive while it executes
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}
