/*
 * Gives typed access to the activity_pools layout: its root container, a progress bar and a
 * recycler view. Factories inflate that layout or bind an existing root. The overloads without a
 * component obtain DataBindingUtil's default component and forward to the deprecated overloads,
 * which call ViewDataBinding with R.layout.activity_pools. The views reach the fields only through
 * the protected constructor, which a concrete subclass calls after locating them in the tree.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cat.entradespiscina.usuaris.R;

public abstract class ActivityPoolsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerPools;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the three views in alphabetical field order. The local field count is passed on so
     * ViewDataBinding can size its observed-field set.
     */
    protected ActivityPoolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerPools, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerPools = containerPools;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityPoolsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component fetched at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPoolsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A given parent supplies layout params, and attachToRoot true also adds the inflated tree
        // to it.
        return ViewDataBinding.<ActivityPoolsBinding>inflateInternal(inflater, R.layout.activity_pools, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPoolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPoolsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the returned root is detached until the caller adds it
        // somewhere.
        return ViewDataBinding.<ActivityPoolsBinding>inflateInternal(inflater, R.layout.activity_pools, null, false, component);
    }

    /**
     * The view should be the root of an activity_pools hierarchy.
     */
    public static ActivityPoolsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPoolsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is an ActivityPoolsBinding.
        return (ActivityPoolsBinding)bind(component, view, R.layout.activity_pools);
    }
}
