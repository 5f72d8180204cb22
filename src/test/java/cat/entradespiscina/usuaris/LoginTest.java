/*
 * Drives the login and forgotten-password screens under Robolectric. Each test builds a
 * LoginActivity or ForgetActivity, fills its fields and clicks. It then checks the next started
 * Intent, the banner text, the user held by the DataManager singleton and the default Locale.
 * Inherited helpers such as awaitStarted and awaitBanner return the started Intent and the banner
 * text that the asserts compare.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.ui.activities.ForgetActivity;
import cat.entradespiscina.usuaris.ui.activities.LoginActivity;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;
import cat.entradespiscina.usuaris.ui.activities.PoolsActivity;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    /**
     * setup() runs the whole create, start and resume sequence, so the screen's resume logic has
     * already run when the Activity is returned.
     */
    private static Activity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields before the click so the login button reads them, and returns the same
     * Activity so a caller can hand it straight to awaitBanner.
     */
    private static Activity submit(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    // Log in
    @Test
    public void logsInAndOpensThePools() throws Exception {
        Activity login = login();
        EditText password = login.findViewById(R.id.editTextPassword);
        ImageButton eye = login.findViewById(R.id.imgBtnToggle);
        // The eye button toggles. The first click removes the transformation, so the password
        // shows as plain text, and swaps in the hide icon; the second click restores
        // PasswordTransformationMethod and the show icon.
        eye.performClick();
        assertNull(password.getTransformationMethod());
        assertEquals(R.drawable.ic_icon_hide_password, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_icon_show_password, shadowOf(eye.getDrawable()).getCreatedFromResId());

        // A valid login for a user with pools leads to PoolsActivity, with the pool list in the
        // "pools" string extra. The password is kept on the stored user and the default language
        // becomes Catalan.
        submit(login, "anna@example.com", "anna1234");
        Intent next = awaitStarted();
        assertEquals(PoolsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("pools").contains("Club Aquatic Inventat"));
        assertEquals("anna1234", DataManager.getInstance().getUser().getUserPassword());
        assertEquals("ca", Locale.getDefault().getLanguage());
    }

    // Log in: auto-login from the stored user; a user without pools goes to the dashboard
    @Test
    public void logsInTheStoredUserOnResume() throws Exception {
        // Stores Pere as the logged-in user first, so the freshly built login screen prefills his
        // email, goes on to MainActivity and leaves Spanish as the default language.
        login("pere@example.com", "pere1234");
        Activity login = login();
        assertEquals("pere@example.com", ((EditText) login.findViewById(R.id.editTextEmail)).getText().toString());
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("es", Locale.getDefault().getLanguage());
    }

    @Test
    public void refusedLoginsShowTheirBanner() throws Exception {
        // A malformed email and an empty password both give the generic login error, and a wrong
        // password gives the not-match error. None of the three leaves a user stored.
        assertEquals(app.getString(R.string.error_login), awaitBanner(submit(login(), "anna@example", "anna1234")));
        assertEquals(app.getString(R.string.error_login), awaitBanner(submit(login(), "anna@example.com", "")));
        assertEquals(app.getString(R.string.error_user_not_match), awaitBanner(submit(login(), "anna@example.com", "wrong")));
        assertNull(DataManager.getInstance().getUser());
        // Logged in, but the pools he may choose are refused: he stays on the login screen.
        assertEquals(app.getString(R.string.error_network), awaitBanner(submit(login(), "joan@example.com", "joan1234")));
        // Null means the refused pool lookup started no Activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Activity forget(Activity forget, String email) {
        ((EditText) forget.findViewById(R.id.editText)).setText(email);
        forget.findViewById(R.id.btnForget).performClick();
        return forget;
    }

    // Forgot password
    @Test
    public void asksForAPasswordReset() throws Exception {
        Activity login = login();
        // The forget button on the login screen only queues an Intent; the ForgetActivity is then
        // built from that Intent by hand.
        login.findViewById(R.id.btnForget).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), intent.getComponent().getClassName());

        // "anna@" fails the email format check, so the inline error view is shown with the format
        // message.
        Activity forget = forget(Robolectric.buildActivity(ForgetActivity.class, intent).setup().get(), "anna@");
        TextView error = forget.findViewById(R.id.txtErrorEmail);
        assertTrue(error.isShown());
        assertEquals(app.getString(R.string.forgot_email_error), error.getText().toString());
        // A known email yields the success banner. An unknown one, sent from a ForgetActivity
        // built afresh from the same Intent, yields the forgot_error banner.
        assertEquals(app.getString(R.string.forget_success), awaitBanner(forget(forget, "anna@example.com")));
        Activity unknown = Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.forgot_error), awaitBanner(forget(unknown, "nobody@example.com")));
    }
}
