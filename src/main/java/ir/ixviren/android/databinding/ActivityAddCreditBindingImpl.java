/*
 * Binds the add-credit screen's layout. A static table gives each id-carrying view and the
 * included toolbar a slot number. mapBindings fills a slot array from the inflated tree, and the
 * private constructor passes those slots to the parent's view fields. The only mutable state is
 * mDirtyFlags, and every access to it is wrapped in synchronized(this). invalidateAll sets it, a
 * toolbar change raises bit 0x1, and executeBindings clears it. The layout has no expressions of
 * its own, so rebinds, pending checks and the lifecycle owner are all passed to the nested toolbar
 * binding.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddCreditBindingImpl extends ActivityAddCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 for the root, 1 for the included toolbar, and 2 to 12 for
        // the id-carrying views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar layout is included directly under the root (slot 0), and its binding object
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot where mapBindings stores its view. For example, btnOk at 10 is
        // read back as bindings[10], the first view argument to the parent constructor.
        sViewsWithIds.put(ir.ixviren.android.R.id.mainLayout, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.lin, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtAmount, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.recAddCredit, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.inputGetCredit, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.plusPrice, 7);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtCustomCredit, 8);
        sViewsWithIds.put(ir.ixviren.android.R.id.negativePrice, 9);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOk, 10);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtBtnOk, 11);
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderBtnOk, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityAddCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns a 13-slot array, the same size as the
        // include table, for the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange routes to
        // onChangeToolbar. Each cast relies on the slot table above, so a slot number changed
        // there must be changed here too.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[10]
            , (ir.ixviren.android.widget.MyEditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[4]
            , (ir.ixviren.android.widget.MyText) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so that its rebinds run as part of this one.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so that a later lookup by root finds it without
        // mapping again.
        setRootTag(root);
        // Forces the first bind: it marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so a pending toolbar bit is replaced. Either
                // bit alone is enough to make hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own flags are read under the lock; the toolbar is queried after the lock is
            // released.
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
        // No variable is stored; every id and value, null included, gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the toolbar binding uses the same owner as this one.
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
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the base class schedules a rebind; any
            // other field id reports no change.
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
            // Flags are cleared before delegating, so a change that arrives during the toolbar
            // rebind sets fresh bits and is not lost.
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
