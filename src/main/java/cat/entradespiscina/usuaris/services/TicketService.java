/*
 * Retrofit interface with one call, getTickets, which sends GET tickets/ with the access token in
 * the api-token header.
 */
package cat.entradespiscina.usuaris.services;

import cat.entradespiscina.usuaris.models.Tickets;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface TicketService {

    /**
     * Retrieve Tickets
     * @param token Access token
     */
    @GET("tickets/")
    Call<Tickets> getTickets(@Header("api-token") String token);
}
