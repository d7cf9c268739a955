/*
 * Exposes the views of the add-credit dialog layout as final fields and provides static factories
 * to inflate R.layout.dialog_add_credit or wrap an existing view of it. Overloads without a
 * component forward, with DataBindingUtil's default component, to the deprecated ones, which call
 * inflateInternal or the base bind. Unlike the plain view fields, toolbar holds a nested
 * ToolbarBinding, so the toolbar's own views are reached through that object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;
import ir.ixviren.android.widget.MyTextViewBold;

public abstract class DialogAddCreditBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnOk;

  @NonNull
  public final MyEditText edtCustomCredit;

  @NonNull
  public final TextInputLayout inputGetCredit;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LottieAnimationView loaderBtnOk;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recAddCredit;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyTextViewBold txtAmount;

  @NonNull
  public final MyText txtBtnOk;

  /**
   * Receives views the concrete subclass has already located, including the toolbar binding, and
   * assigns each of the ten references once to a final field.
   */
  protected DialogAddCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnOk, MyEditText edtCustomCredit, TextInputLayout inputGetCredit, LinearLayout lin,
      LottieAnimationView loaderBtnOk, RelativeLayout mainLayout, RecyclerView recAddCredit,
      ToolbarBinding toolbar, MyTextViewBold txtAmount, MyText txtBtnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.edtCustomCredit = edtCustomCredit;
    this.inputGetCredit = inputGetCredit;
    this.lin = lin;
    this.loaderBtnOk = loaderBtnOk;
    this.mainLayout = mainLayout;
    this.recAddCredit = recAddCredit;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtBtnOk = txtBtnOk;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters, and the caller must add the view itself.
   */
  @NonNull
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCreditBinding>inflateInternal(inflater, R.layout.dialog_add_credit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root carries no layout
   * parameters derived from a parent.
   */
  @NonNull
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCreditBinding>inflateInternal(inflater, R.layout.dialog_add_credit, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_add_credit instead of creating a new one.
   */
  public static DialogAddCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCreditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddCreditBinding)bind(component, view, R.layout.dialog_add_credit);
  }
}
