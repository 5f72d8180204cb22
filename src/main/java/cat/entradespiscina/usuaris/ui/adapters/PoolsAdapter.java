/*
 * Shows the pools held by a Pools object as a list. Every row inflates the list_pools layout
 * through data binding, and its pool variable is set from the list entry at that position. Both
 * the row count and each row's contents are read from pools.getPools() at the moment RecyclerView
 * asks, so rows follow that list's state at that moment.
 */
package cat.entradespiscina.usuaris.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cat.entradespiscina.usuaris.BR;
import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.models.Pool;
import cat.entradespiscina.usuaris.models.Pools;

public class PoolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;

    private final Pools pools;

    public PoolsAdapter(Pools pools) {
        this.pools = pools;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_pools, parent, false);
        return new PoolViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder only ever creates a PoolViewHolder, so this check always passes.
        // executePendingBindings applies the new pool to the views at once instead of on the next
        // frame, which matters because recycled rows would otherwise briefly show their previous
        // pool.
        if (viewHolder instanceof PoolViewHolder) {
            Pool pool = pools.getPools().get(position);

            PoolViewHolder viewHolderItem = (PoolViewHolder) viewHolder;
            viewHolderItem.binding.setVariable(BR.pool, pool);
            viewHolderItem.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return pools.getPools().size();
    }

    @Override
    public int getItemViewType(final int position) {
        // A single view type is used, so onCreateViewHolder never needs to look at viewType.
        return TYPE_ITEM;
    }

    static class PoolViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        PoolViewHolder(@NonNull final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
