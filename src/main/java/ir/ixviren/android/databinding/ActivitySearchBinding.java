/*
 * Exposes the views of the activity_search layout as typed, non-null fields, including the
 * included toolbar's binding. Static methods inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind, both
 * with R.layout.activity_search, and cast the result to this type. The protected constructor
 * stores the views a subclass passes in.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ir.ixviren.android.widget.MyEditText edtSearch;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The included toolbar's binding object; its views are reached through it, not through this
     * layout.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtEmpty;

    /**
     * Arguments are assigned by position to same-named fields, and _localFieldCount goes to the
     * base class.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.ixviren.android.widget.MyEditText edtSearch
        , com.airbnb.lottie.LottieAnimationView loading
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyText txtEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtEmpty = txtEmpty;
    }
    /**
     * Uses the default component. attachToRoot chooses between adding the tree to root and only
     * taking layout parameters from it.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root stays detached.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_search instead of inflating a new one.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
