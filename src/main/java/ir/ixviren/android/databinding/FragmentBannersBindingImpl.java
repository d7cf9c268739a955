/*
 * Wires the banners screen. A 26-slot lookup fills plain views by id or tag, and one included
 * toolbar layout is bound as a child binding inside the lin container. The toolbar is registered
 * as contained, and invalidation, pending checks, lifecycle owner changes and the binding pass are
 * forwarded to it. A long bitmask uses bit 0 for a whole-object toolbar change and bit 1 for a
 * full rebind. executeBindings clears the mask and then runs the toolbar's pending bindings, since
 * this binding has no expressions of its own.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class FragmentBannersBindingImpl extends FragmentBannersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 slots in all. The toolbar include is bound into slot 4 and lives under the view in
        // slot 2 (lin).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(2, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        // The ids here fill slots 3 and 5 to 25. Slots 0, 1 and 2 are found by tag, and slot 4
        // comes from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customSnackBar, 3);
        sViewsWithIds.put(R.id.loaderLottie, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsing, 7);
        sViewsWithIds.put(R.id.slider, 8);
        sViewsWithIds.put(R.id.sliderCircle, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.txtEmpty, 12);
        sViewsWithIds.put(R.id.btnFilter, 13);
        sViewsWithIds.put(R.id.filterCount, 14);
        sViewsWithIds.put(R.id.btnSearch, 15);
        sViewsWithIds.put(R.id.linSearch, 16);
        sViewsWithIds.put(R.id.edtSearch, 17);
        sViewsWithIds.put(R.id.shadowLinSearch, 18);
        sViewsWithIds.put(R.id.recRefresh, 19);
        sViewsWithIds.put(R.id.rec, 20);
        sViewsWithIds.put(R.id.btnFilterRec, 21);
        sViewsWithIds.put(R.id.filterCountRec, 22);
        sViewsWithIds.put(R.id.btnSearchRec, 23);
        sViewsWithIds.put(R.id.txtEmpty2, 24);
        sViewsWithIds.put(R.id.shadow, 25);
    }

    public FragmentBannersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 must exceed the highest slot used, which is 25 for R.id.shadow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBannersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, the toolbar binding. Arguments are in the parent's
        // order: bindings[0] becomes main, the root, and bindings[1] becomes mainLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (ir.ixviren.android.widget.MyEditText) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (ir.ixviren.android.widget.CustomSliderCircle) bindings[9]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[4]
            , (ir.ixviren.android.widget.MyText) bindings[12]
            , (ir.ixviren.android.widget.MyText) bindings[24]
            );
        // lin, main and mainLayout were found by tag, so their tags are cleared after being read.
        this.lin.setTag(null);
        this.main.setTag(null);
        this.mainLayout.setTag(null);
        // Links the toolbar to this binding so its changes reach onFieldChange here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is bit 1, the full-rebind bit. The toolbar is invalidated as well, so both
                // rebind in the next pass.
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
        // Pending toolbar work counts as pending here even when the mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is given the same owner as its parent binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The only observed field is the toolbar, at localFieldId 0. Any other id falls
                // through and returns false.
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding toolbar, int fieldId) {
        // A whole-object change (fieldId 0) sets 0x1L and returns true to request a rebind. For
        // example, a clear mask becomes 0x1L. Other fieldIds are ignored.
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
            // The mask is cleared before the toolbar runs, so a change reported during its pass
            // sets the bit again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Ignores the value and returns true for every variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
