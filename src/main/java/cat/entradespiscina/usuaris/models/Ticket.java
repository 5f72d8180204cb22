/*
 * Holds one ticket with getters that only read and one derived check. isToday turns the date text
 * into a Date with PCTUtils.stringToDate, then compares only the calendar day with the device's
 * current time through DateUtils.isSameDay.
 */
package cat.entradespiscina.usuaris.models;

import cat.entradespiscina.usuaris.utils.PCTUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Gson model of one ticket. The date is text, either dd/MM/yyyy or a season such as
 * "Temporada ...".
 */
public class Ticket {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A missing key leaves 0, because the field is a primitive int and is never null.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * Like quantity, this is 0 when the key is absent.
     */
    @SerializedName("quantity_available")
    @Expose
    private int quantityAvailable;
    @SerializedName("qr")
    @Expose
    private String qr;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("rate_group_name")
    @Expose
    private String rateGroupName;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("building_name")
    @Expose
    private String buildingName;
    @SerializedName("rate")
    @Expose
    private String rate;
    /**
     * Kept as text. isToday is the only place that reads it as a date.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Start and end times stay as the server's text, and nothing here parses them.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;

    /**
     * No args constructor for use in serialization
     */
    public Ticket() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityAvailable() {
        return quantityAvailable;
    }

    public String getQr() {
        return qr;
    }

    public String getUsername() {
        return username;
    }

    public String getRateGroupName() {
        return rateGroupName;
    }

    public String getAmount() {
        return amount;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getRate() {
        return rate;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * True when the date reads as today's date. A season date or no date is not today.
     */
    public boolean isToday() {
        // Returns early on null so that null never reaches the parser.
        if (date == null) {
            return false;
        }
        // When the parser gives null, the check below is false instead of throwing.
        Date day = PCTUtils.stringToDate(date);
        // isSameDay ignores the time of day, so a ticket whose text is today's dd/MM/yyyy matches
        // at any hour. new Date() reads the device clock on each call.
        return day != null && DateUtils.isSameDay(day, new Date());
    }
}
