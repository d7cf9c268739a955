/*
 * Concrete binding for the full job-category layout, which adds a search row to the basic category
 * screen. A static table assigns eleven view ids to array slots 1 to 11, and mapBindings fills a
 * twelve-slot array from the root. The private constructor forwards the slots to the parent
 * fields, and a single dirty flag, guarded by the instance lock, records whether a binding pass is
 * due.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.ixviren.android.R;

public class JobCategoryFullBindingImpl extends JobCategoryFullBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the table order, not the field order. For example searchRoot is 6,
        // edtSearch 7, btnRemove 8 and btnOk 9, and each must match the index cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.shadowBtn, 5);
        sViewsWithIds.put(R.id.searchRoot, 6);
        sViewsWithIds.put(R.id.edtSearch, 7);
        sViewsWithIds.put(R.id.btnRemove, 8);
        sViewsWithIds.put(R.id.btnOk, 9);
        sViewsWithIds.put(R.id.txtBtnOk, 10);
        sViewsWithIds.put(R.id.loaderLottie, 11);
    }

    public JobCategoryFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private JobCategoryFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the first one is btnOk
        // taken from bindings[9], and the root in bindings[0] fills mainLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (ir.ixviren.android.widget.MyEditText) bindings[7]
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[10]
            , (ir.ixviren.android.widget.MyTextViewBold) bindings[2]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this layout has no bound variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so that writes from invalidateAll or executeBindings on other
            // threads are seen.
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
            // The pass has nothing to apply, so it only clears the flag, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All-ones until the constructor calls invalidateAll, so early checks report pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
