/*
 * Gives typed, non-null references to the views of the profile layout (four buttons, three text
 * fields, two dividers, a progress bar and the inner container) plus static factories that either
 * inflate R.layout.profile or attach to a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Those end in ViewDataBinding.inflateInternal or bind with the profile layout id, so
 * the library decides which concrete binding object is returned.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnUpdatePassword;

    @NonNull
    public final ConstraintLayout containerInnerProfile;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextName;

    @NonNull
    public final EditText editTextPhone;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Subclasses find the views in the inflated tree and pass them in here, so every public field
     * is set exactly once and never reassigned afterwards.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnDelete, Button btnLogout, Button btnSave, Button btnUpdatePassword,
        ConstraintLayout containerInnerProfile, View divider, View divider1,
        EditText editTextEmail, EditText editTextName, EditText editTextPhone,
        ProgressBar progressBar) {
        // The base class must receive the component, the root view and the number of observed
        // local fields before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnLogout = btnLogout;
        this.btnSave = btnSave;
        this.btnUpdatePassword = btnUpdatePassword;
        this.containerInnerProfile = containerInnerProfile;
        this.divider = divider;
        this.divider1 = divider1;
        this.editTextEmail = editTextEmail;
        this.editTextName = editTextName;
        this.editTextPhone = editTextPhone;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProfileBinding inflate(LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The root may be null; when attachToRoot is true the inflated tree is added to root,
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBinding inflate(LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the inflated view gets no parent layout parameters
        // and stays detached until the caller adds it.
        return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, null, false, _bindingComponent);
    }

    public static ProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The base bind looks up the binding for this layout id on the given view, and the result
        // is cast to the profile type.
        return (ProfileBinding)bind(_bindingComponent, view, R.layout.profile);
    }
}
