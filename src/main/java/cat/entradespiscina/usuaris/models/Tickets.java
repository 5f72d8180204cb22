package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the user's current and used tickets. Each list is empty, not null, when its key is
 * absent.
 */
public class Tickets {

    @SerializedName("tickets")
    @Expose
    private List<Ticket> tickets = new ArrayList<>();
    @SerializedName("used_tickets")
    @Expose
    private List<Ticket> usedTickets = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     */
    public Tickets() {
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<Ticket> getUsedTickets() {
        return usedTickets;
    }
}
