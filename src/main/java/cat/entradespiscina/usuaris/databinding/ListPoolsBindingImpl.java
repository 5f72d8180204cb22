/*
 * Fills one pool row. setPool stores the pool, sets a dirty bit and asks for a rebind;
 * executeBindings later copies the pool's name, address and building count into three text views.
 * mDirtyFlags is the state shared by the setters and the rebind, and both sides take the object's
 * lock to touch it. The views are found once at construction through mapBindings and
 * sViewsWithIds, and a full invalidate then forces the first bind.
 */
package cat.entradespiscina.usuaris.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cat.entradespiscina.usuaris.BR;
import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.models.Pool;
import cat.entradespiscina.usuaris.ui.activities.PoolsActivity;

@SuppressWarnings("unchecked")
public class ListPoolsBindingImpl extends ListPoolsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression are found by id; divider5 goes into array slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider5, 4);
    }

    public ListPoolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slot 0 for the root, slots 1 to 3 for the tagged
        // text views and slot 4 for divider5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListPoolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 is the root layout, 1 the name, 2 the building count, 3 the address, and
        // 4 divider5. Any change to the layout's tag order must be matched here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, so the view tags are
        // free for other uses.
        this.background.setTag(null);
        this.txtBuildingNumber.setTag(null);
        this.txtPoolAddress.setTag(null);
        this.txtPoolName.setTag(null);
        setRootTag(root);
        // Runs after the fields are set up, so the field initializer's all-ones value is replaced
        // by the single invalidate bit before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit meaning that no variable changed. It still passes the 0x5 mask in
                // executeBindings, so a full invalidate rewrites all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this row did not accept it.
        if (BR.pool == variableId) {
            setPool((Pool) variable);
        }
        else if (BR.context == variableId) {
            setContext((PoolsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPool(@Nullable Pool Pool) {
        this.mPool = Pool;
        synchronized(this) {
            // OR keeps the bits already set, so several setPool calls before one rebind collapse
            // into a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the pool property before asking for the rebind that applies the new pool.
        notifyPropertyChanged(BR.pool);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable PoolsActivity Context) {
        // Stores the activity only: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mContext.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setPool that runs after this point sets
            // its bit again and causes another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringPoolAddress = null;
        cat.entradespiscina.usuaris.models.Pool pool = mPool;
        java.lang.String javaLangStringPoolsBuildingsNumberOfBuildings = null;
        java.lang.String javaLangStringPoolName = null;
        Object numberOfBuildings = null;

        // 0x5 is the pool bit 0x1 plus the invalidate bit 0x4. For example, flags 0x1 after
        // setPool enter this block, while flags holding only the context bit 0x2 would not.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null pool all three values stay null, so the name and address views are
                // cleared and the format string receives a null building count.
                if (pool != null) {
                    // read pool.numberOfBuildings
                    numberOfBuildings = pool.getNumberOfBuildings();
                    // read pool.address
                    javaLangStringPoolAddress = pool.getAddress();
                    // read pool.name
                    javaLangStringPoolName = pool.getName();
                }

                // read @{@string/pools_buildings(pool.numberOfBuildings)}
                javaLangStringPoolsBuildingsNumberOfBuildings = txtBuildingNumber.getResources().getString(R.string.pools_buildings, numberOfBuildings);
        }
        // Uses the same mask as the block above, so the views are set only when their values were
        // just computed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBuildingNumber, javaLangStringPoolsBuildingsNumberOfBuildings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPoolAddress, javaLangStringPoolAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPoolName, javaLangStringPoolName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pool
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
