/*
 * Exposes the four views of the upload image item: a Lottie loader, a progress bar, a plain
 * progress parent view and the image. It creates the binding by inflating
 * R.layout.upload_image_item or by attaching to a view inflated from it. Each factory without a
 * component supplies the default one and calls its deprecated twin, which makes the one call to
 * the base class. A subclass maps the views and passes them to the constructor in a fixed order.
 */
package ir.ixviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.R;

public abstract class UploadImageItemBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Only View methods apply to this field without a cast.
     */
    @NonNull
    public final android.view.View progressParent;
    @NonNull
    public final android.widget.ImageView uploadImage;

    /**
     * Parameter order must match the subclass's casts: loader, progress bar, progress parent,
     * image.
     */
    protected UploadImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , android.widget.ProgressBar progressBar
        , android.view.View progressParent
        , android.widget.ImageView uploadImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderLottie = loaderLottie;
        this.progressBar = progressBar;
        this.progressParent = progressParent;
        this.uploadImage = uploadImage;
    }
    @NonNull
    public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A parent lets the layout's size attributes resolve; attachToRoot false leaves adding the
        // root to the caller.
        return (UploadImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upload_image_item, root, attachToRoot, component);
    }
    @NonNull
    public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return (UploadImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upload_image_item, null, false, component);
    }
    public static UploadImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UploadImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.upload_image_item; the cast narrows the result to this
        // type.
        return (UploadImageItemBinding)bind(component, view, R.layout.upload_image_item);
    }
}
