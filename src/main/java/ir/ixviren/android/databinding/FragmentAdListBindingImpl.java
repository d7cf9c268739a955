/*
 * Gives a fragment typed references to the 22 view slots of its layout and tracks whether a rebind
 * is pending. The public constructor asks the binding library to walk the root view once and fill
 * a 22-slot array using the id-to-slot table below. The private constructor then casts each slot
 * and hands it to the parent constructor, keeping only the root RelativeLayout here. No variables
 * or observed fields are handled, since setVariable ignores its value and onFieldChange has no
 * cases. The dirty flag therefore only records that a full rebind was requested, and
 * executeBindings just clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class FragmentAdListBindingImpl extends FragmentAdListBinding  {

    /**
     * Null because this layout has no included layouts to bind as child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root; for example, R.id.filter lands in bindings[2] and reaches the parent as
        // a CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customSnackBar, 1);
        sViewsWithIds.put(R.id.filter, 2);
        sViewsWithIds.put(R.id.filterIcon, 3);
        sViewsWithIds.put(R.id.linLocation, 4);
        sViewsWithIds.put(R.id.btnLocation, 5);
        sViewsWithIds.put(R.id.location, 6);
        sViewsWithIds.put(R.id.btnRemove, 7);
        sViewsWithIds.put(R.id.edtSearch, 8);
        sViewsWithIds.put(R.id.filterList, 9);
        sViewsWithIds.put(R.id.linTab, 10);
        sViewsWithIds.put(R.id.allAd, 11);
        sViewsWithIds.put(R.id.linVip, 12);
        sViewsWithIds.put(R.id.vipAd, 13);
        sViewsWithIds.put(R.id.mainLayout, 14);
        sViewsWithIds.put(R.id.appBar, 15);
        sViewsWithIds.put(R.id.collapsing, 16);
        sViewsWithIds.put(R.id.slider, 17);
        sViewsWithIds.put(R.id.refresh, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.loaderLottie, 20);
        sViewsWithIds.put(R.id.txtEmpty, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAdListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root at 0 plus ids at 1 to 21. A new id given a slot above 21
        // needs this number raised, or it has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAdListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The arguments follow the parent
        // constructor's order, not slot order, so the first is bindings[11] (R.id.allAd). Each
        // cast must match the view type registered for that slot's id.
        super(bindingComponent, root, 0
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (ir.ixviren.android.widget.MyText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (android.view.View) bindings[1]
            , (ir.ixviren.android.widget.MyEditText) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (ir.ixviren.android.widget.MyText) bindings[21]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once it has been read into its slot.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first binding pass, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses. Any non-zero value means a pass is
                // owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing: the value is ignored and true is returned for every variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There are no expressions to write into views, so the pass only resets the flag. It does this
     * under the same lock that invalidateAll and hasPendingBindings use.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
