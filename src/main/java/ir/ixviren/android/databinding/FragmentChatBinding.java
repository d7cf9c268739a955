/*
 * Gives typed access to the views of the fragment_chat layout. Static inflate and bind methods
 * pass the layout id to the data binding library, which finds the views and calls the protected
 * constructor of the subclass with each one. Callers then read the send button, message field,
 * loaders, list, label and toolbar binding through public final fields that never change after
 * construction. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component, so both paths end in the same library call.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final MyEditText edtGetMessage;

  @NonNull
  public final CardView linEditText;

  @NonNull
  public final LottieAnimationView loaderMain;

  @NonNull
  public final ProgressBar loaderSend;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only field marked nullable, so code reading it outside the subclass should check for null;
   * it holds a nested binding rather than a view, and it is the one field the subclass tracks for
   * changes.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyTextViewBold txtBlock;

  /**
   * Called by the subclass once the library has located each view; _localFieldCount tells the base
   * class how many observable fields to track, and every view argument is stored as given.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSend, MyEditText edtGetMessage, CardView linEditText,
      LottieAnimationView loaderMain, ProgressBar loaderSend, RecyclerView recyclerView,
      ToolbarBinding toolbar, MyTextViewBold txtBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtGetMessage = edtGetMessage;
    this.linEditText = linEditText;
    this.loaderMain = loaderMain;
    this.loaderSend = loaderSend;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtBlock = txtBlock;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates, typed as this class.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, so the XML root's layout params
    // are not resolved against any container.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
