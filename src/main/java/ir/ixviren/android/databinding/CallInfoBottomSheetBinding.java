/*
 * Holds typed references to the seven views of the call_info_bottom_sheet layout and offers static
 * ways to create them. A caller can either inflate that layout or bind a view already inflated
 * from it. Every inflate and bind path ends in a ViewDataBinding helper keyed to
 * R.layout.call_info_bottom_sheet, which builds the concrete subclass and fills the fields through
 * the protected constructor. The fields are final and set once, so a binding instance keeps
 * pointing at the same views.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class CallInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CardView moreInfoRoot;

  @NonNull
  public final MyText moreInfoTxt;

  @NonNull
  public final MyTextViewBold moreInfoTxtTitle;

  @NonNull
  public final RecyclerView recCallItem;

  @NonNull
  public final MyText txt;

  @NonNull
  public final MyText txtDivarMessage;

  @NonNull
  public final MyTextViewBold txtTitle;

  /**
   * The view arguments are matched to fields by position, so a subclass must pass them in exactly
   * this order. _localFieldCount is handed to the superclass unchanged.
   */
  protected CallInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView moreInfoRoot, MyText moreInfoTxt, MyTextViewBold moreInfoTxtTitle,
      RecyclerView recCallItem, MyText txt, MyText txtDivarMessage, MyTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreInfoRoot = moreInfoRoot;
    this.moreInfoTxt = moreInfoTxt;
    this.moreInfoTxtTitle = moreInfoTxtTitle;
    this.recCallItem = recCallItem;
    this.txt = txt;
    this.txtDivarMessage = txtDivarMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Behaves like the four-argument form with DataBindingUtil's default component filled in.
   */
  @NonNull
  public static CallInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallInfoBottomSheetBinding>inflateInternal(inflater, R.layout.call_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CallInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<CallInfoBottomSheetBinding>inflateInternal(inflater, R.layout.call_info_bottom_sheet, null, false, component);
  }

  public static CallInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the call_info_bottom_sheet layout id, then
    // casts it to this type.
    return (CallInfoBottomSheetBinding)bind(component, view, R.layout.call_info_bottom_sheet);
  }
}
