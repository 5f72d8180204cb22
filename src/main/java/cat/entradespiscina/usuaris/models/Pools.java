package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the pools the user can choose. The list is empty, not null, when the key is absent.
 */
public class Pools {

    @SerializedName("pools")
    @Expose
    private List<Pool> pools = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     */
    public Pools() {
    }

    public List<Pool> getPools() {
        return pools;
    }
}
