/*
 * Exposes typed references to the views of the activity_site_ad layout, including the card
 * buttons, the image slider with its circle indicator, the text fields, the scroll container and a
 * loading animation. Instances come only from the static inflate and bind overloads, which resolve
 * R.layout.activity_site_ad through ViewDataBinding helpers. Those helpers create the concrete
 * subclass, which locates each view and passes it through the protected constructor. The fields
 * are final and fixed at construction, so they stay valid for the binding's lifetime, and a caller
 * can use them directly after inflate or bind returns.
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

public abstract class ActivitySiteAdBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView btnCallInfo;
    @NonNull
    public final androidx.cardview.widget.CardView btnReport;
    @NonNull
    public final android.widget.ImageView btnShare;
    @NonNull
    public final android.widget.LinearLayout linBottom;
    @NonNull
    public final android.widget.LinearLayout linCity;
    /**
     * Typed as the animation view class rather than a plain View, so callers can drive the
     * animation without casting.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderLottie;
    @NonNull
    public final androidx.core.widget.NestedScrollView mainLayout;
    /**
     * The slider and sliderCircle fields are typed as their own classes, so callers can set
     * adapters and indicator state on them directly.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager slider;
    @NonNull
    public final ir.ixviren.android.widget.CustomSliderCircle sliderCircle;
    /**
     * This is a nested binding for the included toolbar layout rather than a View, so the
     * toolbar's widgets are reached through its own fields.
     */
    @NonNull
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtCategory;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtCity;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtDescription;
    /**
     * The title uses the MyTextViewBold type, while the category, city and description fields use
     * MyText.
     */
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

    /**
     * The view parameters arrive in alphabetical order of field name, so a subclass must pass its
     * mapped slots in exactly this order.
     */
    protected ActivitySiteAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView btnCallInfo
        , androidx.cardview.widget.CardView btnReport
        , android.widget.ImageView btnShare
        , android.widget.LinearLayout linBottom
        , android.widget.LinearLayout linCity
        , com.airbnb.lottie.LottieAnimationView loaderLottie
        , androidx.core.widget.NestedScrollView mainLayout
        , androidx.viewpager.widget.ViewPager slider
        , ir.ixviren.android.widget.CustomSliderCircle sliderCircle
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
        , ir.ixviren.android.widget.MyText txtCategory
        , ir.ixviren.android.widget.MyText txtCity
        , ir.ixviren.android.widget.MyText txtDescription
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallInfo = btnCallInfo;
        this.btnReport = btnReport;
        this.btnShare = btnShare;
        this.linBottom = linBottom;
        this.linCity = linCity;
        this.loaderLottie = loaderLottie;
        this.mainLayout = mainLayout;
        this.slider = slider;
        this.sliderCircle = sliderCircle;
        this.toolbar = toolbar;
        this.txtCategory = txtCategory;
        this.txtCity = txtCity;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static ActivitySiteAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySiteAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because inflateInternal creates the binding class registered for this
        // layout id.
        return (ActivitySiteAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_site_ad, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySiteAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySiteAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and the caller must add
        // it to a container.
        return (ActivitySiteAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_site_ad, null, false, component);
    }
    /**
     * Builds the binding around an existing tree whose root came from activity_site_ad, instead of
     * inflating a new one.
     */
    public static ActivitySiteAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySiteAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySiteAdBinding)bind(component, view, R.layout.activity_site_ad);
    }
}
