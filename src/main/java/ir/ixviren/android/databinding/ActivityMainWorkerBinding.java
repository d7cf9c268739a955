/*
 * Gives typed, final references to the six views of the activity_main_worker layout, plus static
 * inflate and bind factories keyed on R.layout.activity_main_worker. A concrete subclass supplies
 * the views through the protected constructor. Each public factory routes through a deprecated
 * overload, passing DataBindingUtil.getDefaultComponent(). The layout includes no nested binding,
 * so every field is a plain View subtype.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.ixviren.android.R;
import ir.ixviren.android.view.FloatButtonView;
import ir.ixviren.android.widget.MyText;

/**
 * Abstract, so instances come only from the inflate and bind factories below.
 */
public abstract class ActivityMainWorkerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout linNav;

  @NonNull
  public final RelativeLayout mainLayoutWorker;

  /**
   * FloatButtonView is a view class from this app's own view package.
   */
  @NonNull
  public final FloatButtonView menuFloat;

  @NonNull
  public final BottomNavigationView nav;

  @NonNull
  public final MyText txtUnreadMessage;

  /**
   * The arguments are positional, and linNav and mainLayoutWorker are both RelativeLayout, so
   * swapping them would still compile but wire the wrong views.
   */
  protected ActivityMainWorkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RelativeLayout linNav, RelativeLayout mainLayoutWorker,
      FloatButtonView menuFloat, BottomNavigationView nav, MyText txtUnreadMessage) {
    // Java requires the base constructor to run first, so it registers root, component and the
    // local field count before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linNav = linNav;
    this.mainLayoutWorker = mainLayoutWorker;
    this.menuFloat = menuFloat;
    this.nav = nav;
    this.txtUnreadMessage = txtUnreadMessage;
  }

  @NonNull
  public static ActivityMainWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rules apply: when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMainWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main_worker and returns the binding of its root; component may be
    // null.
    return ViewDataBinding.<ActivityMainWorkerBinding>inflateInternal(inflater, R.layout.activity_main_worker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMainWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached, ready for setContentView or
    // addView.
    return ViewDataBinding.<ActivityMainWorkerBinding>inflateInternal(inflater, R.layout.activity_main_worker, null, false, component);
  }

  /**
   * Binds views that are already inflated; the view should be the root of an activity_main_worker
   * tree.
   */
  public static ActivityMainWorkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityMainWorkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind choosing the binding by layout id, so a view from another
    // layout does not yield this type.
    return (ActivityMainWorkerBinding)bind(component, view, R.layout.activity_main_worker);
  }
}
