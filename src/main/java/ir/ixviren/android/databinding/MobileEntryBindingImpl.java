/*
 * Wires the mobile-entry screen's views into the binding object. A static table gives each view id
 * an index, mapBindings fills a 19-slot array from the inflated root, and the private constructor
 * casts those slots and hands them to the parent class. Binding state is one dirty-flag word
 * guarded by the object's lock. invalidateAll sets that word and asks for a rebind, and
 * executeBindings clears it without writing to any view, so this class only exposes the views.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public class MobileEntryBindingImpl extends MobileEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
     * ScrollView, so the ids use 1 to 18. For example, R.id.btnOk maps to 4, and bindings[4]
     * becomes the fourth view passed to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linRadioPhone, 1);
        sViewsWithIds.put(R.id.txtMobile, 2);
        sViewsWithIds.put(R.id.radioPhone, 3);
        sViewsWithIds.put(R.id.btnOk, 4);
        sViewsWithIds.put(R.id.linRadioChangePhone, 5);
        sViewsWithIds.put(R.id.radioChangePhone, 6);
        sViewsWithIds.put(R.id.linPhone, 7);
        sViewsWithIds.put(R.id.edtGetPhone, 8);
        sViewsWithIds.put(R.id.btnOkPhone, 9);
        sViewsWithIds.put(R.id.loaderBtnOkPhone, 10);
        sViewsWithIds.put(R.id.linVerificationCode, 11);
        sViewsWithIds.put(R.id.edtGetCode, 12);
        sViewsWithIds.put(R.id.btnEditPhone, 13);
        sViewsWithIds.put(R.id.btnOkVerificationCode, 14);
        sViewsWithIds.put(R.id.loaderBtnOkConfirmCode, 15);
        sViewsWithIds.put(R.id.recCallItem, 16);
        sViewsWithIds.put(R.id.btnAddItemCall, 17);
        sViewsWithIds.put(R.id.btnNextStep, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending from construction; the
     * constructor then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public MobileEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids in sViewsWithIds, so this count must stay above the
        // largest index there, which is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MobileEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (ir.ixviren.android.widget.MyEditText) bindings[12]
            , (ir.ixviren.android.widget.MyEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (ir.ixviren.android.widget.MyText) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled, even though executeBindings writes
        // no values.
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
            mDirtyFlags = 0;
        }
    }
}
