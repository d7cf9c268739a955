/*
 * Builds the view binding for the CV screen layout. A static table gives each identified view a
 * slot index, and the data binding runtime fills a 92-slot array from the inflated tree. The
 * constructor then casts those slots into the typed fields of FragmentCvBinding. The layout
 * includes a toolbar layout whose own binding sits in slot 1 and is the one observed field. A long
 * of dirty bits records whether this binding or the toolbar needs a pass: invalidateAll and
 * onChangeToolbar set bits, and executeBindings clears them and runs the toolbar's pending
 * bindings. No layout variables exist, so a pass writes nothing to this layout's own views.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

/**
 * Instances come from the two-argument public constructor, which performs the single mapping of
 * the view tree; every field in the superclass is taken from that one array.
 */
public class FragmentCvBindingImpl extends FragmentCvBinding {

    /**
     * Describes the layouts pulled in with include tags; it is built once in the static block and
     * passed to mapBindings so that the included root gets its own binding object instead of a
     * plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to the slot in the bindings array where mapBindings stores that
     * view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 92 matches the slot count passed to mapBindings: slot 0 is the root, slot 1 the
        // toolbar include, and slots 2 to 91 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(92);
        // Under the view in slot 0, the include tagged "toolbar" is inflated from R.layout.toolbar
        // and its binding is stored in slot 1; the three arrays are parallel, with one entry per
        // include.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay unique and below 92, because the constructor reads each slot by
        // these numbers. For example, ageLoader is put at 56, and bindings[56] is the first view
        // argument passed to super. Renumbering an entry here without changing the matching cast
        // would hand a view to the wrong field or fail the cast.
        sViewsWithIds.put(R.id.txtRequired, 2);
        sViewsWithIds.put(R.id.card0, 3);
        sViewsWithIds.put(R.id.showResume, 4);
        sViewsWithIds.put(R.id.cardSms, 5);
        sViewsWithIds.put(R.id.sendSms, 6);
        sViewsWithIds.put(R.id.card1, 7);
        sViewsWithIds.put(R.id.edtLastName, 8);
        sViewsWithIds.put(R.id.edtName, 9);
        sViewsWithIds.put(R.id.btnEditName, 10);
        sViewsWithIds.put(R.id.userNameLoader, 11);
        sViewsWithIds.put(R.id.txtBtnEditName, 12);
        sViewsWithIds.put(R.id.card2, 13);
        sViewsWithIds.put(R.id.btnEditEmail, 14);
        sViewsWithIds.put(R.id.userEmailLoader, 15);
        sViewsWithIds.put(R.id.txtBtnEditEmail, 16);
        sViewsWithIds.put(R.id.edtEmail, 17);
        sViewsWithIds.put(R.id.card3, 18);
        sViewsWithIds.put(R.id.bg1, 19);
        sViewsWithIds.put(R.id.lin, 20);
        sViewsWithIds.put(R.id.recGender, 21);
        sViewsWithIds.put(R.id.cardMarital, 22);
        sViewsWithIds.put(R.id.bg2, 23);
        sViewsWithIds.put(R.id.recMarital, 24);
        sViewsWithIds.put(R.id.cardCity, 25);
        sViewsWithIds.put(R.id.bg3, 26);
        sViewsWithIds.put(R.id.btnCity, 27);
        sViewsWithIds.put(R.id.txtCity, 28);
        sViewsWithIds.put(R.id.card4, 29);
        sViewsWithIds.put(R.id.bg4, 30);
        sViewsWithIds.put(R.id.btnSelectCity, 31);
        sViewsWithIds.put(R.id.tableUserCity, 32);
        sViewsWithIds.put(R.id.txtTitleUserCity, 33);
        sViewsWithIds.put(R.id.card5, 34);
        sViewsWithIds.put(R.id.bg5, 35);
        sViewsWithIds.put(R.id.btnSelectJobCategory, 36);
        sViewsWithIds.put(R.id.tableJobCategory, 37);
        sViewsWithIds.put(R.id.txtTitleJobCategory, 38);
        sViewsWithIds.put(R.id.card7, 39);
        sViewsWithIds.put(R.id.bg6, 40);
        sViewsWithIds.put(R.id.btnDegreeOfEducation, 41);
        sViewsWithIds.put(R.id.txtEducation, 42);
        sViewsWithIds.put(R.id.cardHourWork, 43);
        sViewsWithIds.put(R.id.bg7, 44);
        sViewsWithIds.put(R.id.btnHourWork, 45);
        sViewsWithIds.put(R.id.recHourWork, 46);
        sViewsWithIds.put(R.id.txtHourWork, 47);
        sViewsWithIds.put(R.id.cardMilitary, 48);
        sViewsWithIds.put(R.id.bg9, 49);
        sViewsWithIds.put(R.id.recMilitary, 50);
        sViewsWithIds.put(R.id.cardAge, 51);
        sViewsWithIds.put(R.id.bg10, 52);
        sViewsWithIds.put(R.id.txtAge, 53);
        sViewsWithIds.put(R.id.seekBarAge, 54);
        sViewsWithIds.put(R.id.btnSelectAge, 55);
        sViewsWithIds.put(R.id.ageLoader, 56);
        sViewsWithIds.put(R.id.txtBtnAge, 57);
        sViewsWithIds.put(R.id.card8, 58);
        sViewsWithIds.put(R.id.bg11, 59);
        sViewsWithIds.put(R.id.btnOkCooperation, 60);
        sViewsWithIds.put(R.id.cooperationLoader, 61);
        sViewsWithIds.put(R.id.txtBtnOkCooperation, 62);
        sViewsWithIds.put(R.id.recCooperation, 63);
        sViewsWithIds.put(R.id.card9, 64);
        sViewsWithIds.put(R.id.bg12, 65);
        sViewsWithIds.put(R.id.txtMinSalary, 66);
        sViewsWithIds.put(R.id.seekBarSalary, 67);
        sViewsWithIds.put(R.id.btnSelectWage, 68);
        sViewsWithIds.put(R.id.wageLoader, 69);
        sViewsWithIds.put(R.id.txtBtnWage, 70);
        sViewsWithIds.put(R.id.cardSkill, 71);
        sViewsWithIds.put(R.id.btnAddSkill, 72);
        sViewsWithIds.put(R.id.recSkill, 73);
        sViewsWithIds.put(R.id.txtTitleSkill, 74);
        sViewsWithIds.put(R.id.skillLoader, 75);
        sViewsWithIds.put(R.id.cardWorkExperience, 76);
        sViewsWithIds.put(R.id.btnSelectWorkExperience, 77);
        sViewsWithIds.put(R.id.tableWorkExperience, 78);
        sViewsWithIds.put(R.id.txtTitleWorkExperience, 79);
        sViewsWithIds.put(R.id.cardEducation, 80);
        sViewsWithIds.put(R.id.btnSelectEducation, 81);
        sViewsWithIds.put(R.id.tableEducation, 82);
        sViewsWithIds.put(R.id.txtTitleEducation, 83);
        sViewsWithIds.put(R.id.card10, 84);
        sViewsWithIds.put(R.id.btnEditBio, 85);
        sViewsWithIds.put(R.id.btnOkDescription, 86);
        sViewsWithIds.put(R.id.bioLoader, 87);
        sViewsWithIds.put(R.id.txtBtnBio, 88);
        sViewsWithIds.put(R.id.layoutEdtBio, 89);
        sViewsWithIds.put(R.id.edtDescription, 90);
        sViewsWithIds.put(R.id.txtBio, 91);
    }

    /**
     * Used when the layout is inflated or bound. mapBindings walks root once and fills a
     * 92-element array using the two static tables, and the private constructor consumes that
     * array.
     */
    public FragmentCvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    /**
     * Separate from the public constructor so the array produced by mapBindings can be passed to
     * super within the same constructor call chain.
     */
    private FragmentCvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar binding, which
        // onFieldChange knows as local field 0. The casts are positional, so their order must
        // match the FragmentCvBinding constructor parameters exactly; for example, the second
        // argument, bindings[19], is the bg1 view.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[56]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[49]
            , (com.airbnb.lottie.LottieAnimationView) bindings[87]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[72]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[27]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[41]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[85]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[60]
            , (androidx.cardview.widget.CardView) bindings[86]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[31]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[81]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[68]
            , (ir.ixviren.android.widget.MyButtonSmale) bindings[77]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[84]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[64]
            , (androidx.cardview.widget.CardView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[80]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[71]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[76]
            , (com.airbnb.lottie.LottieAnimationView) bindings[61]
            , (ir.ixviren.android.widget.MyEditText) bindings[90]
            , (ir.ixviren.android.widget.MyEditText) bindings[17]
            , (ir.ixviren.android.widget.MyEditText) bindings[8]
            , (ir.ixviren.android.widget.MyEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (android.widget.SeekBar) bindings[54]
            , (android.widget.SeekBar) bindings[67]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[6]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[75]
            , (android.widget.TableLayout) bindings[82]
            , (android.widget.TableLayout) bindings[37]
            , (android.widget.TableLayout) bindings[32]
            , (android.widget.TableLayout) bindings[78]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[1]
            , (ir.ixviren.android.widget.MyText) bindings[53]
            , (ir.ixviren.android.widget.MyText) bindings[91]
            , (ir.ixviren.android.widget.MyText) bindings[57]
            , (ir.ixviren.android.widget.MyText) bindings[88]
            , (ir.ixviren.android.widget.MyText) bindings[16]
            , (ir.ixviren.android.widget.MyText) bindings[12]
            , (ir.ixviren.android.widget.MyText) bindings[62]
            , (ir.ixviren.android.widget.MyText) bindings[70]
            , (ir.ixviren.android.widget.MyText) bindings[28]
            , (ir.ixviren.android.widget.MyText) bindings[42]
            , (ir.ixviren.android.widget.MyText) bindings[47]
            , (ir.ixviren.android.widget.MyText) bindings[66]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[83]
            , (ir.ixviren.android.widget.MyText) bindings[38]
            , (ir.ixviren.android.widget.MyText) bindings[74]
            , (ir.ixviren.android.widget.MyText) bindings[33]
            , (ir.ixviren.android.widget.MyText) bindings[79]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[69]
            );
        // mainLayout is the root from slot 0; clearing its plain tag removes the marker that
        // mapping relied on, leaving the tag free for other use.
        this.mainLayout.setTag(null);
        // Links the toolbar binding to this one as its containing binding, so a rebind the toolbar
        // requests is scheduled through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; without this call, the toolbar's
        // initial bindings would wait for an outside trigger.
        invalidateAll();
    }

    /**
     * The dirty field starts with every bit set (0xffffffffffffffff); the constructor's call here
     * replaces that with 0x2. The invalidation is then forwarded to the toolbar and a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending toolbar bit 0x1 is dropped here, which loses
                // nothing because the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any dirty bit of this binding is set or if the toolbar still has pending
     * work.
     */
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

    /**
     * The layout declares no variables, so nothing is stored and the method reports true for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The included toolbar binding receives the same owner, so both bindings observe under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes. localFieldId 0 is the toolbar; any other id returns
     * false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The parameter named Toolbar is not read; only fieldId decides the result.
     */
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole toolbar binding changed: bit 0x1 is set and true is returned
            // so a rebind follows. Any specific field id falls through to false.
            case ir.ixviren.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dirty bits are cleared before the work, so a change that arrives during the pass sets fresh
     * bits and schedules another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass; this is the only work the pass
        // performs.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
