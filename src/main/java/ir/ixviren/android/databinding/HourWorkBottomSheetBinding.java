/*
 * Exposes the hour_work_bottom_sheet layout's four NumberPickers (hourStart, minuteStart, hourEnd,
 * minuteEnd) and a RelativeLayout named btnOk as final fields. Inflating or binding goes through
 * inflateInternal or bind with R.layout.hour_work_bottom_sheet. Those calls build the concrete
 * subclass, which supplies the views to the protected constructor. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class HourWorkBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout btnOk;
    @NonNull
    public final android.widget.NumberPicker hourEnd;
    @NonNull
    public final android.widget.NumberPicker hourStart;
    @NonNull
    public final android.widget.NumberPicker minuteEnd;
    @NonNull
    public final android.widget.NumberPicker minuteStart;

    /**
     * Fields are filled from the arguments in the given order. All four pickers share one type, so
     * swapping two arguments would still compile but would put one picker in another's field.
     */
    protected HourWorkBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnOk
        , android.widget.NumberPicker hourEnd
        , android.widget.NumberPicker hourStart
        , android.widget.NumberPicker minuteEnd
        , android.widget.NumberPicker minuteStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.hourEnd = hourEnd;
        this.hourStart = hourStart;
        this.minuteEnd = minuteEnd;
        this.minuteStart = minuteStart;
    }
    @NonNull
    public static HourWorkBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the new root view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HourWorkBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks the binding class from the layout id.
        return (HourWorkBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hour_work_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static HourWorkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HourWorkBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return (HourWorkBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hour_work_bottom_sheet, null, false, component);
    }
    public static HourWorkBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HourWorkBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated hour_work_bottom_sheet layout.
        return (HourWorkBottomSheetBinding)bind(component, view, R.layout.hour_work_bottom_sheet);
    }
}
