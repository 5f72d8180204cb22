package cat.entradespiscina.usuaris.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cat.entradespiscina.usuaris.R;

import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PCTUtils {

    public static final String BROADCAST_PREFIXES = "cat.entradespiscina.usuaris.Prefixes";
    public static final String BROADCAST_ACCESSTOKEN = "cat.entradespiscina.usuaris.AccessToken";
    public static final String BROADCAST_REFRESH_TICKETS = "cat.entradespiscina.usuaris.RefreshTickets";
    public static final String BROADCAST_TICKETS = "cat.entradespiscina.usuaris.Tickets";


    /**
     *
     * Metode per retornar el locale del country
     *
     * @return {@link Locale}
     * */
    public static Locale getLocale() {
        // The locale is fixed to Spanish, so parsing and formatting don't depend on the device
        // language.
        return new Locale("es", "ES");
    }


    /**
     *
     * Creem el banner de success
     *
     * @param context {@link Context}
     * @param view {@link View}
     * @param text {@link String}
     * @param btnText {@link String}
     * @param onClickListener {@link android.view.View.OnClickListener}
     * */
    public static void showSuccessBanner(final Context context, final View view, final String text, final String btnText, final View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        // The action button is added only when both a label and a listener are given.
        if (onClickListener != null && btnText != null) snackbar.setAction(btnText, onClickListener);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // This lifts the Snackbar's default line limit, so long messages aren't cut short.
        textView.setMaxLines(10);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextCorrect));
        snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.white));
        snackbar.show();
    }

    /**
     *
     * Creem el banner de failure
     *
     * @param context {@link Context}
     * @param view {@link View}
     * @param text {@link String}
     * @param btnText {@link String}
     * @param onClickListener {@link android.view.View.OnClickListener}
     * */
    public static void showFailureBanner(final Context context, final View view, final String text, final String btnText, final View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        if (onClickListener != null && btnText != null) snackbar.setAction(btnText, onClickListener);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.errorText));
        textView.setMaxLines(10);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.errorBackground));
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.errorText));
        snackbar.show();
    }

    /**
     *
     * Creem la alerta simple
     *
     * @param context {@link Context}
     * @param title {@link Integer}
     * @param subtitle {@link Integer}
     * */
    public static void showSimpleAlert(final Context context, final int title, final int subtitle) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(subtitle)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     *
     * Hide the keyboard
     *
     * @param context {@link Context}
     * @param editTextList List<{@link EditText}>
     * */
    public static void dismissKeyboard(final Context context, final List<EditText> editTextList) {
        // getSystemService may return null, and in that case nothing is hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            for (EditText editText : editTextList) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     *
     * Formatem date string per request
     *
     * @param strDate {@link String}
     * @return {@link String}
     * */
    public static String formatDate(final String strDate) {
        // Converts day/month/year input into year-month-day form. It returns null when the input
        // doesn't parse.
        String strReturn = null;
        Date date = stringToDate(strDate);
        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", getLocale());
            strReturn = formatter.format(date);
        }
        return strReturn;
    }

    /**
     *
     * Formatem string to Date
     *
     * @param strDate {@link String}
     * @return {@link Date}
     * */
    public static Date stringToDate(String strDate) {
        // A new formatter is built per call because SimpleDateFormat isn't thread-safe. On
        // ParseException the error is logged and null is returned.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", getLocale());
        Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return date;
    }

    /**
     *
     * Formatem date per profile
     *
     * @param strDate {@link String}
     * @return {@link String}
     * */
    public static String formatProfileDate(final String strDate) {
        String strReturn = null;
        // Returns null for null or unparseable input.
        Date date = stringISO8601FormatToDate(strDate);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", getLocale());
        if (date != null) strReturn = formatter.format(date);

        return strReturn;
    }

    /**
     *
     * Formatem format ISO8601 from data string to date
     *
     * @param strDate {@link String}
     * @return {@link Date}
     * */
    public static Date stringISO8601FormatToDate(String strDate) {
        // The 'Z' pattern letter expects an RFC 822 offset such as +0100 right after the seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", getLocale());
        Date date = null;
        // Null input skips parsing and yields null.
        if (strDate != null) {
            try {
                date = formatter.parse(strDate);
            } catch (ParseException e) {
                Timber.e(e);
            }
        }
        return date;
    }

    /**
     *
     * Validem sha es un objecte o array json
     *
     * @param json {@link String}
     * @return boolean
     * */
    public static boolean isJSONValid(String json) {
        // Accepts text that parses as either a JSON object or a JSON array. Anything else, such as
        // a bare number or string, gives false.
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            try {
                new JSONArray(json);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
