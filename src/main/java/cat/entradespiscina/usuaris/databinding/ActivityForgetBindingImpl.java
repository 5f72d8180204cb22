/*
 * Builds an ActivityForgetBinding from an inflated activity_forget tree by collecting its views
 * into a slot array and handing them to the superclass. Rebinding state is one dirty flag shared
 * by invalidateAll, hasPendingBindings and executeBindings. There are no variables or observed
 * fields, so executing bindings only clears that flag and never changes a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cat.entradespiscina.usuaris.R;

public class ActivityForgetBindingImpl extends ActivityForgetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the four ids use slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.txtErrorEmail, 2);
        sViewsWithIds.put(R.id.btnForget, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public ActivityForgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root plus the four id views, so bindings[1] is editText and
        // bindings[3] is btnForget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityForgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tag the root carried for mapping, then setRootTag links the root to this
        // binding.
        this.containerForget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because nothing here is tracked separately.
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
     * Starts with every bit set. The constructor's invalidateAll lowers it to one bit, and
     * executeBindings lowers it to zero, the only value hasPendingBindings treats as clean.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
