/*
 * Gson model of an alert with an id, a message and an active flag. It is filled from the JSON keys
 * of the same names through the no-argument constructor, or built directly with all three values;
 * toString lists the three fields.
 */
package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Alert {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("active")
    @Expose
    private Boolean active;

    /**
     * No args constructor for use in serialization
     *
     */
    public Alert() {
    }

    /**
     *
     * @param id Alert ID
     * @param message Message
     * @param active is active
     */
    public Alert(Integer id, String message, Boolean active) {
        this.id = id;
        this.message = message;
        this.active = active;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("message", message).append("active", active).toString();
    }

    /**
     * Returns the stored message as it is, with no translation applied.
     */
    public String getLocaleMessage() {
        return message;
    }
}
