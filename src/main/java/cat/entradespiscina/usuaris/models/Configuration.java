/*
 * Gson model of the app configuration returned by the server: organization id, group id, access
 * token and an Android version string. hasToUpdate compares that version string with the installed
 * build's version code to decide whether an update is required.
 */
package cat.entradespiscina.usuaris.models;

import cat.entradespiscina.usuaris.BuildConfig;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Configuration {

    @SerializedName("organization_id")
    @Expose
    private String organizationId;
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("update_version_android")
    @Expose
    private String updateVersion;
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    /**
     * No args constructor for use in serialization
     */
    public Configuration() {
    }

    /**
     * @param accessToken    Access token
     * @param groupId        Group ID
     * @param organizationId Organization ID
     * @param updateVersion  App version to update
     */
    public Configuration(String organizationId, Integer groupId, String accessToken, String updateVersion) {
        this.organizationId = organizationId;
        this.groupId = groupId;
        this.accessToken = accessToken;
        this.updateVersion = updateVersion;
    }

    /**
     * Parses updateVersion as an integer; an unparsable value is reported to Crashlytics and
     * leaves version at 0, which makes the result false. Example: with VERSION_CODE 40, "42" gives
     * true, "40" gives false because the value must be strictly greater, and "abc" gives false.
     */
    public Boolean hasToUpdate() {
        int version = 0;

        try {
            version = Integer.parseInt(updateVersion);
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return this.updateVersion != null && updateVersion.length() > 0 && version > 0 && version > BuildConfig.VERSION_CODE;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("organizationId", organizationId).append("groupId", groupId).append("updateVersion", updateVersion).append("accessToken", accessToken).toString();
    }
}
