/*
 * Declares the typed view fields for the fragment_main_ad layout (a Lottie loader, a RecyclerView
 * and an empty-state text) together with static inflate and bind helpers for that layout. Every
 * helper ends in the data binding runtime, which creates the concrete subclass; the non-deprecated
 * overloads only add the default component.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;

public abstract class FragmentMainAdBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyText txtEmpty;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected FragmentMainAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loaderLottie, RecyclerView recyclerView, MyText txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderLottie = loaderLottie;
    this.recyclerView = recyclerView;
    this.txtEmpty = txtEmpty;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_main_ad fixes which layout is inflated; the component is passed on to the
    // runtime unchanged.
    return ViewDataBinding.<FragmentMainAdBinding>inflateInternal(inflater, R.layout.fragment_main_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainAdBinding>inflateInternal(inflater, R.layout.fragment_main_ad, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the binding looked up by the layout id.
   */
  public static FragmentMainAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general binding, so it is cast to this layout's type.
    return (FragmentMainAdBinding)bind(component, view, R.layout.fragment_main_ad);
  }
}
