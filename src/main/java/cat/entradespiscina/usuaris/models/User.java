package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login answer: the access token, the person and the pool the user is in. The
 * password is not sent by the server; the app sets it on the person and stores it with the user.
 */
public class User {

    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("user")
    @Expose
    private Profile user;
    @SerializedName("pool")
    @Expose
    private CurrentPool pool;

    /**
     * No args constructor for use in serialization
     */
    public User() {
    }

    public String getAuthToken() {
        return authToken;
    }

    public Profile getUser() {
        return user;
    }

    public CurrentPool getPool() {
        return pool;
    }

    public void setPool(CurrentPool pool) {
        this.pool = pool;
    }

    public String getUserEmail() {
        return user != null ? user.getEmail() : null;
    }

    public String getUserPassword() {
        return user != null ? user.getPassword() : null;
    }
}
