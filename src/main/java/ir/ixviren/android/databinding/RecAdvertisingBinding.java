/*
 * Declares the typed view handles for the rec_advertising layout and the static entry points that
 * create or attach a binding for it. The constructor stores the eighteen views it is given, after
 * the parent takes the component, root and field count; the concrete subclass decides which
 * inflated view fills each parameter. Both inflate paths and both bind paths end in the library's
 * inflateInternal or bind with R.layout.rec_advertising. They use DataBindingUtil's default
 * component when the caller gives none.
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

public abstract class RecAdvertisingBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView bookMark;
    @NonNull
    public final android.widget.RelativeLayout item;
    @NonNull
    public final android.widget.LinearLayout linCategory;
    @NonNull
    public final android.widget.LinearLayout linProvince;
    @NonNull
    public final android.widget.LinearLayout linTitle;
    @NonNull
    public final android.widget.LinearLayout linVip;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ProgressBar loader;
    @NonNull
    public final android.widget.RelativeLayout special;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtCount;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtDate;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtJobCategory;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtLabel;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtProvince;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtStatus;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtVipStatus;
    @NonNull
    public final ir.ixviren.android.widget.MyText visited;

    /**
     * The parameter order must match the argument order in the subclass's super call. Same-typed
     * views, such as the four LinearLayouts, could be swapped there without any compile error.
     */
    protected RecAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView bookMark
        , android.widget.RelativeLayout item
        , android.widget.LinearLayout linCategory
        , android.widget.LinearLayout linProvince
        , android.widget.LinearLayout linTitle
        , android.widget.LinearLayout linVip
        , android.view.View line
        , android.widget.ProgressBar loader
        , android.widget.RelativeLayout special
        , ir.ixviren.android.widget.MyText txtCount
        , ir.ixviren.android.widget.MyText txtDate
        , ir.ixviren.android.widget.MyText txtJobCategory
        , ir.ixviren.android.widget.MyText txtLabel
        , ir.ixviren.android.widget.MyText txtProvince
        , ir.ixviren.android.widget.MyTextViewBold txtStatus
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
        , ir.ixviren.android.widget.MyText txtVipStatus
        , ir.ixviren.android.widget.MyText visited
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMark = bookMark;
        this.item = item;
        this.linCategory = linCategory;
        this.linProvince = linProvince;
        this.linTitle = linTitle;
        this.linVip = linVip;
        this.line = line;
        this.loader = loader;
        this.special = special;
        this.txtCount = txtCount;
        this.txtDate = txtDate;
        this.txtJobCategory = txtJobCategory;
        this.txtLabel = txtLabel;
        this.txtProvince = txtProvince;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
        this.txtVipStatus = txtVipStatus;
        this.visited = visited;
    }
    @NonNull
    public static RecAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal; the cast holds only while R.layout.rec_advertising
     * produces a binding of this type, and otherwise throws ClassCastException.
     */
    @NonNull
    @Deprecated
    public static RecAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecAdvertisingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_advertising, root, attachToRoot, component);
    }
    @NonNull
    public static RecAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecAdvertisingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_advertising, null, false, component);
    }
    /**
     * Binds an already inflated rec_advertising view rather than creating new views, using the
     * default component.
     */
    public static RecAdvertisingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through ViewDataBinding's bind with this layout id, so the returned object is
        // whatever binding class that id resolves to, cast to this type.
        return (RecAdvertisingBinding)bind(component, view, R.layout.rec_advertising);
    }
}
