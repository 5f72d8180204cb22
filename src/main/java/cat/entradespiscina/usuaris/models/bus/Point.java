/*
 * Package-private Gson mapping of one Datum.points entry: a string, four Doubles and an isExist
 * flag, each filled from the JSON key of the same name.
 */
package cat.entradespiscina.usuaris.models.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Point {

    @SerializedName("ts")
    @Expose
    public String ts;
    @SerializedName("at")
    @Expose
    public Double at;
    @SerializedName("lo")
    @Expose
    public Double lo;
    @SerializedName("la")
    @Expose
    public Double la;
    @SerializedName("sp")
    @Expose
    public Double sp;
    @SerializedName("isExist")
    @Expose
    public Boolean isExist;

}
