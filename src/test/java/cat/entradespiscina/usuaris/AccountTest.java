/*
 * Drives the profile pane's account actions, deleting the account and logging out, against the
 * stub API server. profile() logs a seed user in through the network, applies her pool's language
 * with Lingver and opens MainActivity on the profile tab. The helpers dialog and delete click
 * buttons and fill the confirm dialog, and awaitLoggedOut checks the state the app ends in. Each
 * test relies on AppTest to start a fresh server and to reset the shared singletons afterwards.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.ui.activities.LoginActivity;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yariksoffice.lingver.Lingver;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {

    /** Anna logged in (her pool's language applied), on the profile pane. */
    private Activity profile() throws Exception {
        // login stores the user before MainActivity is built, so the main screen opens logged in.
        // Setting the locale first means the activity and the strings read from app in the asserts
        // use the same language.
        Lingver.getInstance().setLocale(app, login("anna@example.com", "anna1234").getPool().getLocale());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        return main;
    }

    /**
     * Returns the last dialog shown. If the click opened none, that is an older dialog, and the
     * cast fails if it is not an AlertDialog.
     */
    private static AlertDialog dialog(Activity main, int button) {
        main.findViewById(button).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void delete(Activity main, String password) {
        AlertDialog dialog = dialog(main, R.id.btnDelete);
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(password);
        // In these dialogs the negative button is the one that confirms the action.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    private Intent awaitLoggedOut() throws Exception {
        // The next started screen must be the login screen. By then the user is cleared, and the
        // default locale is back to the recorded original language, which undoes profile()'s
        // change.
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(DataManager.getInstance().getUser());
        assertEquals(DataManager.getInstance().getOriginalLanguage(), Locale.getDefault().getLanguage());
        return next;
    }

    // Delete my account
    @Test
    public void deletesTheAccount() throws Exception {
        Activity main = profile();
        // A password with one extra character shows the password error and keeps the user stored.
        delete(main, "anna12345");
        assertEquals(app.getString(R.string.error_password_delete), awaitBanner(main));
        assertNotNull(DataManager.getInstance().getUser());

        // With the token replaced, the delete fails with the network error. The user stays stored
        // and no other screen starts.
        endSession();
        delete(main, "anna1234");
        assertEquals(app.getString(R.string.error_network_delete), awaitBanner(main));
        assertNotNull(DataManager.getInstance().getUser());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Logs in again to get a token the server knows for the next attempt.
        login("anna@example.com", "anna1234");

        // With the right password and a live session, the account is deleted and the app logs out.
        delete(main, "anna1234");
        // The login screen is built from the same intent the app started. Trying the deleted
        // credentials again then gets the no-such-user error.
        Activity login = Robolectric.buildActivity(LoginActivity.class, awaitLoggedOut()).setup().get();
        ((EditText) login.findViewById(R.id.editTextEmail)).setText("anna@example.com");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("anna1234");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(app.getString(R.string.error_user_not_exist), awaitBanner(login));
    }

    // Log out: the toolbar's item and the profile's button, each confirmed in a dialog
    @Test
    public void logsOut() throws Exception {
        Activity main = profile();
        // The positive button on the toolbar's dialog does not log out, so the user is still
        // stored.
        dialog(main, R.id.action_logout).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(DataManager.getInstance().getUser());
        // The negative button on the profile button's dialog confirms, which leads to the logout
        // that is checked next.
        dialog(main, R.id.btnLogout).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitLoggedOut();
    }
}
