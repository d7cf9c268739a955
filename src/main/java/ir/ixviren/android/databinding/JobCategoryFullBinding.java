/*
 * Typed view references for the job_category_full layout, plus the static entry points that create
 * them. Every inflate overload ends in inflateInternal with that layout id, either attaching the
 * result to a parent or returning it detached. bind wraps a view tree that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component. Subclasses hand
 * in the views through the protected constructor, which takes them in the same alphabetical order
 * as the fields.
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

public abstract class JobCategoryFullBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MyEditText edtSearch;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchRoot;

  @NonNull
  public final LinearLayout shadowBtn;

  @NonNull
  public final MyTextViewBold txtBtnOk;

  @NonNull
  public final MyTextViewBold txtTitle;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. Each view argument is
   * stored as-is in the final field of the same name, so argument order must match the subclass
   * call exactly.
   */
  protected JobCategoryFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnOk, ImageView btnRemove, ImageView close, MyEditText edtSearch, View line,
      LottieAnimationView loaderLottie, RelativeLayout mainLayout, RecyclerView recyclerView,
      LinearLayout searchRoot, LinearLayout shadowBtn, MyTextViewBold txtBtnOk,
      MyTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnRemove = btnRemove;
    this.close = close;
    this.edtSearch = edtSearch;
    this.line = line;
    this.loaderLottie = loaderLottie;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.searchRoot = searchRoot;
    this.shadowBtn = shadowBtn;
    this.txtBtnOk = txtBtnOk;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static JobCategoryFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // returned root view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static JobCategoryFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built for the inflated tree, so it must stay
    // job_category_full for the returned type to hold.
    return ViewDataBinding.<JobCategoryFullBinding>inflateInternal(inflater, R.layout.job_category_full, root, attachToRoot, component);
  }

  @NonNull
  public static JobCategoryFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static JobCategoryFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the view comes back detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<JobCategoryFullBinding>inflateInternal(inflater, R.layout.job_category_full, null, false, component);
  }

  /**
   * For a view tree that was already inflated from job_category_full, for example by a parent
   * layout.
   */
  public static JobCategoryFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JobCategoryFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so the view must come from job_category_full for this
    // cast to hold.
    return (JobCategoryFullBinding)bind(component, view, R.layout.job_category_full);
  }
}
