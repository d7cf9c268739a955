/*
 * Fills the rec_advertising binding from an inflated view tree. mapBindings places each view that
 * has an id into a 19-slot array at the index given by sViewsWithIds, and the private constructor
 * casts those slots in the parent's parameter order. The root LinearLayout sits in slot 0 and is
 * kept here rather than in the parent. Rebind requests only flip a lock-guarded dirty word;
 * executeBindings clears it and sets no view values.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public class RecAdvertisingBindingImpl extends RecAdvertisingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices run from 1 to 18, with 0 kept for the root. For example, R.id.loader maps to 18, so
     * bindings[18] is cast to ProgressBar and passed as the eighth view argument, loader.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.linTitle, 2);
        sViewsWithIds.put(R.id.bookMark, 3);
        sViewsWithIds.put(R.id.visited, 4);
        sViewsWithIds.put(R.id.txtStatus, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.linCategory, 8);
        sViewsWithIds.put(R.id.txtJobCategory, 9);
        sViewsWithIds.put(R.id.linProvince, 10);
        sViewsWithIds.put(R.id.txtProvince, 11);
        sViewsWithIds.put(R.id.linVip, 12);
        sViewsWithIds.put(R.id.txtVipStatus, 13);
        sViewsWithIds.put(R.id.txtCount, 14);
        sViewsWithIds.put(R.id.txtDate, 15);
        sViewsWithIds.put(R.id.special, 16);
        sViewsWithIds.put(R.id.txtLabel, 17);
        sViewsWithIds.put(R.id.loader, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecAdvertisingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 plus indices up to 18; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RecAdvertisingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so bindings[3] comes
        // first because bookMark is the first parameter.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (ir.ixviren.android.widget.MyText) bindings[14]
            , (ir.ixviren.android.widget.MyText) bindings[15]
            , (ir.ixviren.android.widget.MyText) bindings[9]
            , (ir.ixviren.android.widget.MyText) bindings[17]
            , (ir.ixviren.android.widget.MyText) bindings[11]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[5]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[6]
            , (ir.ixviren.android.widget.MyText) bindings[13]
            , (ir.ixviren.android.widget.MyText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root LinearLayout after mapping. setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because invalidateAll sets
        // the flag and only executeBindings resets it.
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
            mDirtyFlags = 0;
        }
    }
}
