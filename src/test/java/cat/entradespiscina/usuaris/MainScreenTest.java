/*
 * Checks MainActivity's panes for a logged-in user: the support pane's contact buttons and the
 * Intents they fire, the opening of a pushed notification's detail screen, and which views the
 * bottom navigation shows or hides. Screens come from inherited helpers such as main(name) and are
 * read with text and rows. Push data passes through the DataManager singleton, and the
 * notification test shows it being cleared once the detail screen has used it.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;
import cat.entradespiscina.usuaris.ui.activities.NotificationDetailActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.notifications.activities.NotificationOpenedActivityHMS;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** Contact the pool, read a push notification, switch panes. */
public class MainScreenTest extends AppTest {
    /**
     * DataManager is a singleton, so this field is the same instance the activities read and
     * write.
     */
    private final DataManager data = DataManager.getInstance();

    /**
     * Returns the Intent the click queued, or null if it started nothing. Each call takes one
     * Intent off the queue.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Visibility (Visible, Invisible, Gone) of: profile, support, tabs, pull-to-refresh, list, logout, buy action, buy button. */
    private static String panes(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.profile, R.id.support, R.id.ticketsLayout, R.id.swipeRefreshLayout, R.id.recyclerView, R.id.action_logout, R.id.action_buy, R.id.btnBuy}) {
            s.append("VIG".charAt(a.findViewById(id).getVisibility() / 4));
        }
        return s.toString();
    }

    // Contact the pool
    @Test
    public void supportShowsThePoolsContactsAndFiresTheirIntents() throws Exception {
        MainActivity main = main("anna");
        assertEquals("1.7.2(22)", text(main, R.id.txtVersion));
        assertEquals(View.GONE, main.findViewById(R.id.txtEmpty).getVisibility());
        assertEquals("Carrer de l'Exemple 1, 08001 Barcelona", text(main, R.id.btnAddress));
        // The navigation query joins words with + and drops the space after the comma, so "Carrer
        // de l'Exemple 1, 08001 Barcelona" becomes "Carrer+de+l'Exemple+1,08001+Barcelona". The
        // dial Intent below keeps the phone's spaces.
        Intent map = click(main, R.id.btnAddress);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("google.navigation:q=Carrer+de+l'Exemple+1,08001+Barcelona", map.getDataString());
        assertEquals("+34 930 000 001", text(main, R.id.btnPhone));
        Intent dial = click(main, R.id.btnPhone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+34 930 000 001", dial.getDataString());
        assertEquals("nord@pools.example.com", text(main, R.id.btnEmail));
        // The mail Intent carries no address in its data; the recipient goes in the EXTRA_EMAIL
        // array instead.
        Intent mail = click(main, R.id.btnEmail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"nord@pools.example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent logo = click(main, R.id.btnPCT);
        assertEquals(Intent.ACTION_VIEW, logo.getAction());
        assertEquals(app.getString(R.string.url_pct), logo.getDataString());

        // For Joan the empty text shows and the address, phone and email rows are gone. The wait
        // lets the list's first row, which holds a CTA button, be built before the asserts run.
        MainActivity none = main("joan");
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtEmpty).getVisibility());
        await(() -> rows(none).getChildAt(0).findViewById(R.id.btnCTA) != null);
        for (int id : new int[]{R.id.layoutAddress, R.id.layoutPhone, R.id.layoutEmail}) {
            assertEquals(View.GONE, none.findViewById(id).getVisibility());
        }
    }

    // Read a push notification
    @Test
    public void aClickedNotificationOpensItsDetailOnce() throws Exception {
        login("anna@example.com", "anna1234");
        // A payload in the shape read from the "custom" extra: a fresh random id under "i", and
        // the title, image and HTML content under "a".
        String custom = "{\"i\":\"" + UUID.randomUUID() + "\",\"a\":{\"title\":\"Tancat dilluns\","
                + "\"image_url\":\"https://img.example.com/n.png\",\"content\":\"<p>Obrim dimarts</p>\"}}";
        // Only create() is run; that is enough for the payload to reach the DataManager, which the
        // next line polls.
        Robolectric.buildActivity(NotificationOpenedActivityHMS.class, new Intent(app, NotificationOpenedActivityHMS.class).putExtra("custom", custom)).create();
        await(() -> data.getNotificationContent() != null);
        assertEquals("Tancat dilluns", data.getNotificationTitle());
        assertEquals("https://img.example.com/n.png", data.getNotificationImage());

        // A MainActivity built while notification data is stored starts NotificationDetailActivity
        // during setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), open.getComponent().getClassName());
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, open).setup().get();
        assertEquals(app.getString(R.string.notifications), ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Tancat dilluns", text(detail, R.id.txtTitle));
        ShadowWebView.LoadData page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadData();
        assertEquals("base64", page.encoding);
        // The WebView receives the page as base64, so it is decoded as UTF-8 before checking the
        // grey background style, the image tag and that the content closes the page.
        String html = new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html.contains("background-color: #E2E0E0") && html.contains("<img src=\"https://img.example.com/n.png\"") && html.endsWith("<p>Obrim dimarts</p></main></body></html>"));
        // Showing the detail clears all three notification fields, so a later MainActivity would
        // not open the detail again.
        assertNull(data.getNotificationTitle());
        assertNull(data.getNotificationImage());
        assertNull(data.getNotificationContent());
    }

    // Switch panes
    @Test
    public void bottomNavigationSwitchesPanes() throws Exception {
        MainActivity main = main("anna");
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_profile);
        // Profile pane: profile, list and logout are visible, and everything else is gone.
        assertEquals("VGGGVVGG", panes(main));
        navigation.setSelectedItemId(R.id.navigation_support);
        // Support pane: profile turns invisible rather than gone, support is visible and the rest
        // is gone.
        assertEquals("IVGGGGGG", panes(main));
        // Tickets are removed only after the first fetch has landed, so the last await shows that
        // selecting the tickets pane fetches them again.
        await(() -> data.getTickets() != null);
        data.removeTickets(app);
        navigation.setSelectedItemId(R.id.navigation_tickets);
        // Tickets pane: profile is invisible, support and logout are gone, and all the rest is
        // visible.
        assertEquals("IGVVVGVV", panes(main));
        await(() -> data.getTickets() != null);
    }
}
