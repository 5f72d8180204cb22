/*
 * Package-private Gson mapping of one device entry inside Devices.data, with identifiers, group,
 * status, tags, product name, address, a GPS-tracking-disabled flag and a list of Point records.
 * All fields are public and set by Gson from the matching JSON keys; tags and points stay null
 * when their keys are absent.
 */
package cat.entradespiscina.usuaris.models.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class Datum {

    @SerializedName("tags")
    @Expose
    public List<String> tags = null;
    @SerializedName("client_count")
    @Expose
    public Integer clientCount;
    @SerializedName("mv")
    @Expose
    public String mv;
    @SerializedName("group_id")
    @Expose
    public Integer groupId;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("group_time")
    @Expose
    public String groupTime;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("product_name")
    @Expose
    public String productName;
    @SerializedName("is_gps_tracking_disabled")
    @Expose
    public Boolean isGpsTrackingDisabled;
    @SerializedName("sn")
    @Expose
    public String sn;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("points")
    @Expose
    public List<Point> points = null;

}
