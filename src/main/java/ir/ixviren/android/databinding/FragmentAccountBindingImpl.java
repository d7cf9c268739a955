/*
 * Builds a FragmentAccountBinding from an inflated fragment_account view and keeps its included
 * toolbar binding in step with it. Two static tables tell mapBindings where each view goes in a
 * 42-slot array. The include tagged toolbar goes into slot 2 as a ToolbarBinding, and each view
 * with an id gets its own slot. The constructor casts the slots into the parent's fields, links
 * the toolbar binding and marks everything dirty. Invalidation, pending checks, the lifecycle
 * owner and rebinds are then forwarded to the toolbar, and changes from the toolbar set a dirty
 * bit here.
 */
package ir.ixviren.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 counts slot 0 for the root, slot 2 for the toolbar include and 40 id-mapped slots; it
        // must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Index 0 is the slot of the view that contains the include. Within the root, the include
        // tagged toolbar fills slot 2 and is inflated as R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        // Slot 2 is absent here because the include fills it. For example, R.id.btnAboutUs maps to
        // 39, and bindings[39] becomes the btnAboutUs field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.customSnackBar, 1);
        sViewsWithIds.put(ir.ixviren.android.R.id.mainLayout, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtWorker, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtEmployer, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnSwitch, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtPanel, 7);
        sViewsWithIds.put(ir.ixviren.android.R.id.switchLoader, 8);
        sViewsWithIds.put(ir.ixviren.android.R.id.card1, 9);
        sViewsWithIds.put(ir.ixviren.android.R.id.textInputLayout, 10);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtLastName, 11);
        sViewsWithIds.put(ir.ixviren.android.R.id.space, 12);
        sViewsWithIds.put(ir.ixviren.android.R.id.textInputLayout2, 13);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtName, 14);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtCountName, 15);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtCountFamily, 16);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnEditName, 17);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtBtnEditName, 18);
        sViewsWithIds.put(ir.ixviren.android.R.id.userNameLoader, 19);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtMobile, 20);
        sViewsWithIds.put(ir.ixviren.android.R.id.linAgentCode, 21);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnShareCode, 22);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnCopy, 23);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtAgentDec, 24);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtInviteCode, 25);
        sViewsWithIds.put(ir.ixviren.android.R.id.card4, 26);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnAddCredit, 27);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtAmount, 28);
        sViewsWithIds.put(ir.ixviren.android.R.id.card2, 29);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtEmail, 30);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnEmail, 31);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtBtnEmail, 32);
        sViewsWithIds.put(ir.ixviren.android.R.id.emailLoader, 33);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnDivarPhone, 34);
        sViewsWithIds.put(ir.ixviren.android.R.id.lineDivarPhone, 35);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnTransaction, 36);
        sViewsWithIds.put(ir.ixviren.android.R.id.line, 37);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnBookmarkList, 38);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnAboutUs, 39);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnContactUs, 40);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnRule, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, since the toolbar binding is watched as local field 0.
        // The view arguments follow the parent's parameter order, so slot numbers jump around;
        // bindings[39] comes first.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[39]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.view.View) bindings[1]
            , (ir.ixviren.android.widget.MyEditText) bindings[30]
            , (ir.ixviren.android.widget.MyEditText) bindings[11]
            , (ir.ixviren.android.widget.MyEditText) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[35]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Space) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[24]
            , (ir.ixviren.android.widget.MyText) bindings[28]
            , (ir.ixviren.android.widget.MyText) bindings[18]
            , (ir.ixviren.android.widget.MyText) bindings[32]
            , (ir.ixviren.android.widget.MyText) bindings[16]
            , (ir.ixviren.android.widget.MyText) bindings[15]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[5]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[25]
            , (ir.ixviren.android.widget.MyText) bindings[20]
            , (ir.ixviren.android.widget.MyText) bindings[7]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            );
        // The root is kept only here, as slot 0, because the parent exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so its rebind requests are handled through this
        // binding, which runs it from executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, and bit 0x1 is left for onChangeToolbar.
                // Assigning replaces the all-ones start value, so right after construction the
                // flags read 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so it also rebinds on the next pass.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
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
        // Forwarded so the toolbar binding observes with the same owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the only one allowed by the count of 1 passed to
        // the parent.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((ir.ixviren.android.databinding.ToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case 0: {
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
            // The flags are cleared under the lock before any work starts, so a change that
            // arrives during the rebind sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings as part of this pass; apart from clearing the flags, this is
        // the only work done here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
