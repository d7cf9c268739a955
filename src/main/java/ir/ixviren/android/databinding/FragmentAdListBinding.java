/*
 * Holds typed references to the views of the fragment_ad_list layout that carry ids. Among them
 * are an edit text, two RecyclerViews, a SwipeRefreshLayout and a ViewPager2, and no included
 * binding. A subclass constructor hands over the views already found and cast, and this
 * constructor stores them as final fields. The static inflate and bind methods are the ways to
 * obtain an instance, each routed through ViewDataBinding with R.layout.fragment_ad_list.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class FragmentAdListBinding extends ViewDataBinding {
  @NonNull
  public final MyTextViewBold allAd;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MyText btnLocation;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * This field is typed only as View, so anything beyond plain View methods needs a cast.
   */
  @NonNull
  public final View customSnackBar;

  @NonNull
  public final MyEditText edtSearch;

  @NonNull
  public final CardView filter;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final LinearLayout linLocation;

  @NonNull
  public final LinearLayout linTab;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final ImageView location;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ViewPager2 slider;

  @NonNull
  public final MyText txtEmpty;

  @NonNull
  public final MyTextViewBold vipAd;

  /**
   * All 21 views arrive in field-name order. Parameters of one type, such as recyclerView and
   * filterList or the three LinearLayouts, can be swapped without a compile error, so each must
   * sit in its own position.
   */
  protected FragmentAdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextViewBold allAd, AppBarLayout appBar, MyText btnLocation, ImageView btnRemove,
      CollapsingToolbarLayout collapsing, View customSnackBar, MyEditText edtSearch, CardView filter,
      ImageView filterIcon, RecyclerView filterList, LinearLayout linLocation, LinearLayout linTab,
      LinearLayout linVip, LottieAnimationView loaderLottie, ImageView location,
      CoordinatorLayout mainLayout, RecyclerView recyclerView, SwipeRefreshLayout refresh,
      ViewPager2 slider, MyText txtEmpty, MyTextViewBold vipAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allAd = allAd;
    this.appBar = appBar;
    this.btnLocation = btnLocation;
    this.btnRemove = btnRemove;
    this.collapsing = collapsing;
    this.customSnackBar = customSnackBar;
    this.edtSearch = edtSearch;
    this.filter = filter;
    this.filterIcon = filterIcon;
    this.filterList = filterList;
    this.linLocation = linLocation;
    this.linTab = linTab;
    this.linVip = linVip;
    this.loaderLottie = loaderLottie;
    this.location = location;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.slider = slider;
    this.txtEmpty = txtEmpty;
    this.vipAd = vipAd;
  }

  @NonNull
  public static FragmentAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives the root LayoutParams of the parent's type but leaves
    // attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Together with the two-argument form below, this is where fragment_ad_list is actually
    // inflated; inflateInternal returns the binding created for that layout.
    return ViewDataBinding.<FragmentAdListBinding>inflateInternal(inflater, R.layout.fragment_ad_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root stay unapplied until the view is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdListBinding>inflateInternal(inflater, R.layout.fragment_ad_list, null, false, component);
  }

  public static FragmentAdListBinding bind(@NonNull View view) {
    // Binds a view inflated from fragment_ad_list elsewhere; the default component is read on
    // every call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (FragmentAdListBinding)bind(component, view, R.layout.fragment_ad_list);
  }
}
