/*
 * Holds the five views of the rec_city layout in public final fields: a plain View, a ProgressBar,
 * an ImageView, a LinearLayout and a MyTextViewBold. Static factories inflate rec_city or bind to
 * a view already inflated from it, and each one ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.rec_city. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RecCityBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ProgressBar loaderP;
    @NonNull
    public final android.widget.ImageView radio;
    @NonNull
    public final android.widget.LinearLayout recItem;
    @NonNull
    public final ir.ixviren.android.widget.MyTextViewBold txtTitle;

    /**
     * Subclasses supply the views in the order line, loaderP, radio, recItem, txtTitle. Each is
     * stored once and cannot be replaced.
     */
    protected RecCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View line
        , android.widget.ProgressBar loaderP
        , android.widget.ImageView radio
        , android.widget.LinearLayout recItem
        , ir.ixviren.android.widget.MyTextViewBold txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.loaderP = loaderP;
        this.radio = radio;
        this.recItem = recItem;
        this.txtTitle = txtTitle;
    }
    /**
     * When attachToRoot is true the inflated row is added to root at once; when false, root only
     * shapes the layout params.
     */
    @NonNull
    public static RecCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_city, root, attachToRoot, component);
    }
    /**
     * The result is not attached to any parent; add getRoot() to a container yourself.
     */
    @NonNull
    public static RecCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_city, null, false, component);
    }
    /**
     * Only works on a view whose tag marks it as the root of a binding layout; DataBindingUtil
     * throws IllegalArgumentException otherwise.
     */
    public static RecCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecCityBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecCityBinding)bind(component, view, R.layout.rec_city);
    }
}
