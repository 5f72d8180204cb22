/*
 * Gives typed access to the activity_password layout. The layout has three password inputs, each
 * with its own error text, an update button, a progress bar, a toolbar and the root container.
 * Factories either inflate the layout or bind an existing root. Those without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which hand
 * R.layout.activity_password to ViewDataBinding. ActivityPasswordBindingImpl finds the views and
 * passes them through the protected constructor, which only stores them.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnUpdatePassword;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The field order here is alphabetical, so editTextNewPassword comes before editTextPassword
     * even though the layout slots put the current password first.
     */
    @NonNull
    public final EditText editTextNewPassword;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final EditText editTextRepeatPassword;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtErrorNewPassword;

    @NonNull
    public final TextView txtErrorPassword;

    @NonNull
    public final TextView txtErrorRepeatPassword;

    /**
     * Ten views in field order. The subclass reorders them from the layout slots, so a mismatch in
     * either place puts the wrong view in a field or fails its cast.
     */
    protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnUpdatePassword, ConstraintLayout container, EditText editTextNewPassword,
        EditText editTextPassword, EditText editTextRepeatPassword, ProgressBar progressBar,
        Toolbar toolbar, TextView txtErrorNewPassword, TextView txtErrorPassword,
        TextView txtErrorRepeatPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdatePassword = btnUpdatePassword;
        this.container = container;
        this.editTextNewPassword = editTextNewPassword;
        this.editTextPassword = editTextPassword;
        this.editTextRepeatPassword = editTextRepeatPassword;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.txtErrorNewPassword = txtErrorNewPassword;
        this.txtErrorPassword = txtErrorPassword;
        this.txtErrorRepeatPassword = txtErrorRepeatPassword;
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on every call rather than stored.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent the inflated views get its layout params, and attachToRoot also adds them
        // to it.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing no parent and no attach leaves the returned root detached for the caller to
        // place.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
    }

    /**
     * Expects the root view of an activity_password hierarchy.
     */
    public static ActivityPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding created for this layout id is an
        // ActivityPasswordBinding.
        return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
    }
}
