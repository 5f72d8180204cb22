/*
 * Locates the views of the main_support layout once by id and keeps them in the fields of the
 * parent class. No variable or expression exists, so executeBindings only clears the dirty flags.
 * Setup follows the same order as the other bindings: mapBindings fills the array, the parent
 * stores the views, the root tag is set and a full invalidate is requested.
 */
package cat.entradespiscina.usuaris.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cat.entradespiscina.usuaris.R;

// NOTE: Data Binding has no data to bind.
@SuppressWarnings("unchecked")
public class MainSupportBindingImpl extends MainSupportBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots 1 to 14 in layout order; slot 0 stays for the root container.
        sViewsWithIds.put(R.id.layoutAddress, 1);
        sViewsWithIds.put(R.id.btnAddress, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.layoutPhone, 5);
        sViewsWithIds.put(R.id.divider3, 6);
        sViewsWithIds.put(R.id.imageView7, 7);
        sViewsWithIds.put(R.id.btnPhone, 8);
        sViewsWithIds.put(R.id.layoutEmail, 9);
        sViewsWithIds.put(R.id.btnEmail, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.btnPCT, 12);
        sViewsWithIds.put(R.id.txtVersion, 13);
        sViewsWithIds.put(R.id.txtEmpty, 14);
    }

    public MainSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus the fourteen id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. For example,
        // btnAddress comes from slot 2 and the root container from slot 0.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[10]
            , (ImageButton) bindings[12]
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (View) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        // Clears the binding tag left on the root container.
        this.containerInnerSupport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the invalidate bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view needs a value, so clearing the flags is the whole rebind.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
