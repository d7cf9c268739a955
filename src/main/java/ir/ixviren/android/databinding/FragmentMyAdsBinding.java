/*
 * Declares the typed fields for the fragment_my_ads layout and static helpers that inflate or bind
 * that layout through the data binding runtime. The included toolbar is exposed as its own
 * ToolbarBinding rather than as a view. The protected constructor assigns the fields once; the
 * concrete subclass calls it with views already cast from the mapped array.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;

public abstract class FragmentMyAdsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View customSnackBar;

  @NonNull
  public final LottieAnimationView loaderLottie;

  /**
   * The root of the layout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding for the included toolbar layout; the toolbar's views are reached through this object's
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtEmpty;

  /**
   * Parameters are matched by position, so the subclass must pass its casts in this exact order.
   */
  protected FragmentMyAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View customSnackBar, LottieAnimationView loaderLottie, RelativeLayout mainLayout,
      RecyclerView recyclerView, ToolbarBinding toolbar, MyText txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSnackBar = customSnackBar;
    this.loaderLottie = loaderLottie;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtEmpty = txtEmpty;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_my_ads fixes which layout is inflated; the component is passed on to the
    // runtime unchanged.
    return ViewDataBinding.<FragmentMyAdsBinding>inflateInternal(inflater, R.layout.fragment_my_ads, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAdsBinding>inflateInternal(inflater, R.layout.fragment_my_ads, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentMyAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id and cast to this layout's type.
    return (FragmentMyAdsBinding)bind(component, view, R.layout.fragment_my_ads);
  }
}
