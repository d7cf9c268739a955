/*
 * Abstract binding type for R.layout.activity_employer_main. It declares no view fields, so its
 * bindings expose only the root. The static inflate and bind entry points pass the layout id to
 * ViewDataBinding and cast the binding it returns. The overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class ActivityEmployerMainBinding extends ViewDataBinding {

    protected ActivityEmployerMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityEmployerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so one set through DataBindingUtil applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEmployerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns its binding.
        return (ActivityEmployerMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_employer_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEmployerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEmployerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root is returned detached, and its layout_ attributes
        // have no parent to resolve against.
        return (ActivityEmployerMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_employer_main, null, false, component);
    }
    public static ActivityEmployerMainBinding bind(@NonNull View view) {
        // bind works on a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEmployerMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose the binding class for the given view.
        return (ActivityEmployerMainBinding)bind(component, view, R.layout.activity_employer_main);
    }
}
