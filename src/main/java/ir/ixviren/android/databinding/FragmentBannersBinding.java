/*
 * Declares public, typed references to the views of the fragment_banners layout and the static
 * ways to obtain a binding of it. One reference, toolbar, is a child binding of an included
 * layout; the rest are plain views. The inflate overloads inflate that layout through the binding
 * library, and bind attaches to a view already inflated from it. A concrete subclass locates and
 * casts the views and passes them to the protected constructor. Every field is final, so the
 * references are fixed for the binding's life.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.CustomSliderCircle;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;

public abstract class FragmentBannersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * btnFilter, btnFilterRec, btnSearch and btnSearchRec are four distinct FloatingActionButtons,
   * each with its own slot.
   */
  @NonNull
  public final FloatingActionButton btnFilter;

  @NonNull
  public final FloatingActionButton btnFilterRec;

  @NonNull
  public final FloatingActionButton btnSearch;

  @NonNull
  public final FloatingActionButton btnSearchRec;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View customSnackBar;

  @NonNull
  public final MyEditText edtSearch;

  /**
   * filterCount and filterCountRec are separate CardViews.
   */
  @NonNull
  public final CardView filterCount;

  @NonNull
  public final CardView filterCountRec;

  /**
   * A RelativeLayout in slot 2 of the subclass's lookup. It is the container that holds the
   * included toolbar layout.
   */
  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final LottieAnimationView loaderLottie;

  /**
   * The root view of the layout, filled from slot 0 by the subclass.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView rec;

  /**
   * Two separate refresh layouts, recRefresh and refresh. Each wraps its own list: rec and
   * recyclerView.
   */
  @NonNull
  public final SwipeRefreshLayout recRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout shadow;

  @NonNull
  public final LinearLayout shadowLinSearch;

  @NonNull
  public final ViewPager2 slider;

  /**
   * A project widget class, not a platform view.
   */
  @NonNull
  public final CustomSliderCircle sliderCircle;

  /**
   * A child binding, not a view. Its views are reached through it, and the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtEmpty;

  /**
   * txtEmpty and txtEmpty2 are distinct MyText views.
   */
  @NonNull
  public final MyText txtEmpty2;

  /**
   * Parameters follow the fields' alphabetical order, not the layout's slot order, and the
   * subclass must pass its casts in exactly this order. _localFieldCount tells the parent how many
   * observed fields are tracked.
   */
  protected FragmentBannersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FloatingActionButton btnFilter, FloatingActionButton btnFilterRec,
      FloatingActionButton btnSearch, FloatingActionButton btnSearchRec,
      CollapsingToolbarLayout collapsing, View customSnackBar, MyEditText edtSearch,
      CardView filterCount, CardView filterCountRec, RelativeLayout lin, LinearLayout linSearch,
      LottieAnimationView loaderLottie, RelativeLayout main, CoordinatorLayout mainLayout,
      RecyclerView rec, SwipeRefreshLayout recRefresh, RecyclerView recyclerView,
      SwipeRefreshLayout refresh, LinearLayout shadow, LinearLayout shadowLinSearch,
      ViewPager2 slider, CustomSliderCircle sliderCircle, ToolbarBinding toolbar, MyText txtEmpty,
      MyText txtEmpty2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnFilter = btnFilter;
    this.btnFilterRec = btnFilterRec;
    this.btnSearch = btnSearch;
    this.btnSearchRec = btnSearchRec;
    this.collapsing = collapsing;
    this.customSnackBar = customSnackBar;
    this.edtSearch = edtSearch;
    this.filterCount = filterCount;
    this.filterCountRec = filterCountRec;
    this.lin = lin;
    this.linSearch = linSearch;
    this.loaderLottie = loaderLottie;
    this.main = main;
    this.mainLayout = mainLayout;
    this.rec = rec;
    this.recRefresh = recRefresh;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.shadow = shadow;
    this.shadowLinSearch = shadowLinSearch;
    this.slider = slider;
    this.sliderCircle = sliderCircle;
    this.toolbar = toolbar;
    this.txtEmpty = txtEmpty;
    this.txtEmpty2 = txtEmpty2;
  }

  @NonNull
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentBannersBinding>inflateInternal(inflater, R.layout.fragment_banners, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, attachToRoot must be false, because there is nothing to attach to.
    return ViewDataBinding.<FragmentBannersBinding>inflateInternal(inflater, R.layout.fragment_banners, null, false, component);
  }

  public static FragmentBannersBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBannersBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call is keyed by the fragment_banners layout id, and its result is cast to this
    // type.
    return (FragmentBannersBinding)bind(component, view, R.layout.fragment_banners);
  }
}
