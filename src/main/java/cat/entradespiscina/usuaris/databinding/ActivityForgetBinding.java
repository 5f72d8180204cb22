/*
 * Gives typed access to the five views of the activity_forget layout and creates bindings for it,
 * either by inflating the layout or by attaching to a view tree that is already inflated. Each
 * public factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload calls ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_forget. ActivityForgetBindingImpl finds the views
 * and passes them up through the protected constructor, so this class only stores them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;

public abstract class ActivityForgetBinding extends ViewDataBinding {
    @NonNull
    public final Button btnForget;

    @NonNull
    public final ConstraintLayout containerForget;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtErrorEmail;

    /**
     * Stores the views as received. The local field count goes to ViewDataBinding, which sizes its
     * set of observed fields from it; ActivityForgetBindingImpl passes zero.
     */
    protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnForget, ConstraintLayout containerForget, EditText editText,
        ProgressBar progressBar, TextView txtErrorEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForget = btnForget;
        this.containerForget = containerForget;
        this.editText = editText;
        this.progressBar = progressBar;
        this.txtErrorEmail = txtErrorEmail;
    }

    /**
     * Inflates under root when one is given, and attachToRoot true also adds the new tree to root.
     */
    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated tree detached, so the caller
        // must place the returned root itself.
        return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, null, false, component);
    }

    public static ActivityForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is an ActivityForgetBinding.
        return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
    }
}
