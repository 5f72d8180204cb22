/*
 * Gson wrapper around the single pool key of the choose-pool response, read and written through a
 * getter and setter.
 */
package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentPoolResponse {

    @SerializedName("pool")
    @Expose
    private CurrentPool pool;

    public CurrentPool getPool() {
        return pool;
    }

    public void setPool(CurrentPool pool) {
        this.pool = pool;
    }
}
