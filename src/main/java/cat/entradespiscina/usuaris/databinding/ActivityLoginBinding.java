/*
 * Gives typed access to the nine views of the activity_login layout: two inputs with their error
 * texts, a toggle button, two buttons, a progress bar and the root container. It creates bindings
 * by inflating the layout or by binding an existing root. The overloads without a component use
 * DataBindingUtil's default component and funnel into the deprecated ones, which pass
 * R.layout.activity_login to ViewDataBinding. ActivityLoginBindingImpl supplies the found views
 * through the protected constructor.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnForget;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ConstraintLayout containerLogin;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final ImageButton imgBtnToggle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtErrorEmail;

    @NonNull
    public final TextView txtErrorPassword;

    /**
     * Parameters come in the same order as the fields, alphabetical by name, not the slot order of
     * the layout. The subclass does that reordering, so adding a view means updating both lists
     * consistently.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnForget, Button btnLogin, ConstraintLayout containerLogin, EditText editTextEmail,
        EditText editTextPassword, ImageButton imgBtnToggle, ProgressBar progressBar,
        TextView txtErrorEmail, TextView txtErrorPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForget = btnForget;
        this.btnLogin = btnLogin;
        this.containerLogin = containerLogin;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.imgBtnToggle = imgBtnToggle;
        this.progressBar = progressBar;
        this.txtErrorEmail = txtErrorEmail;
        this.txtErrorPassword = txtErrorPassword;
    }

    /**
     * With a parent the inflated views receive its layout params, and attachToRoot decides whether
     * they are also added to it.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the returned root still has to be added to
     * a window or container.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The view should be the root of an activity_login hierarchy.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding created for this layout id is an
        // ActivityLoginBinding.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
