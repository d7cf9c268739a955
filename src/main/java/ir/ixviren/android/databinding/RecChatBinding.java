/*
 * Gives typed access to the six views of the rec_chat layout: two LinearLayout rows and four
 * MyText labels. It also provides static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.rec_chat, and the instance that comes back fills the public fields through the
 * protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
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

public abstract class RecChatBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linSupport;
    @NonNull
    public final android.widget.LinearLayout linUser;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtMessageSupport;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtMessageUser;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtTimeSupport;
    @NonNull
    public final ir.ixviren.android.widget.MyText txtTimeUser;

    /**
     * Only subclasses call this, passing views already found in the inflated tree. Each view is
     * stored once in a final field, so a field keeps pointing at the same view for the life of the
     * binding.
     */
    protected RecChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linSupport
        , android.widget.LinearLayout linUser
        , ir.ixviren.android.widget.MyText txtMessageSupport
        , ir.ixviren.android.widget.MyText txtMessageUser
        , ir.ixviren.android.widget.MyText txtTimeSupport
        , ir.ixviren.android.widget.MyText txtTimeUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linSupport = linSupport;
        this.linUser = linUser;
        this.txtMessageSupport = txtMessageSupport;
        this.txtMessageUser = txtMessageUser;
        this.txtTimeSupport = txtTimeSupport;
        this.txtTimeUser = txtTimeUser;
    }
    /**
     * Inflates rec_chat with root as the optional parent. When attachToRoot is true the new view
     * is added to root; otherwise root only supplies layout params, and the caller adds getRoot()
     * later.
     */
    @NonNull
    public static RecChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_chat, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must put binding.getRoot() into a
     * container itself.
     */
    @NonNull
    public static RecChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rec_chat, null, false, component);
    }
    /**
     * Binds a view that was already inflated from rec_chat. DataBindingUtil throws
     * IllegalArgumentException when the view carries no binding layout tag.
     */
    public static RecChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecChatBinding)bind(component, view, R.layout.rec_chat);
    }
}
