/*
 * Binds the advertise-registration layout by mapping it into 19 slots. The root container is at 0
 * and an inner linear layout at 1 hosts two includes. The toolbar include is at 2, the
 * image_select and upload_image_item includes are at 3 and 4, and id-tagged views fill 5 to 18.
 * One dirty-flag word holds a bit for each included binding plus a general bit. When an include
 * reports a change, onFieldChange sets that include's bit; executeBindings clears the whole word
 * and rebinds all three includes. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass through to the three child bindings.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvertiseRegisterFragmentBindingImpl extends AdvertiseRegisterFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 19 matches the slot count later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {ir.ixviren.android.R.layout.toolbar});
        // The tag, slot and layout arrays are parallel, so the inner layout at slot 1 gets
        // image_select in slot 3 and upload_image_item in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"image_select", "upload_image_item"},
            new int[] {3, 4},
            new int[] {ir.ixviren.android.R.layout.image_select,
                ir.ixviren.android.R.layout.upload_image_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.ixviren.android.R.id.mainLayout, 5);
        sViewsWithIds.put(ir.ixviren.android.R.id.selectCategory, 6);
        sViewsWithIds.put(ir.ixviren.android.R.id.categoryTitle, 7);
        sViewsWithIds.put(ir.ixviren.android.R.id.selectCity, 8);
        sViewsWithIds.put(ir.ixviren.android.R.id.cityTitle, 9);
        sViewsWithIds.put(ir.ixviren.android.R.id.imageList, 10);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtTitle, 11);
        sViewsWithIds.put(ir.ixviren.android.R.id.edtDesc, 12);
        sViewsWithIds.put(ir.ixviren.android.R.id.selectContact, 13);
        sViewsWithIds.put(ir.ixviren.android.R.id.recCallItem, 14);
        sViewsWithIds.put(ir.ixviren.android.R.id.btnOk, 15);
        sViewsWithIds.put(ir.ixviren.android.R.id.txtBtnOk, 16);
        sViewsWithIds.put(ir.ixviren.android.R.id.loaderBtnOk, 17);
        sViewsWithIds.put(ir.ixviren.android.R.id.loader, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AdvertiseRegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdvertiseRegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives room for field ids 0, 1 and 2, the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[15]
            , (ir.ixviren.android.widget.MyText) bindings[7]
            , (ir.ixviren.android.widget.MyText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ir.ixviren.android.widget.MyEditText) bindings[12]
            , (ir.ixviren.android.widget.MyEditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (ir.ixviren.android.databinding.UploadImageItemBinding) bindings[4]
            , (ir.ixviren.android.databinding.ImageSelectBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (ir.ixviren.android.widget.MyText) bindings[6]
            , (ir.ixviren.android.widget.MyText) bindings[8]
            , (ir.ixviren.android.widget.MyText) bindings[13]
            , (ir.ixviren.android.databinding.ToolbarBinding) bindings[2]
            , (ir.ixviren.android.widget.MyText) bindings[16]
            );
        this.container.setTag(null);
        // All three includes are registered as contained bindings; the toolbar is registered after
        // mboundView1 is taken from slot 1.
        setContainedBinding(this.linImgOriginal);
        setContainedBinding(this.linSelectImgOriginal);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the general bit; the three include bits stay clear because each include
                // is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        linSelectImgOriginal.invalidateAll();
        linImgOriginal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this word or any include has work, checking the toolbar first and
        // stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (linSelectImgOriginal.hasPendingBindings()) {
            return true;
        }
        if (linImgOriginal.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        linSelectImgOriginal.setLifecycleOwner(lifecycleOwner);
        linImgOriginal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 fall through and return false, leaving the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ir.ixviren.android.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLinImgOriginal((ir.ixviren.android.databinding.UploadImageItemBinding) object, fieldId);
            case 2 :
                return onChangeLinSelectImgOriginal((ir.ixviren.android.databinding.ImageSelectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ir.ixviren.android.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 of an include marks this binding dirty; for example, a toolbar report
        // with id 0 turns 0x0 into 0x1, and a later report from linImgOriginal makes it 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinImgOriginal(ir.ixviren.android.databinding.UploadImageItemBinding LinImgOriginal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinSelectImgOriginal(ir.ixviren.android.databinding.ImageSelectBinding LinSelectImgOriginal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The word is cleared under the lock before the children rebind, so a change reported
            // while they run sets a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        // Children rebind in this order: toolbar, image selector, then uploaded image.
        executeBindingsOn(toolbar);
        executeBindingsOn(linSelectImgOriginal);
        executeBindingsOn(linImgOriginal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): linImgOriginal
        flag 2 (0x4L): linSelectImgOriginal
        flag 3 (0x8L): null
    flag mapping end*/
}
