/*
 * Holds the binding of the charge-resume rule layout, whose only exposed handle is the included
 * toolbar binding. The protected constructor stores it once. The inflate and bind factories load
 * or wrap R.layout.activity_charge_resume_rule, and they use DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package ir.ixviren.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityChargeResumeRuleBinding extends ViewDataBinding {
    public final ir.ixviren.android.databinding.ToolbarBinding toolbar;
    protected ActivityChargeResumeRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.ixviren.android.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    /**
     * Returns the binding for a tree inflated under root; when attachToRoot is false, the caller
     * must attach the returned root view.
     */
    public static ActivityChargeResumeRuleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityChargeResumeRuleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityChargeResumeRuleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_charge_resume_rule, root, attachToRoot, component);
    }
    public static ActivityChargeResumeRuleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityChargeResumeRuleBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityChargeResumeRuleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.ixviren.android.R.layout.activity_charge_resume_rule, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_charge_resume_rule instead of inflating a new
     * one.
     */
    public static ActivityChargeResumeRuleBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityChargeResumeRuleBinding bind(android.view.View view, Object component) {
        return (ActivityChargeResumeRuleBinding)bind(component, view, ir.ixviren.android.R.layout.activity_charge_resume_rule);
    }
}
