/*
 * Exposes the views of the advertise-registration layout as public final fields. These cover the
 * scroll container, the title and description edit texts, the category, city and contact pickers,
 * two lists, two Lottie loaders and the confirm button. Three included layouts are held as their
 * own binding objects. The constructor only stores what the subclass casts out of its mapped
 * array. Static inflate and bind helpers resolve the advertise_register_fragment layout, and the
 * shorter overloads fill in DataBindingUtil's default component.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.ixviren.android.R;
import ir.ixviren.android.widget.MyEditText;
import ir.ixviren.android.widget.MyText;

public abstract class AdvertiseRegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnOk;

  @NonNull
  public final MyText categoryTitle;

  @NonNull
  public final MyText cityTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MyEditText edtDesc;

  @NonNull
  public final MyEditText edtTitle;

  @NonNull
  public final RecyclerView imageList;

  /**
   * Included layouts are typed as bindings rather than views, so their inner views are reached
   * through these objects.
   */
  @NonNull
  public final UploadImageItemBinding linImgOriginal;

  @NonNull
  public final ImageSelectBinding linSelectImgOriginal;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LottieAnimationView loaderBtnOk;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final RecyclerView recCallItem;

  @NonNull
  public final MyText selectCategory;

  @NonNull
  public final MyText selectCity;

  @NonNull
  public final MyText selectContact;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MyText txtBtnOk;

  /**
   * The parameter order must match the subclass's super call, which passes array slots by
   * position. Swapping two parameters would silently swap views of the same type, such as the six
   * MyText fields.
   */
  protected AdvertiseRegisterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnOk, MyText categoryTitle, MyText cityTitle,
      ConstraintLayout container, MyEditText edtDesc, MyEditText edtTitle, RecyclerView imageList,
      UploadImageItemBinding linImgOriginal, ImageSelectBinding linSelectImgOriginal,
      LottieAnimationView loader, LottieAnimationView loaderBtnOk, NestedScrollView mainLayout,
      RecyclerView recCallItem, MyText selectCategory, MyText selectCity, MyText selectContact,
      ToolbarBinding toolbar, MyText txtBtnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.categoryTitle = categoryTitle;
    this.cityTitle = cityTitle;
    this.container = container;
    this.edtDesc = edtDesc;
    this.edtTitle = edtTitle;
    this.imageList = imageList;
    this.linImgOriginal = linImgOriginal;
    this.linSelectImgOriginal = linSelectImgOriginal;
    this.loader = loader;
    this.loaderBtnOk = loaderBtnOk;
    this.mainLayout = mainLayout;
    this.recCallItem = recCallItem;
    this.selectCategory = selectCategory;
    this.selectCity = selectCity;
    this.selectContact = selectContact;
    this.toolbar = toolbar;
    this.txtBtnOk = txtBtnOk;
  }

  @NonNull
  public static AdvertiseRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass straight to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertiseRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertiseRegisterFragmentBinding>inflateInternal(inflater, R.layout.advertise_register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertiseRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertiseRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view stays detached and the caller decides where
    // to add it.
    return ViewDataBinding.<AdvertiseRegisterFragmentBinding>inflateInternal(inflater, R.layout.advertise_register_fragment, null, false, component);
  }

  public static AdvertiseRegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertiseRegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from advertise_register_fragment.
    return (AdvertiseRegisterFragmentBinding)bind(component, view, R.layout.advertise_register_fragment);
  }
}
