/*
 * Each validation result pairs a string resource for its message with a numeric code. OK uses 0
 * for both, marking that no error occurred.
 */
package cat.entradespiscina.usuaris.utils;

import androidx.annotation.IntRange;
import androidx.annotation.StringRes;

import cat.entradespiscina.usuaris.R;

public enum ValidationErrorType {
    OK(0, 0),
    FormatEmail(R.string.format_email, 200),
    FormatPassword(R.string.format_password, 201),
    FormatPhone(R.string.format_phone, 203);

    private final int value;
    private final int resValue;

    /**
     * The resource comes first and the code second; for example, FormatPhone stores
     * R.string.format_phone and 203.
     */
    ValidationErrorType(final int res, final int val) {
        this.resValue = res;
        this.value = val;
    }

    @StringRes
    public int getMessageValue() {
        return resValue;
    }

    @IntRange(from = 0)
    public int getValue() {
        return value;
    }
}
