/*
 * Binds the advertisement-detail activity layout to typed view fields and keeps its included
 * toolbar binding in step with it. The two static tables tell mapBindings where each view goes:
 * slot 0 is the root, slot 1 is the included toolbar, and slots 2 to 26 are views found by id. The
 * private constructor casts those slots into the base class's fields, registers the toolbar, and
 * calls invalidateAll, which marks everything dirty and requests a rebind. This layout binds no
 * variables, so executeBindings only clears the dirty bits and forwards to the toolbar, and
 * toolbar change callbacks are what set bits again.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.BR;
import ir.ixviren.android.R;

public class ActivityMyAdvertisementViewBindingImpl extends ActivityMyAdvertisementViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 27 to match the count given to mapBindings. Entry 0 describes the root view, whose
        // child tagged toolbar is inflated from R.layout.toolbar into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Views whose ids are not listed here are not captured. Each put fixes the slot the
        // private constructor reads; for example, R.id.btnEdit lands in slot 26, which is the
        // first view handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loaderLottie, 2);
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.linStatus, 4);
        sViewsWithIds.put(R.id.txtTitleStatus, 5);
        sViewsWithIds.put(R.id.txtDescriptionStatus, 6);
        sViewsWithIds.put(R.id.txtCategory, 7);
        sViewsWithIds.put(R.id.txtProvince, 8);
        sViewsWithIds.put(R.id.txtGender, 9);
        sViewsWithIds.put(R.id.txtAgeMyAds, 10);
        sViewsWithIds.put(R.id.txtMaritalStatus, 11);
        sViewsWithIds.put(R.id.txtWorkExperience, 12);
        sViewsWithIds.put(R.id.txtEducation, 13);
        sViewsWithIds.put(R.id.txtMilitary, 14);
        sViewsWithIds.put(R.id.txtFacility, 15);
        sViewsWithIds.put(R.id.txtCooperationType, 16);
        sViewsWithIds.put(R.id.txtMyHourWork, 17);
        sViewsWithIds.put(R.id.txtWage, 18);
        sViewsWithIds.put(R.id.txtTitle, 19);
        sViewsWithIds.put(R.id.txtDescription, 20);
        sViewsWithIds.put(R.id.linBottom, 21);
        sViewsWithIds.put(R.id.btnShowResume, 22);
        sViewsWithIds.put(R.id.txtShowResume, 23);
        sViewsWithIds.put(R.id.space, 24);
        sViewsWithIds.put(R.id.btnPayment, 25);
        sViewsWithIds.put(R.id.btnEdit, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyAdvertisementViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 27-element array filled according
        // to the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMyAdvertisementViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which gives one observable slot for the toolbar
        // registered below. The arguments follow the base constructor's parameter order, not slot
        // order, so slot 26 comes first and slot 4 comes fifth.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Space) bindings[24]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyText) bindings[10]
            , (ir.ixviren.android.widget.MyText) bindings[7]
            , (ir.ixviren.android.widget.MyText) bindings[16]
            , (ir.ixviren.android.widget.MyText) bindings[20]
            , (ir.ixviren.android.widget.MyText) bindings[6]
            , (ir.ixviren.android.widget.MyText) bindings[13]
            , (ir.ixviren.android.widget.MyText) bindings[15]
            , (ir.ixviren.android.widget.MyText) bindings[9]
            , (ir.ixviren.android.widget.MyText) bindings[11]
            , (ir.ixviren.android.widget.MyText) bindings[14]
            , (ir.ixviren.android.widget.MyText) bindings[17]
            , (ir.ixviren.android.widget.MyText) bindings[8]
            , (ir.ixviren.android.widget.MyText) bindings[23]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[19]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[5]
            , (ir.ixviren.android.widget.MyText) bindings[18]
            , (ir.ixviren.android.widget.MyText) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as local field 0, so its change notifications reach onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending toolbar bit is replaced by
                // flag 1, which alone keeps hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so hasPendingBindings stays true through either
        // this binding or the toolbar until both have run.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, and the toolbar's pending state is asked
        // only after the lock is released.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar registered in the constructor. Any other slot reports no
                // change.
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets flag 0. Specific field ids fall through to false and
            // request nothing.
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
            // The flags are cleared before the toolbar runs, so a change raised while it binds
            // sets a fresh bit that stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
