/*
 * Exposes the three step images, the two connecting lines and the texts for steps two and three of
 * the step bar layout, and creates the binding by inflating R.layout.step_bar or by attaching to a
 * view inflated from it. Each factory without a component supplies the default one and calls its
 * deprecated twin, which makes the one call to the base class. A subclass maps the views and
 * passes them to the constructor, which keeps them in final fields. Step one has an image but no
 * text field here.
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

public abstract class StepBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgStepOne;
    @NonNull
    public final android.widget.ImageView imgStepThree;
    @NonNull
    public final android.widget.ImageView imgStepTwo;
    /**
     * Plain View fields, so only View methods apply without a cast.
     */
    @NonNull
    public final android.view.View lineOne;
    @NonNull
    public final android.view.View lineTow;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtStepThree;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtStepTwo;

    /**
     * Parameter order must match the cast order in the subclass's constructor: three images (one,
     * three, two), two lines, then the texts for step three and step two; swapping two entries of
     * the same type would wire the wrong view with no error.
     */
    protected StepBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgStepOne
        , android.widget.ImageView imgStepThree
        , android.widget.ImageView imgStepTwo
        , android.view.View lineOne
        , android.view.View lineTow
        , ir.ixviren.android.widget.MyText txtStepThree
        , ir.ixviren.android.widget.MyText txtStepTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStepOne = imgStepOne;
        this.imgStepThree = imgStepThree;
        this.imgStepTwo = imgStepTwo;
        this.lineOne = lineOne;
        this.lineTow = lineTow;
        this.txtStepThree = txtStepThree;
        this.txtStepTwo = txtStepTwo;
    }
    @NonNull
    public static StepBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StepBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A parent lets the layout's size attributes resolve against it; attachToRoot false leaves
        // adding the root to the caller.
        return (StepBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.step_bar, root, attachToRoot, component);
    }
    @NonNull
    public static StepBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StepBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return (StepBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.step_bar, null, false, component);
    }
    public static StepBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StepBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.step_bar; the cast narrows the base binding to this
        // type.
        return (StepBarBinding)bind(component, view, R.layout.step_bar);
    }
}
