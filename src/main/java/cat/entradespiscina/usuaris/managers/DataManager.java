/*
 * Holds the signed-in user, their tickets, the original language, an id and three notification
 * strings in one process-wide instance. User, tickets and language are mirrored into a single
 * private SharedPreferences file, user and tickets as Gson JSON and the language as a plain
 * string. setUser and setTickets write through to storage, while the id and notification setters
 * keep values in memory only. retrieveData must run with a Context before getUser or getTickets
 * can return stored values; until then they return null.
 */
package cat.entradespiscina.usuaris.managers;

import android.content.Context;
import android.content.SharedPreferences;

import cat.entradespiscina.usuaris.models.Ticket;
import cat.entradespiscina.usuaris.models.Tickets;
import cat.entradespiscina.usuaris.models.User;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class DataManager {

    private static final String PREFERENCES = "cat.entradespiscina.usuaris:Preferences";
    private static final String PREFERENCES_USER = "cat.entradespiscina.usuaris:User";
    private static final String PREFERENCES_TICKETS = "cat.entradespiscina.usuaris:Ticket";
    private static final String PREFERENCES_LANGUAGE = "cat.entradespiscina.usuaris:Language";

    private static DataManager instance;
    private User user = null;
    private String oneSignalId = null, notificationTitle = null, notificationImage = null, notificationContent = null;
    private Tickets tickets = null;
    private String originalLanguage = null;

    private final Gson gson = new Gson();

    private DataManager()
    {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances; the instance is built
     * lazily on first use.
     */
    public static synchronized DataManager getInstance () {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    /**
     * Persists right away; a null user is stored as the JSON text null, which retrieveUser reads
     * back as null.
     */
    public void setUser(final Context context, final User user) {
        this.user = user;
        storeUser(context);
    }

    public String getOneSignalId() {
        return oneSignalId;
    }

    public void setOneSignalId(final String oneSignalId) {
        this.oneSignalId = oneSignalId;
    }

    public Tickets getTickets() {
        return tickets;
    }

    public void setTickets(final Context context, final Tickets tickets) {
        this.tickets = tickets;
        storeTickets(context);
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(final String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public void setNotificationImage(final String notificationImage) {
        this.notificationImage = notificationImage;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(final String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public void setOriginalLanguage(final String originalLanguage) {
        this.originalLanguage = originalLanguage;
    }

    /**
     * apply writes to disk asynchronously, so the in-memory user is up to date before the file is.
     */
    public void storeUser(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.putString(PREFERENCES_USER, gson.toJson(user));
        editor.apply();
    }

    /**
     * A missing key or a null string leaves the current in-memory user unchanged.
     */
    private void retrieveUser(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (pref.contains(PREFERENCES_USER)) {
            final String content = pref.getString(PREFERENCES_USER, null);
            if (content != null) {
                user = gson.fromJson(content, User.class);
            }
        }
    }

    private void storeTickets(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.putString(PREFERENCES_TICKETS, gson.toJson(tickets));
        editor.apply();
    }

    private void retrieveTickets(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (pref.contains(PREFERENCES_TICKETS)) {
            final String content = pref.getString(PREFERENCES_TICKETS, null);
            if (content != null) {
                // Goes through setTickets, so a successfully read value is also written back to
                // storage with the same JSON.
                Tickets tickets = gson.fromJson(content, Tickets.class);
                if (tickets != null) {
                    setTickets(context, tickets);
                }
            }
        }
    }

    /**
     * The language key is kept. commit writes synchronously, and memory is cleared only if it
     * succeeds, so a failed write leaves memory matching what is still on disk.
     */
    public void logout(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.remove(PREFERENCES_USER);
        editor.remove(PREFERENCES_TICKETS);
        if (editor.commit()) {
            user = null;
            tickets = null;
        }
    }

    /**
     * Same pattern as logout but for tickets only; on a failed commit the in-memory tickets
     * remain.
     */
    public void removeTickets(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.remove(PREFERENCES_TICKETS);
        if (editor.commit()) {
            tickets = null;
        }
    }

    /**
     * Reloads user, then tickets, then language from storage; each one is skipped when its key is
     * absent.
     */
    public void retrieveData(final Context context) {
        retrieveUser(context);
        retrieveTickets(context);
        retrieveOriginalLanguage(context);
    }

    /**
     * true selects the used-ticket list, false the other list; with no tickets loaded it returns a
     * new empty list instead of null.
     */
    public List<Ticket> getTickets(final boolean used) {
        if (tickets != null) {
            return used ? tickets.getUsedTickets() : tickets.getTickets();
        }
        return new ArrayList<>();
    }

    /**
     * The field is updated before storage; putString with null acts as a remove, so storing null
     * deletes the key and a later retrieve leaves the field untouched.
     */
    public void storeOriginalLanguage(final Context context, final String locale) {
        setOriginalLanguage(locale);
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.putString(PREFERENCES_LANGUAGE, locale);
        editor.apply();
    }

    private void retrieveOriginalLanguage(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (pref.contains(PREFERENCES_LANGUAGE)) {
            final String content = pref.getString(PREFERENCES_LANGUAGE, null);
            setOriginalLanguage(content);
        }
    }
}
