/*
 * Checks that the application built from the manifest has run its start-up: it is a
 * CustomApplication, OneSignal is initialised, one Timber tree is planted, the original language
 * matches the default one, and Lingver has an instance. It then resolves the launcher Intent to
 * LoginActivity and checks that the login button is visible.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.ui.CustomApplication;
import cat.entradespiscina.usuaris.ui.activities.LoginActivity;

import com.onesignal.OneSignal;
import com.yariksoffice.lingver.Lingver;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

import timber.log.Timber;

/**
 * Start the app: the start as Android does it, from the manifest. README's start command.
 */
public class StartTest extends AppTest {

    @Test
    public void startsFromTheManifestAndShowsTheLoginScreen() {
        assertTrue(app instanceof CustomApplication);
        assertTrue(OneSignal.isInitialized());
        assertEquals(1, Timber.treeCount());
        assertEquals(Locale.getDefault().getLanguage(), DataManager.getInstance().getOriginalLanguage());
        assertNotNull(Lingver.getInstance());

        // A MAIN/LAUNCHER Intent restricted to the app's package resolves to the activity the
        // manifest marks as launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);

        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        View button = login.findViewById(R.id.btnLogin);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Prints the server's base URL as a visible start message.
        System.out.println("App started against " + server.baseUrl() + ": login screen shown");
    }
}
