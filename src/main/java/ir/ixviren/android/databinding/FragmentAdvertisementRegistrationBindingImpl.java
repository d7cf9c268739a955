/*
 * Wires the advertisement registration screen. A 10-slot lookup finds the plain views by id or
 * tag, and four included layouts are bound as child bindings inside two container layouts. Each
 * child is registered as contained. Invalidation, pending-binding checks, lifecycle owner changes
 * and the binding pass are all forwarded to the children. A long bitmask records which child
 * reported a change, with bit 4 meaning a full rebind. executeBindings clears the mask and then
 * runs each child's pending bindings.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class FragmentAdvertisementRegistrationBindingImpl extends FragmentAdvertisementRegistrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. This entry places the step_bar include, bound into slot 4, under the
        // container in slot 1 (linStepBar).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"step_bar"},
            new int[] {4},
            new int[] {ir.ixviren.android.R.layout.step_bar});
        // The container in slot 2 holds three includes in slots 5, 6 and 7. The name, slot and
        // layout arrays must line up by position: data_entry goes to 5 and show_status_payment
        // goes to 7.
        sIncludes.setIncludes(2, 
            new String[] {"data_entry", "mobile_entry", "show_status_payment"},
            new int[] {5, 6, 7},
            new int[] {ir.ixviren.android.R.layout.data_entry, ir.ixviren.android.R.layout.mobile_entry,
                ir.ixviren.android.R.layout.show_status_payment});
        // Only three ids appear here. Slots 0, 1 and 2 are found by tag, and slots 4 to 7 come
        // from the includes above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customSnackBar, 3);
        sViewsWithIds.put(R.id.mainLayout, 8);
        sViewsWithIds.put(R.id.loaderLottie, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentAdvertisementRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must cover every slot used, which here runs from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertisementRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one per child binding, matching cases 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[3]
            , (ir.ixviren.android.databinding.DataEntryBinding) bindings[5]
            , (ir.ixviren.android.databinding.MobileEntryBinding) bindings[6]
            , (ir.ixviren.android.databinding.ShowStatusPaymentBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (ir.ixviren.android.widget.MyScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (ir.ixviren.android.databinding.StepBarBinding) bindings[4]
            );
        // Links each child to this binding so the child's changes are routed here, where
        // onFieldChange maps them to dirty bits.
        setContainedBinding(this.linDataEntry);
        setContainedBinding(this.linMobileEntry);
        setContainedBinding(this.linShowStatusPayment);
        // These views were found by tag, so their tags are cleared after being read.
        this.linStepBar.setTag(null);
        this.mainLayoutWorker.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.stepBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is bit 4, the full-rebind bit. Each child is then invalidated too, so all
                // four are rebound in the same pass.
                mDirtyFlags = 0x10L;
        }
        stepBar.invalidateAll();
        linDataEntry.invalidateAll();
        linMobileEntry.invalidateAll();
        linShowStatusPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when any child still has work, even if this binding's own mask is 0.
        if (stepBar.hasPendingBindings()) {
            return true;
        }
        if (linDataEntry.hasPendingBindings()) {
            return true;
        }
        if (linMobileEntry.hasPendingBindings()) {
            return true;
        }
        if (linShowStatusPayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stepBar.setLifecycleOwner(lifecycleOwner);
        linDataEntry.setLifecycleOwner(lifecycleOwner);
        linMobileEntry.setLifecycleOwner(lifecycleOwner);
        linShowStatusPayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId selects the child: 0 stepBar, 1 linShowStatusPayment, 2 linDataEntry, 3
            // linMobileEntry. For example, a whole-object change from linDataEntry on a clear mask
            // leaves it at 0x4L.
            case 0 :
                return onChangeStepBar((ir.ixviren.android.databinding.StepBarBinding) object, fieldId);
            case 1 :
                return onChangeLinShowStatusPayment((ir.ixviren.android.databinding.ShowStatusPaymentBinding) object, fieldId);
            case 2 :
                return onChangeLinDataEntry((ir.ixviren.android.databinding.DataEntryBinding) object, fieldId);
            case 3 :
                return onChangeLinMobileEntry((ir.ixviren.android.databinding.MobileEntryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepBar(ir.ixviren.android.databinding.StepBarBinding stepBar, int fieldId) {
        // Only fieldId 0, meaning the whole object, marks the bit and returns true, which asks for
        // a rebind. Any other fieldId returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinShowStatusPayment(ir.ixviren.android.databinding.ShowStatusPaymentBinding linShowStatusPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinDataEntry(ir.ixviren.android.databinding.DataEntryBinding linDataEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinMobileEntry(ir.ixviren.android.databinding.MobileEntryBinding linMobileEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change reported during their pass
            // sets its bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children are run in the same order used by invalidateAll and setLifecycleOwner.
        executeBindingsOn(stepBar);
        executeBindingsOn(linDataEntry);
        executeBindingsOn(linMobileEntry);
        executeBindingsOn(linShowStatusPayment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepBar
        flag 1 (0x2L): linShowStatusPayment
        flag 2 (0x4L): linDataEntry
        flag 3 (0x8L): linMobileEntry
        flag 4 (0x10L): null
    flag mapping end*/
}
