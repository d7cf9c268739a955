/*
 * Finds the views of rec_resume_related once and performs no data work afterwards. The public
 * constructor has mapBindings fill a 23-slot array using sViewsWithIds, and the private one casts
 * each slot to the type the base class expects. It then tags the root and marks the binding dirty.
 * mDirtyFlags is the only mutable state and is guarded by the instance lock in each method that
 * touches it.
 */
package ir.ixviren.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public class RecResumeRelatedBindingImpl extends RecResumeRelatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot. Slot 0 holds the root, which has no id entry, so the 22
        // entries plus the root give the 23 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boughtIcon, 1);
        sViewsWithIds.put(R.id.part1, 2);
        sViewsWithIds.put(R.id.txtLastSeen, 3);
        sViewsWithIds.put(R.id.txtGender, 4);
        sViewsWithIds.put(R.id.txtAge, 5);
        sViewsWithIds.put(R.id.linCityLife, 6);
        sViewsWithIds.put(R.id.txtCityLife, 7);
        sViewsWithIds.put(R.id.txtEducation, 8);
        sViewsWithIds.put(R.id.linInfo, 9);
        sViewsWithIds.put(R.id.txtEducationRecords, 10);
        sViewsWithIds.put(R.id.txtWorkExperienceTitle, 11);
        sViewsWithIds.put(R.id.txtSkill, 12);
        sViewsWithIds.put(R.id.txtMilitary, 13);
        sViewsWithIds.put(R.id.txtCooperationType, 14);
        sViewsWithIds.put(R.id.txtHoursWorkType, 15);
        sViewsWithIds.put(R.id.txtWage, 16);
        sViewsWithIds.put(R.id.linDescription, 17);
        sViewsWithIds.put(R.id.txtDescription, 18);
        sViewsWithIds.put(R.id.loaderBtn, 19);
        sViewsWithIds.put(R.id.btnShowMobile, 20);
        sViewsWithIds.put(R.id.txtMobile, 21);
        sViewsWithIds.put(R.id.btnArrow, 22);
    }

    public RecResumeRelatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RecResumeRelatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's alphabetical parameter order, not slot order.
        // For example, boughtIcon comes from slot 1 but btnArrow from slot 22. A cast that does
        // not match the layout's actual view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[22]
            , (MyText) bindings[20]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[19]
            , (LinearLayout) bindings[2]
            , (CardView) bindings[0]
            , (MyText) bindings[5]
            , (MyText) bindings[7]
            , (MyText) bindings[14]
            , (MyText) bindings[18]
            , (MyText) bindings[8]
            , (MyText) bindings[10]
            , (MyText) bindings[4]
            , (MyText) bindings[15]
            , (MyText) bindings[3]
            , (MyText) bindings[13]
            , (MyTextViewBold) bindings[21]
            , (MyText) bindings[12]
            , (MyText) bindings[16]
            , (MyText) bindings[11]
            );
        // recItem is slot 0, the root. Its tag is cleared before setRootTag stores this binding on
        // the same view.
        this.recItem.setTag(null);
        setRootTag(root);
        // Sets the first dirty state so a rebind is scheduled as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 1. Either value is non-zero, so
                // hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock so the scheduling call is not made while holding this binding's
        // monitor.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 passed as the local field count, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. No view is written to, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
