/*
 * Covers MainActivity's tickets pane and the screens it opens: listing current and used tickets,
 * and refetches triggered by local broadcasts, the pull-to-refresh listener and an activity
 * result. It also covers the empty state, a ticket's QR detail, and the web shop for buying and
 * exchanging. Ticket data flows from the server into the DataManager singleton. Tests clear it
 * with removeTickets and wait for a fetch to fill it again, reading each next Activity from the
 * Robolectric shadow's queues.
 */
package cat.entradespiscina.usuaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.models.Tickets;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;
import cat.entradespiscina.usuaris.ui.activities.PoolsActivity;
import cat.entradespiscina.usuaris.ui.activities.QRActivity;
import cat.entradespiscina.usuaris.ui.activities.WebActivity;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import timber.log.Timber;

/** See my tickets, open a ticket, buy / exchange tickets. */
public class TicketsTest extends AppTest {
    /**
     * The same singleton the activities use, so the tests can clear the ticket cache and watch it
     * refill.
     */
    private final DataManager data = DataManager.getInstance();

    /** A finger's tap on a row, as the app's OnItemTouchListener receives it. */
    private static IntentForResult tap(MainActivity main, int row) {
        // Returns the Intent started for a result, since a ticket row opens QRActivity with a
        // request code.
        tap(rows(main), row);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private void broadcast(String action) {
        // Each action is the package name plus a suffix such as "Tickets" or "RefreshTickets",
        // sent on the in-process LocalBroadcastManager.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("cat.entradespiscina.usuaris." + action));
    }

    // See my tickets
    @Test
    public void showsSwitchesAndRefetchesTheTickets() throws Exception {
        MainActivity main = main("anna");
        await(() -> data.getTickets() != null);
        assertEquals("Piscina Exemple Nord", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = rows(main);
        assertEquals(2, list.getChildCount());
        assertEquals("Abonament de temporada", text(list.getChildAt(0), R.id.txtType));
        // The pack title is built from title_format with the name, 2 and 3.
        assertEquals(String.format(app.getString(R.string.title_format), "Entrades bany lliure", 2, 3), text(list.getChildAt(1), R.id.txtType));
        // The used button switches the list to the one used ticket, and the current button
        // switches it back to two.
        main.findViewById(R.id.btnUsed).performClick();
        assertEquals(1, rows(main).getChildCount());
        assertTrue(text(rows(main).getChildAt(0), R.id.txtType).startsWith("Entrada individual"));
        main.findViewById(R.id.btnCurrent).performClick();
        assertEquals(2, rows(main).getChildCount());

        // With the cache cleared, the Tickets broadcast redraws the list as its empty row with a
        // CTA button. RefreshTickets then fetches from the server again until two rows show.
        data.removeTickets(app);
        broadcast("Tickets");
        await(() -> rows(main).getChildAt(0).findViewById(R.id.btnCTA) != null);
        broadcast("RefreshTickets");
        await(() -> data.getTickets() != null && rows(main).getChildCount() == 2);

        data.removeTickets(app);
        // SwipeRefreshLayout keeps its listener in the private field mListener, read here by
        // reflection so onRefresh can be called as a pull gesture would. If the library renames
        // that field, getDeclaredField throws NoSuchFieldException.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        await(() -> data.getTickets() != null);
    }

    // A broadcast is handled once, however often the screen was left and shown again
    @Test
    public void aBroadcastIsHandledOnceAfterTheScreenCameBack() throws Exception {
        // A one-element array lets the anonymous tree increment a counter declared in this method.
        int[] fetches = {0};
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Pere has no tickets: each fetch is answered 404 and its ApiError logged.
                if (message.contains("ApiError")) fetches[0]++;
            }
        });
        login("pere@example.com", "pere1234");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The first fetch comes from the screen's setup.
        await(() -> fetches[0] == 1);
        for (int i = 0; i < 2; i++) {
            // Two full leave-and-return cycles. If each return added a receiver without removing
            // the old one, the broadcast below would cause more than one fetch.
            screen.pause().stop().restart().start().resume();
        }
        broadcast("RefreshTickets");
        // Waits a fixed 500 ms so any extra fetch has time to log, then expects exactly two: the
        // initial fetch and the single broadcast-driven one.
        long settled = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(2, fetches[0]);
    }

    // See my tickets: none
    @Test
    public void noTicketsEmptiesTheCacheAndOffersTheShop() throws Exception {
        // A cached ticket is stored before Pere's screen opens, and his empty answer must clear
        // the cache to null.
        data.setTickets(app, new Gson().fromJson("{\"tickets\":[{\"id\":\"1\"}],\"used_tickets\":[]}", Tickets.class));
        MainActivity main = main("pere");
        await(() -> data.getTickets() == null);
        // The CTA in the empty row opens the web shop for a result, with the reload request code.
        rows(main).getChildAt(0).findViewById(R.id.btnCTA).performClick();
        IntentForResult web = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_CODE_RELOAD, web.requestCode);
    }

    // Open a ticket
    @Test
    public void tappingATicketOpensItsQrScreen() throws Exception {
        MainActivity main = main("anna");
        await(() -> data.getTickets() != null);
        // Row 1 is pack 1002. It opens QRActivity with the reload request code, and that screen
        // shows the title, reference, holder, rate group, building and rate text.
        IntentForResult open = tap(main, 1);
        assertEquals(MainActivity.REQUEST_CODE_RELOAD, open.requestCode);
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, open.intent).setup().get();
        View screen = qr.findViewById(R.id.container);
        assertEquals(String.format(app.getString(R.string.title_format), "Entrades bany lliure", 2, 3), text(screen, R.id.txtTitle));
        assertEquals("1002", text(screen, R.id.txtRef));
        assertEquals("Anna Exemple", text(screen, R.id.txtUername));
        assertEquals("Infantil - 4.50€", text(screen, R.id.txtRateGroupName));
        assertEquals("Piscina coberta", text(screen, R.id.txtBuildingName));
        assertEquals("Entrada infantil - 15/07/2026 - de 10:00h a 13:00h", text(screen, R.id.txtRate));
        // The pack shows an exchange button, and the photo becomes visible once its image has
        // loaded.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.btnExchange).getVisibility());
        await(() -> qr.findViewById(R.id.imgPhoto).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) qr.findViewById(R.id.imgPhoto)).getDrawable());
        // Tapping the container ends the QR screen with RESULT_OK.
        screen.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        assertTrue(qr.isFinishing());

        QRActivity season = Robolectric.buildActivity(QRActivity.class, tap(main, 0).intent).setup().get();
        assertEquals("Abonament de temporada", text(season.findViewById(R.id.container), R.id.txtTitle));
        // The season pass at row 0 hides the exchange button.
        assertEquals(View.GONE, season.findViewById(R.id.btnExchange).getVisibility());

        main.findViewById(R.id.btnUsed).performClick();
        // In the used list, row 0 is ticket 0901.
        QRActivity used = Robolectric.buildActivity(QRActivity.class, tap(main, 0).intent).setup().get();
        assertEquals("0901", text(used.findViewById(R.id.container), R.id.txtRef));
    }

    // Buy / exchange tickets
    @Test
    public void buyingAndExchangingOpenTheWebShopThenTicketsReload() throws Exception {
        MainActivity main = main("anna");
        await(() -> data.getTickets() != null);
        // A password with & and a space tests the query encoding: @ becomes %40, & becomes %26 and
        // the space becomes %20 in login below.
        data.getUser().getUser().setPassword("a&b c");
        main.findViewById(R.id.btnBuy).performClick();
        IntentForResult buy = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_CODE_RELOAD, buy.requestCode);
        WebActivity shop = Robolectric.buildActivity(WebActivity.class, buy.intent).setup().get();
        String login = "?email_address=anna%40example.com&password=a%26b%20c";
        assertEquals(BuildConfig.BUY_URL + login, shadowOf((WebView) shop.findViewById(R.id.webView)).getLastLoadedUrl());
        // The shop's result is already RESULT_OK right after setup.
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        // Tickets are cleared before the result is delivered, so the await shows that the
        // RESULT_OK answer makes MainActivity fetch them again.
        data.removeTickets(app);
        shadowOf(main).receiveResult(buy.intent, Activity.RESULT_OK, null);
        await(() -> data.getTickets() != null);

        // The pack at index 1 of the current list is passed as JSON in the "ticket" extra, the
        // form QRActivity is started with here.
        Intent ticket = new Intent(app, QRActivity.class).putExtra("ticket", new Gson().toJson(data.getTickets(false).get(1)));
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, ticket).setup().get();
        qr.findViewById(R.id.btnExchange).performClick();
        WebActivity exchange = Robolectric.buildActivity(WebActivity.class, shadowOf(qr).getNextStartedActivity()).setup().get();
        // The exchange URL is the pool's own address, with the same login query plus the pack's
        // ticket_pack_id.
        assertEquals("https://nord.example.com/login-webview/ticket-pack-exchange/" + login + "&ticket_pack_id=1002",
                shadowOf((WebView) exchange.findViewById(R.id.webView)).getLastLoadedUrl());

        // Clearing the Intents queued earlier makes the next started Intent the one from the buy
        // action.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.action_buy).performClick();
        // For Anna the toolbar buy action opens pool choice, while Pere gets the no_pools banner.
        assertEquals(PoolsActivity.class.getName(), awaitStarted().getComponent().getClassName());
        MainActivity pere = main("pere");
        pere.findViewById(R.id.action_buy).performClick();
        assertEquals(app.getString(R.string.no_pools), awaitBanner(pere));
    }
}
