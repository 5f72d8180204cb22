/*
 * Covers choosing a pool in PoolsActivity. The list is filled from Anna's pools, fetched straight
 * from the server. A row tap assigns that pool, persists the user and opens MainActivity. Refused
 * or unreachable assignments show a banner instead.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.models.User;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.ui.activities.LoginActivity;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;
import cat.entradespiscina.usuaris.ui.activities.PoolsActivity;

import com.google.gson.Gson;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PoolsTest extends AppTest {

    /** Anna's pools from the server, started from the login screen as the app does. */
    private Intent pools() throws Exception {
        // The login screen only serves as the Activity that PoolsActivity.start launches from.
        Activity from = Robolectric.buildActivity(LoginActivity.class).setup().get();
        User anna = login("anna@example.com", "anna1234");
        // Fetches the pools synchronously with Retrofit's execute(), using the token from Anna's
        // login. It hands the body to start(), whose Intent awaitStarted then returns.
        PoolsActivity.start(from, NetworkManager.getRetrofit().create(UserService.class).availablePools(anna.getAuthToken()).execute().body());
        return awaitStarted();
    }

    private static RecyclerView list(Intent pools) {
        Activity activity = Robolectric.buildActivity(PoolsActivity.class, pools).setup().get();
        return activity.findViewById(R.id.recyclerView);
    }

    // Choose a pool
    @Test
    public void choosesAPool() throws Exception {
        RecyclerView list = list(pools());
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Piscina Exemple Sud", text(row, R.id.txtPoolName));
        assertEquals("Avinguda de Prova 22, 17001 Girona", text(row, R.id.txtPoolAddress));
        // The building count is formatted into the pools_buildings string, here with 1.
        assertEquals(app.getString(R.string.pools_buildings, 1), text(row, R.id.txtBuildingNumber));

        tap(list, 1);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("Piscina Exemple Sud", DataManager.getInstance().getUser().getPool().getName());
        // The chosen pool must be persisted in the user JSON kept in shared preferences, not only
        // held in memory.
        assertTrue(app.getSharedPreferences("cat.entradespiscina.usuaris:Preferences", 0)
                .getString("cat.entradespiscina.usuaris:User", "").contains("Piscina Exemple Sud"));
        assertEquals("es", Locale.getDefault().getLanguage());
    }

    @Test
    public void refusedChoicesShowTheirBanner() throws Exception {
        Intent pools = pools();
        // Swapping in a user whose token is "bad" makes the assignment fail with the
        // assigning-pool error.
        DataManager.getInstance().setUser(app, new Gson().fromJson("{\"auth_token\":\"bad\"}", User.class));
        RecyclerView list = list(pools);
        tap(list, 0);
        assertEquals(app.getString(R.string.error_network_assigning_pool), awaitBanner((Activity) list.getContext()));

        // With the server stopped, the same tap gives the plain network error. list(pools) builds
        // a fresh screen from the same Intent.
        server.stop();
        list = list(pools);
        tap(list, 0);
        assertEquals(app.getString(R.string.error_network), awaitBanner((Activity) list.getContext()));
    }
}
