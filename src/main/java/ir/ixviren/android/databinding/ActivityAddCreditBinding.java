/*
 * Typed binding for the activity_add_credit layout, exposing twelve members. Most are views: a
 * card, an edit text, constraint and linear layouts, a Lottie animation view, a nested scroll
 * view, two image buttons, a recycler view and two text views. The last is the binding of an
 * included toolbar. Construction only stores the views handed in by a generated subclass, and the
 * static inflate and bind overloads create that subclass through ViewDataBinding for
 * R.layout.activity_add_credit.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class ActivityAddCreditBinding extends ViewDataBinding {
    public final CardView btnOk;
    public final MyEditText edtCustomCredit;
    public final ConstraintLayout inputGetCredit;
    public final LinearLayout lin;
    public final LottieAnimationView loaderBtnOk;
    public final NestedScrollView mainLayout;
    public final AppCompatImageButton negativePrice;
    public final AppCompatImageButton plusPrice;
    public final RecyclerView recAddCredit;
    /**
     * Binding of the included toolbar layout rather than a view.
     */
    public final ToolbarBinding toolbar;
    public final MyTextViewBold txtAmount;
    public final MyText txtBtnOk;

    /**
     * Arguments map to fields in declaration order. The two AppCompatImageButton parameters
     * compile in either order, so the first must be negativePrice and the second plusPrice.
     */
    protected ActivityAddCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, MyEditText myEditText, ConstraintLayout constraintLayout, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, NestedScrollView nestedScrollView, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, RecyclerView recyclerView, ToolbarBinding toolbarBinding, MyTextViewBold myTextViewBold, MyText myText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = cardView;
        this.edtCustomCredit = myEditText;
        this.inputGetCredit = constraintLayout;
        this.lin = linearLayout;
        this.loaderBtnOk = lottieAnimationView;
        this.mainLayout = nestedScrollView;
        this.negativePrice = appCompatImageButton;
        this.plusPrice = appCompatImageButton2;
        this.recAddCredit = recyclerView;
        this.toolbar = toolbarBinding;
        this.txtAmount = myTextViewBold;
        this.txtBtnOk = myText;
    }

    /**
     * Uses the default component set on DataBindingUtil; root supplies layout parameters and, when
     * attachToRoot is true, receives the view.
     */
    public static ActivityAddCreditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component; inflateInternal inflates the layout
     * and returns its binding.
     */
    @Deprecated
    public static ActivityAddCreditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityAddCreditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_credit, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view is returned unattached.
     */
    public static ActivityAddCreditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCreditBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityAddCreditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_credit, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_add_credit layout.
     */
    public static ActivityAddCreditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCreditBinding bind(View view, Object component) {
        return (ActivityAddCreditBinding) bind(component, view, R.layout.activity_add_credit);
    }
}
