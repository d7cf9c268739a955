/*
 * Holds the views of the bookmark list layout and offers static inflate and bind entry points for
 * ir.ixviren.android.R.layout.activity_book_mark_list. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal, or the base bind, with that layout id. All fields are final and
 * are set once from the views a subclass supplies.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.robinhood.ticker.TickerView;

import ir.ixviren.android.widget.MyText;

public abstract class ActivityBookMarkListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linFlip;

  @NonNull
  public final LottieAnimationView loaderLottie;

  /**
   * This is the layout's root: the subclass passes slot 0 here, so no separate root field exists.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TickerView tickerView;

  /**
   * Holds the included toolbar layout's binding, not a single view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtEmpty;

  /**
   * Parameters follow alphabetical field order. _localFieldCount is the number of observed slots,
   * and the subclass passes 1.
   */
  protected ActivityBookMarkListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linFlip, LottieAnimationView loaderLottie,
      RelativeLayout main, RecyclerView recyclerView, TickerView tickerView, ToolbarBinding toolbar,
      MyText txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linFlip = linFlip;
    this.loaderLottie = loaderLottie;
    this.main = main;
    this.recyclerView = recyclerView;
    this.tickerView = tickerView;
    this.toolbar = toolbar;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is not attached to anything.
    return ViewDataBinding.<ActivityBookMarkListBinding>inflateInternal(inflater, ir.ixviren.android.R.layout.activity_book_mark_list, null, false, component);
  }

  @NonNull
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityBookMarkListBinding>inflateInternal(inflater, ir.ixviren.android.R.layout.activity_book_mark_list, root, attachToRoot, component);
  }

  public static ActivityBookMarkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookMarkListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookMarkListBinding)bind(component, view, ir.ixviren.android.R.layout.activity_book_mark_list);
  }
}
