package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a ticket's photo answer.
 */
public class Picture {

    @SerializedName("photo")
    @Expose
    private Photo photo;

    /**
     * No args constructor for use in serialization
     */
    public Picture() {
    }

    public Photo getPhoto() {
        return photo;
    }
}
