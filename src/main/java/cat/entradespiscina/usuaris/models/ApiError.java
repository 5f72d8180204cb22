/*
 * Wraps an error object from the API and turns its numeric code into an Android string resource.
 * Static factories build fixed instances with codes 0, 1, 2, 3, 6, 7 and 8, and noErrors reads
 * code 0 as success. getMessage maps only codes 2, 3, 4, 5 and 100 to specific messages; any other
 * code, a missing error or a missing code falls back to the network error string.
 */
package cat.entradespiscina.usuaris.models;

import androidx.annotation.StringRes;

import cat.entradespiscina.usuaris.R;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ApiError {

    @SerializedName("error")
    @Expose
    private Error error;

    /**
     * No args constructor for use in serialization
     *
     */
    public ApiError() {
    }

    /**
     *
     * @param error Error data
     */
    public ApiError(Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("error", error).toString();
    }

    /**
     * True when there is no error object or its code is 0, which is the code getNoError builds. An
     * error object without a code is an error.
     */
    public boolean noErrors() {
        return this.error == null || Integer.valueOf(0).equals(this.error.getCode());
    }

    /**
     * Code 1 has no case in getMessage, so this generic error also shows the network error string.
     */
    public static ApiError getGenericError() {
        return new ApiError(new Error(1, "We could not process the request", null));
    }

    public static ApiError getUserPasswordError() {
        return new ApiError(new Error(3, "", null));
    }

    public static ApiError getUserNotFoundError() {
        return new ApiError(new Error(2, "", null));
    }

    public static ApiError getNotFoundError() {
        return new ApiError(new Error(6, "", null));
    }

    public static ApiError getTicketModifiedError() {
        return new ApiError(new Error(7, "", null));
    }

    public static ApiError getCapacityError() {
        return new ApiError(new Error(8, "", null));
    }

    public static ApiError getNoError() {
        return new ApiError(new Error(0, "", null));
    }

    /**
     * Example: getUserNotFoundError has code 2 and yields error_user_not_exist, while
     * getCapacityError has code 8, falls to the default branch and yields error_network. The null
     * check on the code comes before the switch so a null Integer is never unboxed.
     */
    public @StringRes
    int getMessage() {
        if (this.error != null && this.error.getCode() != null) {
            switch (this.error.getCode()) {
                case 2:
                    return R.string.error_user_not_exist;
                case 3:
                    return R.string.error_user_not_match;
                case 4:
                    return R.string.error_email_exists;
                case 5:
                    return R.string.format_email;
                case 100:
                    return R.string.error_incorrect_parameters;
                default:
                    return R.string.error_network;
            }
        } else {
            return R.string.error_network;
        }
    }
}
