package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAdvertisementViewBindingImpl extends ActivityAdvertisementViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots: root 0, toolbar 1, and 23 id'd views in 2 to 24. This must match the count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Slot 0 includes the "toolbar" layout at slot 1, which is why bindings[1] is cast to
        // ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderLottie, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.mainLayout, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnShare, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.bookMark, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtCategory, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtProvince, 7);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtGender, 8);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtWorkExperience, 9);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtEducation, 10);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtMarital, 11);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtAge, 12);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtMilitary, 13);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtFacility, 14);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtCooperationType, 15);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtHourWork, 16);
        sViewsWithIds.put(ir.ixviren.android.R.id.linWage, 17);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtWage, 18);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtTitle, 19);
        sViewsWithIds.put(ir.ixviren.android.R.id.title, 20);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtDescription, 21);
        sViewsWithIds.put(ir.ixviren.android.R.id.linBottom, 22);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnReport, 23);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnCallInfo, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityAdvertisementViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertisementViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order. For example bookMark is slot 5
        // but goes first, and btnCallInfo is slot 24 but goes second.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[20]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyText) bindings[12]
            , (ir.ixviren.android.widget.MyText) bindings[6]
            , (ir.ixviren.android.widget.MyText) bindings[15]
            , (ir.ixviren.android.widget.MyText) bindings[21]
            , (ir.ixviren.android.widget.MyText) bindings[10]
            , (ir.ixviren.android.widget.MyText) bindings[14]
            , (ir.ixviren.android.widget.MyText) bindings[8]
            , (ir.ixviren.android.widget.MyText) bindings[16]
            , (ir.ixviren.android.widget.MyText) bindings[11]
            , (ir.ixviren.android.widget.MyText) bindings[13]
            , (ir.ixviren.android.widget.MyText) bindings[7]
            , (ir.ixviren.android.widget.MyText) bindings[19]
            , (ir.ixviren.android.widget.MyText) bindings[18]
            , (ir.ixviren.android.widget.MyText) bindings[9]
            );
        // The RelativeLayout root is kept privately. The public mainLayout is the NestedScrollView
        // in slot 3.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding responsible for rebinding the included toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with the full-rebind flag set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The toolbar flag (0x1) is not needed because the
                // toolbar is invalidated directly.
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
        // The toolbar's own pending work makes this binding pending as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's observers share this lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole toolbar changed. It marks flag 0 and asks for a rebind.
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
            // Reset inside the lock so that a flag set during binding is not lost.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions itself, so the pass only forwards to the toolbar.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
