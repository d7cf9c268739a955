/*
 * Typed binding for the activity_about_us layout, holding its card button, progress bar, scroll
 * view and three text views, plus the binding of an included toolbar layout. The inflate overloads
 * and bind all resolve the concrete class through ViewDataBinding for R.layout.activity_about_us.
 * They use the default component unless one is passed.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    public final CardView btnCall;
    public final ProgressBar loader;
    public final ScrollView main;
    /**
     * Nested binding for the included toolbar, not a view; its views are reached through that
     * binding.
     */
    public final ToolbarBinding toolbar;
    public final MyTextViewBold txtBtnOk;
    public final MyText txtDescription;
    public final MyTextViewBold txtTitle;

    /**
     * The two MyTextViewBold parameters are easy to swap: the first becomes txtBtnOk and the last
     * becomes txtTitle. _localFieldCount tells the base class how many observed objects the
     * subclass tracks.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ProgressBar progressBar, ScrollView scrollView, ToolbarBinding toolbarBinding, MyTextViewBold myTextViewBold, MyText myText, MyTextViewBold myTextViewBold2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = cardView;
        this.loader = progressBar;
        this.main = scrollView;
        this.toolbar = toolbarBinding;
        this.txtBtnOk = myTextViewBold;
        this.txtDescription = myText;
        this.txtTitle = myTextViewBold2;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }

    /**
     * Passes a null parent, so the returned view is unattached.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_about_us.
     */
    public static ActivityAboutUsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(View view, Object component) {
        return (ActivityAboutUsBinding) bind(component, view, R.layout.activity_about_us);
    }
}
