package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one pool the user can choose.
 */
public class Pool {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("number_of_buildings")
    @Expose
    private Integer numberOfBuildings;

    /**
     * No args constructor for use in serialization
     */
    public Pool() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Integer getNumberOfBuildings() {
        return numberOfBuildings;
    }
}
