/*
 * Concrete binding for activity_about_us that owns no variables but observes the included toolbar
 * binding as local field 0. mapBindings fills eight slots, with slot 1 holding a ToolbarBinding
 * built from the include, and this binding becomes the toolbar's container. Invalidation, pending
 * checks, the lifecycle owner and binding execution are each forwarded to the toolbar, so the pair
 * stays in step.
 */
package ir.ixviren.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit value 1 marks a toolbar change and bit value 2 marks a full invalidation; -1 covers both
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The include tagged toolbar inside the root (slot 0) is bound into slot 1 using
        // R.layout.toolbar; the array size of 8 matches the count passed to mapBindings.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtDescription, 4);
        sViewsWithIds.put(R.id.btnCall, 5);
        sViewsWithIds.put(R.id.txtBtnOk, 6);
        sViewsWithIds.put(R.id.loader, 7);
    }

    public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the toolbar is watched as field 0; bindings[6]
        // becomes txtBtnOk and bindings[3] becomes txtTitle.
        super(bindingComponent, root, 1, (CardView) bindings[5], (ProgressBar) bindings[7], (ScrollView) bindings[2], (ToolbarBinding) bindings[1], (MyTextViewBold) bindings[6], (MyText) bindings[4], (MyTextViewBold) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebinds go through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; even when they are clear, pending work in the toolbar still
        // makes this return true.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // Only fieldId 0, the BR._all id, marks the toolbar dirty; for example, flags of 2 become
        // 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
