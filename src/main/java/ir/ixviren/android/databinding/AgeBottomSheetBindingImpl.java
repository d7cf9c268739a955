/*
 * Binds the age bottom-sheet layout. The root linear layout is slot 0, seven views found by id
 * fill slots 1 to 7, and there are no includes. Nothing is observed and no variables are held, so
 * binding comes down to a single dirty bit. invalidateAll sets that bit, and the executeBindings
 * pass that requestRebind schedules clears it.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AgeBottomSheetBindingImpl extends AgeBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.txtTitle, 1);
        sViewsWithIds.put(ir.ixviren.android.R.id.line, 2);
        sViewsWithIds.put(ir.ixviren.android.R.id.max, 3);
        sViewsWithIds.put(ir.ixviren.android.R.id.min, 4);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOk, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtBtnOk, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderLottie, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AgeBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AgeBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is max and slot 4 is min, passed max before min because that is the order the
        // parent constructor's parameters use.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.NumberPicker) bindings[4]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[6]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings reports work until the first
                // executeBindings pass clears it.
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
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions or child bindings are
            // attached.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
