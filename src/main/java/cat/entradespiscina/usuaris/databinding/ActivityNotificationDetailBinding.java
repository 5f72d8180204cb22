/*
 * Gives typed access to the activity_notification_detail layout: a toolbar, a title text and a web
 * view. Its factories inflate that layout or bind an existing root. The overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.activity_notification_detail to ViewDataBinding. The root view is not a
 * field here; ActivityNotificationDetailBindingImpl keeps it privately.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;

public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final WebView webView;

    /**
     * Fields arrive in alphabetical order, which differs from the slot order the subclass uses.
     */
    protected ActivityNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, TextView txtTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
        this.webView = webView;
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A given parent supplies layout params, and attachToRoot also adds the tree to it.
     */
    @NonNull
    @Deprecated
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root.
        return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, null, false, component);
    }

    /**
     * The view should be the root of an activity_notification_detail hierarchy.
     */
    public static ActivityNotificationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding made for this layout id has this type.
        return (ActivityNotificationDetailBinding)bind(component, view, R.layout.activity_notification_detail);
    }
}
