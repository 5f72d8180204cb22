/*
 * Builds an ActivityPasswordBinding from an inflated activity_password tree. mapBindings fills ten
 * slots, and the private constructor casts each slot into the superclass parameter for the
 * matching field. A single dirty flag follows the usual cycle: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reads it, and executeBindings clears it. No view is changed because
 * there are no variables or observed fields.
 */
package cat.entradespiscina.usuaris.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cat.entradespiscina.usuaris.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order: toolbar 1, then each password input followed by its error
        // text at 2 to 7, the button at 8 and the progress bar at 9.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editTextPassword, 2);
        sViewsWithIds.put(R.id.txtErrorPassword, 3);
        sViewsWithIds.put(R.id.editTextNewPassword, 4);
        sViewsWithIds.put(R.id.txtErrorNewPassword, 5);
        sViewsWithIds.put(R.id.editTextRepeatPassword, 6);
        sViewsWithIds.put(R.id.txtErrorRepeatPassword, 7);
        sViewsWithIds.put(R.id.btnUpdatePassword, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    public ActivityPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are in field order, so slots are not read in sequence. For example,
        // editTextNewPassword is taken from bindings[4] and editTextPassword from bindings[2].
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (ProgressBar) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, because there is nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
