/*
 * Implements the site-ad view binding over a 17-slot array: slot 0 is the root, slot 1 the
 * included toolbar, and slots 2 to 16 the views found by id. Construction maps the inflated tree
 * once, hands the slots to the abstract base, registers the toolbar for change callbacks, and
 * invalidates so the first frame runs a binding pass. There are no variables or expressions of its
 * own. Dirty state is a single long with two bits, one for toolbar changes and one for a full
 * invalidate, and each pass clears it and runs the toolbar's bindings.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.BR;
import ir.ixviren.android.R;

public class ActivityMySiteAdViewBindingImpl extends ActivityMySiteAdViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 must equal the count given to mapBindings. The toolbar layout is recorded as the
        // child of the root, entry 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loaderLottie, 2);
        sViewsWithIds.put(R.id.mainLayout, 3);
        // The pager and its indicator take consecutive slots 4 and 5. The constructor reads them
        // as the eighth and ninth arguments, after mainLayout.
        sViewsWithIds.put(R.id.slider, 4);
        sViewsWithIds.put(R.id.sliderCircle, 5);
        sViewsWithIds.put(R.id.linStatus, 6);
        sViewsWithIds.put(R.id.txtTitleStatus, 7);
        sViewsWithIds.put(R.id.txtDescriptionStatus, 8);
        sViewsWithIds.put(R.id.txtTitleSite, 9);
        sViewsWithIds.put(R.id.txtCategory, 10);
        sViewsWithIds.put(R.id.linCity, 11);
        sViewsWithIds.put(R.id.txtCity, 12);
        sViewsWithIds.put(R.id.txtDescription, 13);
        sViewsWithIds.put(R.id.linBottom, 14);
        sViewsWithIds.put(R.id.btnPayment, 15);
        sViewsWithIds.put(R.id.btnEdit, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMySiteAdViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public path that maps the inflated views; the private constructor below only
        // consumes the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMySiteAdViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters. For example, btnEdit in slot
        // 16 comes first, and linCity in slot 11 comes fourth.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (ir.ixviren.android.widget.CustomSliderCircle) bindings[5]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyText) bindings[10]
            , (ir.ixviren.android.widget.MyText) bindings[12]
            , (ir.ixviren.android.widget.MyText) bindings[13]
            , (ir.ixviren.android.widget.MyText) bindings[8]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[9]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar local field 0, which is how its notifications reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set; any earlier toolbar bit is discarded because a full pass
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the toolbar also reports pending until its own pass runs.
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
        // Pending work inside the toolbar counts as pending here, even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the included toolbar binding uses the same one as
        // this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        return true;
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
            case BR._all: {
                synchronized(this) {
                        // A BR._all change ORs in flag 0 rather than replacing the flags, so an
                        // invalidate-all bit already set is kept.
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
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the toolbar's bindings, after this binding's flags
        // have been reset.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
