/*
 * Offers static checks for form input, returning a Boolean for emptiness and a ValidationErrorType
 * for email, password and phone, with OK meaning the value passed.
 */
package cat.entradespiscina.usuaris.managers;

import android.text.TextUtils;
import android.util.Patterns;

import cat.entradespiscina.usuaris.utils.ValidationErrorType;

public final class ValidationManager {

    private static final String TAG = "ValidationManager";

    private ValidationManager() { }

    /**
     * Returns true for empty or whitespace-only text; a null value throws on trim.
     */
    public static Boolean validateEmptyString(String value) {
        return TextUtils.isEmpty(value.trim());
    }

    public static ValidationErrorType validateEmail(String value) {
        ValidationErrorType validationErrorType = ValidationErrorType.OK;
        String email = value.trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            validationErrorType = ValidationErrorType.FormatEmail;
        return validationErrorType;
    }

    public static ValidationErrorType validatePassword(String password) {
        return validatePasswordFormat(password);
    }

    private static ValidationErrorType validatePasswordFormat(String password) {
        ValidationErrorType validationErrorType = ValidationErrorType.OK;
        // Counts characters, so a five-character password such as abc12 gives FormatPassword and
        // six or more pass.
        if (password.length() < 6) {
            validationErrorType = ValidationErrorType.FormatPassword;
        }
        return validationErrorType;
    }

    public static ValidationErrorType validatePhoneFormat(String telephone) {
        ValidationErrorType validationErrorType = ValidationErrorType.OK;
        // Unlike email, the number is not trimmed, so leading or trailing spaces are matched as
        // they are.
        if (!Patterns.PHONE.matcher(telephone).matches()) {
            validationErrorType = ValidationErrorType.FormatPhone;
        }
        return validationErrorType;
    }
}
