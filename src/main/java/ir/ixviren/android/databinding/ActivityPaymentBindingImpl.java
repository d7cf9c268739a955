/*
 * Binds a large layout whose root holds one included toolbar and thirty-five id'd views: cards,
 * checkboxes, two loader animations, a scroll view, a seek bar and many text views. The
 * constructor fills a slot array from the view tree, passes each slot to the base class by
 * position, registers the toolbar as a child binding and marks everything dirty. No variables
 * exist, so a rebind clears mDirtyFlags and runs the toolbar's pending work. Invalidation, pending
 * checks and the lifecycle owner are passed on to the toolbar binding.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-seven slots: 0 is the root, 1 the toolbar include, 2 to 36 the id'd views below.
        // Adding an id means growing this count and the one in mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The view in slot 0 contains an include named "toolbar"; its binding, inflated from
        // R.layout.toolbar, fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        // Slots follow the id order listed; R.id.seekbar, for example, gets slot 18 and
        // R.id.txtVipTitle gets slot 36, the last constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnOk, 2);
        sViewsWithIds.put(R.id.card1, 3);
        sViewsWithIds.put(R.id.card2, 4);
        sViewsWithIds.put(R.id.card3, 5);
        sViewsWithIds.put(R.id.cardLadder, 6);
        sViewsWithIds.put(R.id.cardSiteAd, 7);
        sViewsWithIds.put(R.id.cardVip, 8);
        sViewsWithIds.put(R.id.checkBoxIsHoldover, 9);
        sViewsWithIds.put(R.id.checkBoxIsLadder, 10);
        sViewsWithIds.put(R.id.checkBoxIsNewAds, 11);
        sViewsWithIds.put(R.id.checkBoxIsNewSiteAd, 12);
        sViewsWithIds.put(R.id.checkBoxIsSpecial, 13);
        sViewsWithIds.put(R.id.checkboxVip, 14);
        sViewsWithIds.put(R.id.loaderLottie, 15);
        sViewsWithIds.put(R.id.loaderMain, 16);
        sViewsWithIds.put(R.id.mainLayout, 17);
        sViewsWithIds.put(R.id.seekbar, 18);
        sViewsWithIds.put(R.id.txtAfter, 19);
        sViewsWithIds.put(R.id.txtAfterMessage, 20);
        sViewsWithIds.put(R.id.txtAfterVip, 21);
        sViewsWithIds.put(R.id.txtBtnOk, 22);
        sViewsWithIds.put(R.id.txtExtended, 23);
        sViewsWithIds.put(R.id.txtExtendedDescription, 24);
        sViewsWithIds.put(R.id.txtLadder, 25);
        sViewsWithIds.put(R.id.txtNormal, 26);
        sViewsWithIds.put(R.id.txtNormalSiteAd, 27);
        sViewsWithIds.put(R.id.txtSpecial, 28);
        sViewsWithIds.put(R.id.txtTitleExtended, 29);
        sViewsWithIds.put(R.id.txtTitleLadder, 30);
        sViewsWithIds.put(R.id.txtTitleNormal, 31);
        sViewsWithIds.put(R.id.txtTitleNormalSiteAd, 32);
        sViewsWithIds.put(R.id.txtTitleSpecial, 33);
        sViewsWithIds.put(R.id.txtVipDescription, 34);
        sViewsWithIds.put(R.id.txtVipPrice, 35);
        sViewsWithIds.put(R.id.txtVipTitle, 36);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the slot array, sized to the
        // thirty-seven slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the toolbar, id 0 in onFieldChange. Arguments
        // follow the base field order, so slot 1 comes eighteenth, right after the seek bar in
        // slot 18. Each cast must match the view's real class in the layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.SeekBar) bindings[18]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyText) bindings[19]
            , (ir.ixviren.android.widget.MyText) bindings[20]
            , (ir.ixviren.android.widget.MyText) bindings[21]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[22]
            , (ir.ixviren.android.widget.MyText) bindings[23]
            , (ir.ixviren.android.widget.MyText) bindings[24]
            , (ir.ixviren.android.widget.MyText) bindings[25]
            , (ir.ixviren.android.widget.MyText) bindings[26]
            , (ir.ixviren.android.widget.MyText) bindings[27]
            , (ir.ixviren.android.widget.MyText) bindings[28]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[29]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[30]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[31]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[32]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[33]
            , (ir.ixviren.android.widget.MyText) bindings[34]
            , (ir.ixviren.android.widget.MyText) bindings[35]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[36]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Starts with all work pending so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag; 0x1 belongs to the toolbar field. The toolbar
                // keeps its own flags, so it is invalidated separately before the rebind is
                // requested.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty flag or the toolbar still has pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both observe under one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets toolbar flag 0x1 and returns true to ask for a rebind; other ids
        // change nothing.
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
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // the rebind marks them dirty again and is not lost.
            mDirtyFlags = 0;
        }
        // None of the thirty-five views has a bound expression; the only work is running the
        // toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
