/*
 * Produces an ActivityLoginBinding from an inflated activity_login tree. mapBindings places the
 * root and eight id views into nine slots, and the private constructor casts each slot into its
 * superclass parameter. After that, a single dirty flag records whether a rebind is pending.
 * Because there are no variables or observed fields, executeBindings touches no view and only
 * clears the flag.
 */
package cat.entradespiscina.usuaris.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cat.entradespiscina.usuaris.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout order, from editTextEmail at 1 to progressBar at 8, and 0
        // stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editTextEmail, 1);
        sViewsWithIds.put(R.id.txtErrorEmail, 2);
        sViewsWithIds.put(R.id.editTextPassword, 3);
        sViewsWithIds.put(R.id.imgBtnToggle, 4);
        sViewsWithIds.put(R.id.txtErrorPassword, 5);
        sViewsWithIds.put(R.id.btnLogin, 6);
        sViewsWithIds.put(R.id.btnForget, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls its view from the matching slot, for example btnForget from bindings[7]
        // and btnLogin from bindings[6]. A slot number changed above but not here would cast the
        // wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (ImageButton) bindings[4]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.containerLogin.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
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
        // Nothing is stored, and true is returned for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set. The constructor narrows this to bit 1, and executeBindings resets it to
     * zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
