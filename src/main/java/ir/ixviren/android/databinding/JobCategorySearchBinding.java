/*
 * Typed references to the views of the job_category_search layout, with static factories that
 * inflate or bind it. The inflate overloads all reach inflateInternal with the job_category_search
 * layout id. bind wraps a tree that is already inflated. Variants without a component use
 * DataBindingUtil's default. No field holds the root container; callers reach it through getRoot
 * from ViewDataBinding. Subclasses pass the nine views to the protected constructor in
 * alphabetical field order.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class JobCategorySearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final MyEditText edtSearch;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shadowBtn;

  @NonNull
  public final MyTextViewBold txtBtnOk;

  @NonNull
  public final MyTextViewBold txtEmpty;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Every other argument
   * is stored unchanged in the field of the same name, so the subclass must pass the views in this
   * order.
   */
  protected JobCategorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnOk, ImageView btnSearch, MyEditText edtSearch, LinearLayout linTitle,
      LottieAnimationView loaderLottie, RecyclerView recyclerView, LinearLayout shadowBtn,
      MyTextViewBold txtBtnOk, MyTextViewBold txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.linTitle = linTitle;
    this.loaderLottie = loaderLottie;
    this.recyclerView = recyclerView;
    this.shadowBtn = shadowBtn;
    this.txtBtnOk = txtBtnOk;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public static JobCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static JobCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates job_category_search specifically, which is what makes the cast to this type valid.
    return ViewDataBinding.<JobCategorySearchBinding>inflateInternal(inflater, R.layout.job_category_search, root, attachToRoot, component);
  }

  @NonNull
  public static JobCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static JobCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached view with no parent layout params.
    return ViewDataBinding.<JobCategorySearchBinding>inflateInternal(inflater, R.layout.job_category_search, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from job_category_search, using the default component.
   */
  public static JobCategorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JobCategorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout id, so the view must come from job_category_search for
    // the cast to hold.
    return (JobCategorySearchBinding)bind(component, view, R.layout.job_category_search);
  }
}
