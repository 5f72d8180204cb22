/*
 * Package-private Gson mapping of a device list response: reference strings, group time, network
 * timezone and response code around a data list of Datum entries, which stays null if the key is
 * missing.
 */
package cat.entradespiscina.usuaris.models.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class Devices {

    @SerializedName("group_time")
    @Expose
    public String groupTime;
    @SerializedName("server_ref")
    @Expose
    public String serverRef;
    @SerializedName("caller_ref")
    @Expose
    public String callerRef;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;
    @SerializedName("network_timezone")
    @Expose
    public String networkTimezone;
    @SerializedName("resp_code")
    @Expose
    public String respCode;

}
