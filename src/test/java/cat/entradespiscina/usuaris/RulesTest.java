/*
 * Checks the app's plain rules without screens: how NetworkManager turns HTTP answers into
 * ApiError codes, and which message resource each code maps to. It also covers the
 * ValidationManager checks, the PCTUtils date and JSON helpers, DataManager persistence across a
 * simulated restart, and small model and LanguageManager rules. Most inputs are built with Gson
 * from single-quoted JSON and compared directly.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.LanguageManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.managers.ValidationManager;
import cat.entradespiscina.usuaris.models.Alert;
import cat.entradespiscina.usuaris.models.ApiError;
import cat.entradespiscina.usuaris.models.Configuration;
import cat.entradespiscina.usuaris.models.Error;
import cat.entradespiscina.usuaris.models.Profile;
import cat.entradespiscina.usuaris.models.Ticket;
import cat.entradespiscina.usuaris.models.Tickets;
import cat.entradespiscina.usuaris.models.User;
import cat.entradespiscina.usuaris.utils.PCTUtils;
import cat.entradespiscina.usuaris.utils.ValidationErrorType;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/** Model and helper calls: the rules the jobs rest on. */
public class RulesTest extends AppTest {

    private final Gson gson = new Gson();

    /** The ApiError that NetworkManager makes of an HTTP error answer. */
    private static ApiError error(int status, String body) {
        // Wraps the status and body in a Retrofit error Response with a JSON media type, so
        // responseSuccessful handles it as a failed call.
        return NetworkManager.responseSuccessful(Response.error(status, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    /** The code of that ApiError. */
    private static String code(int status, String body) {
        // Pulls the text after "code=" up to the next comma out of ApiError's toString, so a
        // string containing "code=3," gives "3". It only matches when a comma follows the code.
        return error(status, body).toString().replaceAll(".*code=([^,]*),.*", "$1");
    }

    @Test
    public void httpAnswersMapToApiErrors() {
        // A successful response yields an ApiError with no errors.
        assertTrue(NetworkManager.responseSuccessful(Response.success("ok")).noErrors());
        // Statuses map to fixed codes: a 500 with a non-JSON body gives 1, 400, 401 and 404 give
        // 3, and 459 to 462 give 7, 2, 6 and 8.
        assertEquals("1", code(500, "boom"));
        for (int status : new int[]{400, 401, 404}) {
            assertEquals("3", code(status, "{}"));
        }
        assertEquals("7", code(459, "{}"));
        assertEquals("2", code(460, "{}"));
        assertEquals("6", code(461, "{}"));
        assertEquals("8", code(462, "{}"));
        // For 409 the code comes from the body's error object. A body that is not JSON falls back
        // to 1, and an error object without a code still counts as an error.
        assertEquals("4", code(409, "{'error':{'code':4,'message':'taken'}}"));
        assertEquals("1", code(409, "taken"));
        assertFalse(error(409, "{'error':{'message':'taken'}}").noErrors());
    }

    @Test
    public void apiErrorCodesGiveTheirMessages() {
        // Each row pairs an error code with the string resource getMessage returns. Code 9 gives
        // error_network, as does an ApiError built without an Error.
        int[][] cases = {{2, R.string.error_user_not_exist}, {3, R.string.error_user_not_match},
                {4, R.string.error_email_exists}, {5, R.string.format_email},
                {100, R.string.error_incorrect_parameters}, {9, R.string.error_network}};
        for (int[] c : cases) {
            assertEquals(c[1], new ApiError(new Error(c[0], "", null)).getMessage());
        }
        assertEquals(R.string.error_network, new ApiError().getMessage());
    }

    @Test
    public void validationRules() {
        // An email is accepted with surrounding spaces. Passwords need at least six characters,
        // since abcdef passes and abcde fails. A phone may carry a + prefix and spaces but no
        // letters, and validateEmptyString is true for whitespace only.
        assertEquals(ValidationErrorType.OK, ValidationManager.validateEmail(" anna@example.com "));
        assertEquals(ValidationErrorType.FormatEmail, ValidationManager.validateEmail("anna@"));
        assertEquals(ValidationErrorType.OK, ValidationManager.validatePassword("abcdef"));
        assertEquals(ValidationErrorType.FormatPassword, ValidationManager.validatePassword("abcde"));
        assertEquals(ValidationErrorType.OK, ValidationManager.validatePhoneFormat("+34 600000001"));
        assertEquals(ValidationErrorType.FormatPhone, ValidationManager.validatePhoneFormat("abc"));
        assertTrue(ValidationManager.validateEmptyString("  "));
        assertFalse(ValidationManager.validateEmptyString("Anna"));
    }

    // formatDate goes through stringToDate, formatProfileDate through stringISO8601FormatToDate.
    @Test
    public void dateHelpersAndJsonCheck() {
        // formatDate turns dd/MM/yyyy into yyyy-MM-dd and gives null for text that is not a date.
        // formatProfileDate needs a full timestamp with an offset and returns null for a bare date
        // or null.
        assertEquals("2026-07-15", PCTUtils.formatDate("15/07/2026"));
        assertNull(PCTUtils.formatDate("Temporada"));
        assertEquals("15/07/2026", PCTUtils.formatProfileDate("2026-07-15T12:00:00+0000"));
        assertNull(PCTUtils.formatProfileDate("2026-07-15"));
        assertNull(PCTUtils.formatProfileDate(null));
        // isJSONValid accepts objects and arrays but not a bare number.
        assertTrue(PCTUtils.isJSONValid("{'a':1}"));
        assertTrue(PCTUtils.isJSONValid("[1]"));
        assertFalse(PCTUtils.isJSONValid("1"));
    }

    /** A new DataManager, as after a restart of the app. */
    private DataManager restarted() throws Exception {
        // Dropping the singleton and then calling retrieveData on the new instance reloads only
        // what the old instance persisted.
        forgetDataManager();
        DataManager dm = DataManager.getInstance();
        dm.retrieveData(app);
        return dm;
    }

    @Test
    public void dataManagerStoresRetrievesAndLogsOut() throws Exception {
        DataManager dm = DataManager.getInstance();
        // The user, the tickets and the original language are each written through DataManager
        // with the app context, so all three can survive the restart below.
        dm.setUser(app, gson.fromJson("{'auth_token':'t1','user':{'name':'Anna'}}", User.class));
        dm.setTickets(app, gson.fromJson("{'tickets':[{'id':'1002'}],'used_tickets':[{'id':'0901'}]}", Tickets.class));
        dm.storeOriginalLanguage(app, "es");

        dm = restarted();
        assertEquals("t1", dm.getUser().getAuthToken());
        // getTickets(false) gives the current list and getTickets(true) the used one.
        assertEquals("1002", dm.getTickets(false).get(0).getId());
        assertEquals("0901", dm.getTickets(true).get(0).getId());
        assertEquals("es", dm.getOriginalLanguage());

        // removeTickets empties the current list but keeps the stored user across a restart.
        dm.removeTickets(app);
        assertTrue(dm.getTickets(false).isEmpty());
        assertEquals("t1", restarted().getUser().getAuthToken());

        dm = DataManager.getInstance();
        // Logout clears the user in memory, and the restart below shows that the user and tickets
        // are gone from storage too.
        dm.logout(app);
        assertNull(dm.getUser());
        // The original language is loaded even when no user is stored.
        dm = restarted();
        assertNull(dm.getUser());
        assertNull(dm.getTickets());
        assertEquals("es", dm.getOriginalLanguage());
    }

    private Ticket ticket(String date) {
        return gson.fromJson("{'id':'1','date':" + date + "}", Ticket.class);
    }

    @Test
    public void ticketIsToday() {
        // Today's date is formatted dd/MM/yyyy with Locale.ROOT to match the ticket format. A past
        // date, the non-date "Temporada" and a JSON null all give false.
        assertTrue(ticket("'" + new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date()) + "'").isToday());
        assertFalse(ticket("'01/01/2020'").isToday());
        assertFalse(ticket("'Temporada'").isToday());
        assertFalse(ticket("null").isToday());
    }

    @Test
    public void modelRules() {
        // hasToUpdate is true for "23" and false for "22", for a non-numeric value and for a
        // missing field. The four-argument constructor with "23" agrees.
        assertTrue(gson.fromJson("{'update_version_android':'23'}", Configuration.class).hasToUpdate());
        assertFalse(gson.fromJson("{'update_version_android':'22'}", Configuration.class).hasToUpdate());
        assertFalse(gson.fromJson("{'update_version_android':'new'}", Configuration.class).hasToUpdate());
        assertFalse(gson.fromJson("{}", Configuration.class).hasToUpdate());
        assertTrue(new Configuration("org", 1, "token", "23").hasToUpdate());

        // getPhone drops a leading "+34 " and returns "" when no phone was set.
        assertEquals("600111222", gson.fromJson("{'mobilephone':'+34 600111222'}", Profile.class).getPhone());
        assertEquals("600111222", gson.fromJson("{'mobilephone':'600111222'}", Profile.class).getPhone());
        assertEquals("", new Profile().getPhone());

        // With only message set, getLocaleMessage returns that message.
        assertEquals("Tancat", gson.fromJson("{'message':'Tancat'}", Alert.class).getLocaleMessage());
    }

    @Test
    public void languageAndLogo() {
        // Catalan and Spanish defaults keep their own code and logo. Any other language, German
        // here, gives "en" and the generic logo.
        Locale.setDefault(new Locale("ca"));
        assertEquals("ca", LanguageManager.currentLocale());
        assertEquals(R.drawable.pct_logo_ca, LanguageManager.getLogo());
        Locale.setDefault(new Locale("es"));
        assertEquals("es", LanguageManager.currentLocale());
        assertEquals(R.drawable.pct_logo_es, LanguageManager.getLogo());
        Locale.setDefault(Locale.GERMAN);
        assertEquals("en", LanguageManager.currentLocale());
        assertEquals(R.drawable.pct_logo, LanguageManager.getLogo());
    }
}
