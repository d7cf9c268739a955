/*
 * Concrete binding for the work-experience form. A static table maps seven ids to slots 1 to 7,
 * and mapBindings fills an eight-slot array whose slot 0 is the root LinearLayout. The constructor
 * forwards the slots to the parent fields and keeps the root privately. A single dirty flag, set
 * by invalidateAll and cleared by executeBindings under the instance lock, tracks whether a
 * binding pass is due.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class LayoutWorkExperienceBindingImpl extends LayoutWorkExperienceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the table order. For example edtCompanyTitle is 1 and btnOk is 7,
        // and each must equal the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtCompanyTitle, 1);
        sViewsWithIds.put(R.id.edtTitle, 2);
        sViewsWithIds.put(R.id.txtEndDate, 3);
        sViewsWithIds.put(R.id.txtStartDate, 4);
        sViewsWithIds.put(R.id.checkBox, 5);
        sViewsWithIds.put(R.id.edtDescription, 6);
        sViewsWithIds.put(R.id.btnOk, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutWorkExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutWorkExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so the first is btnOk from bindings[7]
        // and the last is txtStartDate from bindings[4].
        super(bindingComponent, root, 0
            , (ir.ixviren.android.widget.MyText) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (ir.ixviren.android.widget.MyEditText) bindings[1]
            , (ir.ixviren.android.widget.MyEditText) bindings[6]
            , (ir.ixviren.android.widget.MyEditText) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[3]
            , (ir.ixviren.android.widget.MyText) bindings[4]
            );
        // Slot 0 is the root, cast to LinearLayout, because the parent exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 1 and requests the first pass.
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
        synchronized(this) {
            // Read under the same lock as the writers.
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
            // There are no variables to push into the views, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * All-ones until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
