/*
 * Concrete binding for fragment_my_ads. mapBindings fills six slots: the root at 0, the included
 * toolbar's binding at 2, and the other identified views at 1, 3, 4 and 5. The constructor casts
 * these into the superclass fields. The toolbar is the single observed field. Dirty bits record
 * whether this binding or the toolbar changed, and each pass clears them and runs the toolbar's
 * pending bindings.
 */
package ir.ixviren.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.BR;
import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;

public class FragmentMyAdsBindingImpl extends FragmentMyAdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Under the root in slot 0, the include tagged "toolbar" is stored in slot 2, so slot 2
        // holds a ToolbarBinding rather than a plain View.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Each id here must use a slot other than 0 and 2, which belong to the root and the
        // include, and below the count of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customSnackBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.loaderLottie, 4);
        sViewsWithIds.put(R.id.txtEmpty, 5);
    }

    public FragmentMyAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the toolbar, which onFieldChange knows as local field 0. Arguments
        // follow the superclass constructor order; for example, bindings[1] becomes
        // customSnackBar.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (LottieAnimationView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (MyText) bindings[5]
            );
        // Clears the root's plain tag that mapping relied on.
        this.mainLayout.setTag(null);
        // Links the toolbar binding to this one, so the toolbar's rebind requests are scheduled
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; this assignment replaces it with 0x2 (flag
                // 1) and drops any pending 0x1, because the toolbar is invalidated directly on the
                // next line.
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
        // The toolbar is queried only after this binding's lock has been released.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is handled; any other id returns false and
                // causes no rebind.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole toolbar binding changed, so bit 0x1 is set and true triggers
            // a rebind; specific field ids return false.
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
            // Bits are cleared before the toolbar runs, so a change during the pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
