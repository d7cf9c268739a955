/*
 * Builds the concrete binding for activity_register. The constructor maps the inflated view tree
 * into an array once, hands its entries to the abstract parent, and then tracks pending work as
 * bits in one long. The static tables fix where each view lands: slot 0 is the root, slot 1 the
 * included toolbar binding, and slots 2 to 17 the views with ids. The toolbar is the only observed
 * field (local field 0). Invalidation, pending checks, lifecycle owner and execution all forward
 * to it, so the toolbar refreshes together with this layout.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * Describes the single include found under the root view. Together with sViewsWithIds it is
     * read only by mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the length of the bindings array: the root, the toolbar and 16 views with ids.
        // setIncludes on slot 0 says the root holds one include tagged toolbar, whose binding is
        // built from R.layout.toolbar into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        // Maps each view id to its slot in the bindings array. For example, R.id.btnEditPhone goes
        // to 2, and the private constructor casts bindings[2] to CardView and passes it as
        // btnEditPhone. Any slot changed here must change in that constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnEditPhone, 2);
        sViewsWithIds.put(R.id.btnOkPhone, 3);
        sViewsWithIds.put(R.id.btnOkVerificationCode, 4);
        sViewsWithIds.put(R.id.btnTelephone, 5);
        sViewsWithIds.put(R.id.btnWhatsapp, 6);
        sViewsWithIds.put(R.id.edtGetCode, 7);
        sViewsWithIds.put(R.id.edtGetPhone, 8);
        sViewsWithIds.put(R.id.inputGetCode, 9);
        sViewsWithIds.put(R.id.inputGetPhone, 10);
        sViewsWithIds.put(R.id.linBtnVerificationCode, 11);
        sViewsWithIds.put(R.id.linSupport, 12);
        sViewsWithIds.put(R.id.loading, 13);
        sViewsWithIds.put(R.id.mainLayout, 14);
        sViewsWithIds.put(R.id.txtBtnEditPhone, 15);
        sViewsWithIds.put(R.id.txtRule, 16);
        sViewsWithIds.put(R.id.txtTitle, 17);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 18 from the two static tables.
        // Building the array in this delegating call lets the private constructor pass its entries
        // to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed toolbar field. Each cast
        // must match the view type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (ir.ixviren.android.widget.MyEditText) bindings[7]
            , (ir.ixviren.android.widget.MyEditText) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (ir.ixviren.android.widget.MyText) bindings[16]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[17]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root view's tag. setRootTag below then stores this binding on root so it can
        // be looked up from that view.
        this.mboundView0.setTag(null);
        // Registers toolbar as a child binding, so its bindings run under this binding's control.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point. This call
        // narrows it to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for the layout as a whole. Any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll, onChangeToolbar and executeBindings use
            // when they write the flags.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 of the toolbar sets flag 0x1 and reports a change. Other ids return
        // false and leave the flags alone.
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
            // Flags are cleared before the toolbar runs, so a change that arrives during that run
            // marks this binding dirty again.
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
