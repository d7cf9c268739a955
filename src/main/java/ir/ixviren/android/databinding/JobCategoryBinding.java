/*
 * Exposes the job_category layout's nine views as final fields. These include a RecyclerView, a
 * Lottie loader, a close ImageView, a RelativeLayout named btnOk with its bold label, a bold
 * title, a main RelativeLayout, a LinearLayout named shadowBtn and a plain View named line. Each
 * inflate and bind overload ends in inflateInternal or bind with R.layout.job_category, which
 * builds the concrete binding that calls the protected constructor. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class JobCategoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final android.widget.RelativeLayout mainLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout shadowBtn;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtBtnOk;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

    /**
     * Fields are filled from the arguments in order. btnOk and mainLayout share a type, as do
     * txtBtnOk and txtTitle, so swapping either pair would compile but would bind the wrong views.
     */
    protected JobCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnOk
        , android.widget.ImageView close
        , android.view.View line
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , android.widget.RelativeLayout mainLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout shadowBtn
        , ir.ixviren.android.widget.MyTextViewBold txtBtnOk
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.close = close;
        this.line = line;
        this.loaderLottie = loaderLottie;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.shadowBtn = shadowBtn;
        this.txtBtnOk = txtBtnOk;
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static JobCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the new root view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JobCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks the binding class from the layout id.
        return (JobCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.job_category, root, attachToRoot, component);
    }
    @NonNull
    public static JobCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JobCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the root view itself.
        return (JobCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.job_category, null, false, component);
    }
    public static JobCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JobCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated job_category layout.
        return (JobCategoryBinding)bind(component, view, R.layout.job_category);
    }
}
