/*
 * Connects one inflated data-entry layout to its view references. The static table maps each view
 * id to a slot in an array of 90. The public constructor has mapBindings walk the root's view tree
 * and fill that array, and the private constructor casts each slot to its widget type and hands
 * them to the parent, keeping slot 0 as the root LinearLayout. There are no variables or observed
 * fields, so the dirty flag is the only shared state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import ir.ixviren.android.R;

public class DataEntryBindingImpl extends DataEntryBinding  {

    /**
     * No other layouts are included, so mapBindings gets null here and handles only the views in
     * this tree.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; indices run from 1 to 89 with none
     * repeated, leaving 0 for the root, so the array built from it needs 90 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step1, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.icon1, 3);
        sViewsWithIds.put(R.id.step2, 4);
        sViewsWithIds.put(R.id.txtCount, 5);
        sViewsWithIds.put(R.id.edtTitle, 6);
        sViewsWithIds.put(R.id.btnOkTitle, 7);
        sViewsWithIds.put(R.id.step3, 8);
        sViewsWithIds.put(R.id.txtProvince, 9);
        sViewsWithIds.put(R.id.iconCity, 10);
        sViewsWithIds.put(R.id.step4, 11);
        sViewsWithIds.put(R.id.txtCity, 12);
        sViewsWithIds.put(R.id.btnSelectCity, 13);
        sViewsWithIds.put(R.id.txtBtnSelectCity, 14);
        sViewsWithIds.put(R.id.enterWorkplaceRange, 15);
        sViewsWithIds.put(R.id.txtCountWorkplaceRange, 16);
        sViewsWithIds.put(R.id.edtWorkplaceRange, 17);
        sViewsWithIds.put(R.id.btnOkWorkPlace, 18);
        sViewsWithIds.put(R.id.step5, 19);
        sViewsWithIds.put(R.id.category, 20);
        sViewsWithIds.put(R.id.icon2, 21);
        sViewsWithIds.put(R.id.step6, 22);
        sViewsWithIds.put(R.id.txtJobCategory, 23);
        sViewsWithIds.put(R.id.btnJobCategory, 24);
        sViewsWithIds.put(R.id.txtBtnJobCategory, 25);
        sViewsWithIds.put(R.id.step7, 26);
        sViewsWithIds.put(R.id.txtCooperation, 27);
        sViewsWithIds.put(R.id.icon3, 28);
        sViewsWithIds.put(R.id.step8, 29);
        sViewsWithIds.put(R.id.recCooperation, 30);
        sViewsWithIds.put(R.id.btnOkCooperation, 31);
        sViewsWithIds.put(R.id.step9, 32);
        sViewsWithIds.put(R.id.gender, 33);
        sViewsWithIds.put(R.id.icon4, 34);
        sViewsWithIds.put(R.id.step10, 35);
        sViewsWithIds.put(R.id.recGender, 36);
        sViewsWithIds.put(R.id.step11, 37);
        sViewsWithIds.put(R.id.age, 38);
        sViewsWithIds.put(R.id.icon5, 39);
        sViewsWithIds.put(R.id.step12, 40);
        sViewsWithIds.put(R.id.txtAge, 41);
        sViewsWithIds.put(R.id.step13, 42);
        sViewsWithIds.put(R.id.marital, 43);
        sViewsWithIds.put(R.id.icon6, 44);
        sViewsWithIds.put(R.id.step14, 45);
        sViewsWithIds.put(R.id.recMaritalStatus, 46);
        sViewsWithIds.put(R.id.step15, 47);
        sViewsWithIds.put(R.id.education, 48);
        sViewsWithIds.put(R.id.icon7, 49);
        sViewsWithIds.put(R.id.step16, 50);
        sViewsWithIds.put(R.id.recEducation, 51);
        sViewsWithIds.put(R.id.step17, 52);
        sViewsWithIds.put(R.id.txtOkMilitary, 53);
        sViewsWithIds.put(R.id.icon8, 54);
        sViewsWithIds.put(R.id.step18, 55);
        sViewsWithIds.put(R.id.recMilitaryService, 56);
        sViewsWithIds.put(R.id.step19, 57);
        sViewsWithIds.put(R.id.txtOkFacility, 58);
        sViewsWithIds.put(R.id.icon10, 59);
        sViewsWithIds.put(R.id.step20, 60);
        sViewsWithIds.put(R.id.recFacility, 61);
        sViewsWithIds.put(R.id.btnOkFacility, 62);
        sViewsWithIds.put(R.id.step21, 63);
        sViewsWithIds.put(R.id.salary, 64);
        sViewsWithIds.put(R.id.btnHelp, 65);
        sViewsWithIds.put(R.id.icon9, 66);
        sViewsWithIds.put(R.id.step22, 67);
        sViewsWithIds.put(R.id.txtMinSalary, 68);
        sViewsWithIds.put(R.id.txtMaxSalary, 69);
        sViewsWithIds.put(R.id.seekBarSalary, 70);
        sViewsWithIds.put(R.id.btnOkSalary, 71);
        sViewsWithIds.put(R.id.txtBtnOkSalary, 72);
        sViewsWithIds.put(R.id.step23, 73);
        sViewsWithIds.put(R.id.txtHourWorkAd, 74);
        sViewsWithIds.put(R.id.icon11, 75);
        sViewsWithIds.put(R.id.step24, 76);
        sViewsWithIds.put(R.id.addHourWork, 77);
        sViewsWithIds.put(R.id.hoursWorkList, 78);
        sViewsWithIds.put(R.id.btnOkHoursWork, 79);
        sViewsWithIds.put(R.id.txtBtnOkHoursWork, 80);
        sViewsWithIds.put(R.id.step25, 81);
        sViewsWithIds.put(R.id.txtOkDescription, 82);
        sViewsWithIds.put(R.id.icon12, 83);
        sViewsWithIds.put(R.id.step26, 84);
        sViewsWithIds.put(R.id.btnOkDescription, 85);
        sViewsWithIds.put(R.id.txtBtnOkDescription, 86);
        sViewsWithIds.put(R.id.edtDescription, 87);
        sViewsWithIds.put(R.id.step27, 88);
        // btnOkFinal takes index 89, the highest in the table, which is why the public constructor
        // asks mapBindings for 90 slots (0 through 89).
        sViewsWithIds.put(R.id.btnOkFinal, 89);
    }
    /**
     * Root LinearLayout taken from slot 0 of the bindings array.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Builds the view array first: mapBindings searches the tree under root and stores each view
     * whose id appears in sViewsWithIds at its mapped index, with the root at 0. The count 90 must
     * stay one more than the largest index in the table.
     */
    public DataEntryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot, cast to its widget type, to the parent constructor in the parent's
     * parameter order rather than in index order; for example the first argument, bindings[77], is
     * the addHourWork view because the table maps that id to 77. A slot whose view type differs
     * from its cast throws ClassCastException while the binding is built. The 0 is the count of
     * observed local fields, matching onFieldChange, which watches none.
     */
    private DataEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[77]
            , (ir.ixviren.android.widget.MyText) bindings[38]
            , (android.widget.ImageView) bindings[65]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (ir.ixviren.android.widget.MyButtonAccent) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[85]
            , (ir.ixviren.android.widget.MyButtonAccent) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[89]
            , (androidx.cardview.widget.CardView) bindings[79]
            , (androidx.cardview.widget.CardView) bindings[71]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (ir.ixviren.android.widget.MyText) bindings[20]
            , (ir.ixviren.android.widget.MyEditText) bindings[87]
            , (ir.ixviren.android.widget.MyEditText) bindings[6]
            , (ir.ixviren.android.widget.MyEditText) bindings[17]
            , (ir.ixviren.android.widget.MyText) bindings[48]
            , (android.widget.LinearLayout) bindings[15]
            , (ir.ixviren.android.widget.MyText) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[10]
            , (ir.ixviren.android.widget.MyText) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (ir.ixviren.android.widget.MyText) bindings[64]
            , (com.fendano.rangeseekbar.RangeSeekBar) bindings[70]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (ir.ixviren.android.widget.MyText) bindings[41]
            , (ir.ixviren.android.widget.MyButtonAccent) bindings[25]
            , (ir.ixviren.android.widget.MyButtonAccent) bindings[86]
            , (ir.ixviren.android.widget.MyButtonAccent) bindings[80]
            , (ir.ixviren.android.widget.MyButtonAccent) bindings[72]
            , (ir.ixviren.android.widget.MyButtonAccent) bindings[14]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[12]
            , (ir.ixviren.android.widget.MyText) bindings[27]
            , (ir.ixviren.android.widget.MyText) bindings[5]
            , (ir.ixviren.android.widget.MyText) bindings[16]
            , (ir.ixviren.android.widget.MyText) bindings[74]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[23]
            , (ir.ixviren.android.widget.MyText) bindings[69]
            , (ir.ixviren.android.widget.MyText) bindings[68]
            , (ir.ixviren.android.widget.MyText) bindings[82]
            , (ir.ixviren.android.widget.MyText) bindings[58]
            , (ir.ixviren.android.widget.MyText) bindings[53]
            , (ir.ixviren.android.widget.MyText) bindings[9]
            , (ir.ixviren.android.widget.MyText) bindings[2]
            );
        // Slot 0 is the root of the mapped tree.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag now that the view has its slot in the array.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind it schedules sees a fully built
        // object; it also replaces the all-ones starting flag with 1.
        invalidateAll();
    }

    /**
     * Marks the binding dirty by setting bit 0, the only flag bit this class uses, then asks the
     * base class to schedule a rebind that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags happen under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set: true right after construction (flag 1), and false
     * once executeBindings has reset the flag to 0.
     */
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
     * Accepts any id and value and returns true without storing anything, since this class
     * declares no variable fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
