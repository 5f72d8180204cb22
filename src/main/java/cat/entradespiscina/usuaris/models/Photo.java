package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a photo sent as base64 data, with or without a "data:...;base64," prefix.
 */
public class Photo {

    @SerializedName("data")
    @Expose
    private String data;

    /**
     * No args constructor for use in serialization
     */
    public Photo() {
    }

    /**
     * The base64 data without any "data:...;base64," prefix, ready for Base64.decode.
     */
    public String getB64StrippedData() {
        if (data == null) {
            return "";
        }
        return data.substring(data.indexOf(',') + 1);
    }
}
