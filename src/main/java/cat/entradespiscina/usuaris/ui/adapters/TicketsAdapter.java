/*
 * Lists tickets as rows, or shows a single placeholder row when the list is empty, inside the
 * given Activity. getItemCount reports one row for an empty list, and onCreateViewHolder inflates
 * main_empty in that case, so the holder type follows the list size at the time the holder is
 * created. Ticket rows bind the ticket through data binding and then set the QR icon, date line
 * and building name by hand. The placeholder binds the current user's pool url, and its button
 * opens WebActivity.
 */
package cat.entradespiscina.usuaris.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cat.entradespiscina.usuaris.BR;
import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.models.CurrentPool;
import cat.entradespiscina.usuaris.models.Ticket;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;
import cat.entradespiscina.usuaris.ui.activities.WebActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;

    private final List<Ticket> tickets;
    private final Activity context;
    /**
     * When true, every ticket row shows the selected QR icon instead of the plain one.
     */
    private final boolean isUsed;

    public TicketsAdapter(Activity activity, List<Ticket> tickets, boolean isUsed) {
        this.tickets = tickets;
        this.isUsed = isUsed;
        this.context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // getItemViewType always returns TYPE_ITEM, so the layout choice rests only on whether the
        // list is empty when the holder is created.
        if (viewType == TYPE_ITEM && tickets.size() > 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_ticket, parent, false);
            return new TicketViewHolder(binding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.main_empty, parent, false);
            return new EmptyViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof TicketViewHolder) {
            Ticket ticket = tickets.get(position);

            TicketViewHolder viewHolderItem = (TicketViewHolder) viewHolder;
            viewHolderItem.binding.setVariable(BR.ticket, ticket);
            viewHolderItem.binding.executePendingBindings();

            ImageView icon = viewHolder.itemView.findViewById(R.id.imgQR);
            icon.setImageResource(R.drawable.ic_icon_qr);

            if (isUsed) icon.setImageResource(R.drawable.ic_icon_selected_qr);

            TextView txtDate = viewHolder.itemView.findViewById(R.id.txtDate);
            // Made visible before the checks because a recycled row may have been hidden by an
            // earlier ticket with no date.
            txtDate.setVisibility(View.VISIBLE);

            String date = "";
            if (ticket.getDate() == null) {
                txtDate.setVisibility(View.GONE);
            } else if (ticket.getDate().contains("Temporada")) {
                Calendar calendar = new GregorianCalendar();
                // A season ticket shows its date text, a space and the current year from the
                // device clock.
                date = String.format("%s %s", ticket.getDate(), calendar.get(Calendar.YEAR));
            } else if (ticket.getDate() != null && ticket.getStartTime() != null && ticket.getEndTime() != null) {
                // For example, date Dissabte, start 10 and end 12 give "Dissabte - de 10h a 12h".
                date = String.format("%s - de %sh a %sh", ticket.getDate(), ticket.getStartTime(), ticket.getEndTime());
            } else if (ticket.getStartTime() != null && ticket.getEndTime() != null) {
                date = String.format("De %sh a %sh", ticket.getStartTime(), ticket.getEndTime());
            }
            // A non-null date without both times leaves date empty, so the text view stays visible
            // but shows nothing.
            txtDate.setText(date);

            TextView txtBuildingName = viewHolder.itemView.findViewById(R.id.txtBuildingName);
            // Reset to visible for the same recycling reason as the date line, then hidden again
            // when the ticket has no building name.
            txtBuildingName.setVisibility(View.VISIBLE);
            if (ticket.getBuildingName() != null) {
                txtBuildingName.setText(ticket.getBuildingName());
            } else {
                txtBuildingName.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof EmptyViewHolder) {
            // The placeholder binds the user's pool url, so DataManager must hold a user at this
            // point. A user without a pool binds no url.
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
            CurrentPool pool = DataManager.getInstance().getUser().getPool();
            emptyViewHolder.binding.setVariable(BR.url, pool != null ? pool.getUrl() : null);
            emptyViewHolder.binding.executePendingBindings();

            // The listener is set on every bind. It starts WebActivity from the Activity passed to
            // the constructor, not from the row's own context, using MainActivity's reload request
            // code.
            viewHolder.itemView.findViewById(R.id.btnCTA).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    WebActivity.start(context, MainActivity.REQUEST_CODE_RELOAD);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Never returns zero: 0 tickets give 1 row (the placeholder), and 3 tickets give 3 rows.
        return tickets.size() > 0 ? tickets.size() : 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return TYPE_ITEM;
    }

    static class TicketViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        TicketViewHolder(@NonNull final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the binding of the main_empty placeholder so onBindViewHolder can set its url
     * variable.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        EmptyViewHolder(@NonNull final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
