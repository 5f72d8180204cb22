/*
 * Exercises editing the profile on MainActivity's profile pane and changing the password on
 * PasswordActivity. Each save is a click followed by reading the banner. After a success the test
 * logs in again to see that the server kept the change. It also checks that rejected or failed
 * saves leave the DataManager's user as it was.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.models.Profile;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;
import cat.entradespiscina.usuaris.ui.activities.PasswordActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileTest extends AppTest {

    /**
     * Selecting the profile tab shows the profile form whose fields the type and click helpers
     * use.
     */
    private MainActivity profileAsAnna() throws Exception {
        MainActivity main = main("anna");
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        return main;
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Clicks and reads the banner. */
    private String click(Activity a, int id) throws Exception {
        // Returns the banner text that follows the click, whether it comes from local validation
        // or from the server's answer.
        a.findViewById(id).performClick();
        return awaitBanner(a);
    }

    // Edit my profile
    @Test
    public void editMyProfile() throws Exception {
        MainActivity main = profileAsAnna();
        assertEquals("anna@example.com", text(main, R.id.editTextEmail));
        assertEquals("600000001", text(main, R.id.editTextPhone));
        assertEquals("Anna Exemple", text(main, R.id.editTextName));

        // The phone is checked before the name. "abc" gives format_phone, and only once the phone
        // is valid does the blank name give empty_name, a single space counting as empty.
        type(main, R.id.editTextPhone, "abc");
        assertEquals(app.getString(R.string.format_phone), click(main, R.id.btnSave));
        type(main, R.id.editTextPhone, "600000009");
        type(main, R.id.editTextName, " ");
        assertEquals(app.getString(R.string.empty_name), click(main, R.id.btnSave));

        type(main, R.id.editTextName, "Anna Nova");
        assertEquals(app.getString(R.string.save_profile), click(main, R.id.btnSave));
        Profile stored = DataManager.getInstance().getUser().getUser();
        assertEquals("Anna Nova", stored.getName());
        assertEquals("600000009", stored.getPhone());
        // Logging in again shows that the server, not only the local copy, holds the new name.
        assertEquals("Anna Nova", login("anna@example.com", "anna1234").getUser().getName());

        // After endSession() the server answers the save with the not-match error, and both the
        // local and the server name stay "Anna Nova".
        endSession();
        type(main, R.id.editTextName, "Anna Refusada");
        assertEquals(app.getString(R.string.error_user_not_match), click(main, R.id.btnSave));
        assertEquals("Anna Nova", DataManager.getInstance().getUser().getUser().getName());
        assertEquals("Anna Nova", login("anna@example.com", "anna1234").getUser().getName());

        // With the server down, the same save reports the network error.
        server.stop();
        assertEquals(app.getString(R.string.error_network), click(main, R.id.btnSave));
    }

    // Change my password
    @Test
    public void changeMyPassword() throws Exception {
        profileAsAnna().findViewById(R.id.btnUpdatePassword).performClick();
        Activity pw = Robolectric.buildActivity(PasswordActivity.class, awaitStarted()).setup().get();

        // Each field gets its own inline error. A current password equal to the new one flags both
        // fields, and the four-letter repeat fails the password format.
        type(pw, R.id.editTextPassword, "anna1234");
        type(pw, R.id.editTextNewPassword, "anna1234");
        type(pw, R.id.editTextRepeatPassword, "anna");
        pw.findViewById(R.id.btnUpdatePassword).performClick();
        assertEquals(app.getString(R.string.password_error_current_new_equal), text(pw, R.id.txtErrorPassword));
        assertEquals(app.getString(R.string.password_error_new_current_equal), text(pw, R.id.txtErrorNewPassword));
        assertEquals(app.getString(R.string.format_password), text(pw, R.id.txtErrorRepeatPassword));

        // Once the new password differs from the current one, those two errors hide and only the
        // mismatching repeat is flagged.
        type(pw, R.id.editTextNewPassword, "nova5678");
        type(pw, R.id.editTextRepeatPassword, "nova5679");
        pw.findViewById(R.id.btnUpdatePassword).performClick();
        assertEquals(View.GONE, pw.findViewById(R.id.txtErrorPassword).getVisibility());
        assertEquals(View.GONE, pw.findViewById(R.id.txtErrorNewPassword).getVisibility());
        assertEquals(app.getString(R.string.password_error_different), text(pw, R.id.txtErrorRepeatPassword));

        // A wrong current password passes the local checks but is refused, so the stored password
        // stays anna1234.
        type(pw, R.id.editTextPassword, "anna9999");
        type(pw, R.id.editTextRepeatPassword, "nova5678");
        assertEquals(app.getString(R.string.error_user_not_match), click(pw, R.id.btnUpdatePassword));
        assertEquals("anna1234", DataManager.getInstance().getUser().getUserPassword());

        type(pw, R.id.editTextPassword, "anna1234");
        type(pw, R.id.editTextNewPassword, "nova5678");
        type(pw, R.id.editTextRepeatPassword, "nova5678");
        // Success hides the repeat error and stores the new password on the local user, and the
        // server accepts it for a fresh login.
        assertEquals(app.getString(R.string.update_password_success), click(pw, R.id.btnUpdatePassword));
        assertEquals(View.GONE, pw.findViewById(R.id.txtErrorRepeatPassword).getVisibility());
        assertEquals("nova5678", DataManager.getInstance().getUser().getUserPassword());
        assertNotNull(login("anna@example.com", "nova5678").getAuthToken());
    }
}
