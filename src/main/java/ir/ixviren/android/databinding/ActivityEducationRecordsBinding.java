/*
 * Declares the view handles of the education-records layout, plus the factories that create the
 * binding. The handles include a RecyclerView, a Lottie loader, an OK button with its text, an
 * add-item text and the included toolbar binding. Each public final field is set once in the
 * protected constructor from arguments passed by the generated subclass. The inflate overloads
 * load R.layout.activity_education_records through ViewDataBinding.inflateInternal, and bind wraps
 * an existing view; the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEducationRecordsBinding extends ViewDataBinding {
    public final ir.ixviren.android.widget.MyTextViewBold btnAddItem;
    public final android.widget.RelativeLayout btnOk;
    public final android.widget.LinearLayout lin;
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The included toolbar is held as its own binding, and its views are reached through it.
     */
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    public final ir.ixviren.android.widget.MyText txtBtnOk;
    protected ActivityEducationRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.ixviren.android.widget.MyTextViewBold btnAddItem
        , android.widget.RelativeLayout btnOk
        , android.widget.LinearLayout lin
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyText txtBtnOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddItem = btnAddItem;
        this.btnOk = btnOk;
        this.lin = lin;
        this.loaderLottie = loaderLottie;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtBtnOk = txtBtnOk;
    }
    /**
     * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
     * parameters and the caller attaches the view.
     */
    public static ActivityEducationRecordsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityEducationRecordsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityEducationRecordsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_education_records, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must place the returned root view itself.
     */
    public static ActivityEducationRecordsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityEducationRecordsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityEducationRecordsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_education_records, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_education_records rather than inflating a new
     * tree.
     */
    public static ActivityEducationRecordsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityEducationRecordsBinding bind(android.view.View view, Object component) {
        return (ActivityEducationRecordsBinding)bind(component, view, ir.ixviren.android.R.layout.activity_education_records);
    }
}
