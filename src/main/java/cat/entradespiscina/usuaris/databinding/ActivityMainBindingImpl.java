/*
 * Creates an ActivityMainBinding from an inflated activity_main tree whose root holds two included
 * layouts. mapBindings fills twelve slots: the root at 0, the main_support and profile bindings at
 * 1 and 2, and nine id views at 3 to 11. The constructor registers both included bindings as
 * children. Every later operation then fans out to them: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings first handle this binding's own flag and then support
 * followed by profile. This binding has no variables or observed fields of its own.
 */
package cat.entradespiscina.usuaris.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cat.entradespiscina.usuaris.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the twelve slots. The entry at index 0 says both includes sit directly under
        // the root, in slots 1 and 2, with the layouts main_support and profile.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"main_support", "profile"},
            new int[] {1, 2},
            new int[] {R.layout.main_support, R.layout.profile});
        sViewsWithIds = new SparseIntArray();
        // The id views continue after the includes, from toolbar at 3 to navigation at 11.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ticketsLayout, 4);
        sViewsWithIds.put(R.id.btnCurrent, 5);
        sViewsWithIds.put(R.id.btnUsed, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.progressBarList, 9);
        sViewsWithIds.put(R.id.btnBuy, 10);
        sViewsWithIds.put(R.id.navigation, 11);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root, two includes and nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold binding objects, not views, which is why they are cast to
        // MainSupportBinding and ProfileBinding.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (BottomNavigationView) bindings[11]
            , (ProfileBinding) bindings[2]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[8]
            , (MainSupportBinding) bindings[1]
            , (SwipeRefreshLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.container.setTag(null);
        // Makes each included binding a child of this one, so that their rebinds run as part of
        // this binding's pass.
        setContainedBinding(this.support);
        setContainedBinding(this.profile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so one call marks the whole tree dirty before the
        // rebind is requested.
        support.invalidateAll();
        profile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either child is pending, even when this binding's own flag is
        // clear.
        if (support.hasPendingBindings()) {
            return true;
        }
        if (profile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so they follow the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        support.setLifecycleOwner(lifecycleOwner);
        profile.setLifecycleOwner(lifecycleOwner);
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
        // Clears this flag first and then runs each child's pending bindings, so executing the
        // parent also refreshes both includes.
        executeBindingsOn(support);
        executeBindingsOn(profile);
    }

    /**
     * All bits set until the constructor's invalidateAll leaves only bit 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
