package cat.entradespiscina.usuaris;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.models.User;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.ui.activities.MainActivity;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubapi.ApiServer;
import timber.log.Timber;

/**
 * The host's part for the app's tests: the stand-in API server on 127.0.0.1 with the seed (the used
 * ticket dated today), the api.url setting pointing at it, and the content providers the manifest
 * declares, which Android creates at start and Robolectric does not.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // Android's VM name: Retrofit then delivers its callbacks on the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static final Locale START_LOCALE = Locale.getDefault();

    protected ApiServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The manifest does not declare Firebase sessions' service, so Android refuses to bind it.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"));
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date());
        String seed = new String(Files.readAllBytes(Paths.get("stubs/api/seed.json")), StandardCharsets.UTF_8);
        Path todaySeed = Files.createTempFile("seed", ".json");
        Files.write(todaySeed, seed.replace("02/06/2026", today).getBytes(StandardCharsets.UTF_8));
        server = ApiServer.start(0, todaySeed);
        System.setProperty("api.url", server.baseUrl());
        Robolectric.setupContentProvider(PicassoProvider.class, "cat.entradespiscina.usuaris.com.squareup.picasso");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "cat.entradespiscina.usuaris.firebaseinitprovider");
    }

    @After
    public void stopHost() throws Exception {
        server.stop();
        // Process-wide state that a new start of the app would not have.
        forgetDataManager();
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Timber.uprootAll();
        Locale.setDefault(START_LOCALE);
    }

    /** Drops DataManager's instance, as a new start of the app's process does. */
    protected static void forgetDataManager() throws ReflectiveOperationException {
        Field instance = DataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in through the app's own UserService and stores the user as LoginActivity does. */
    protected User login(String email, String password) throws IOException {
        User user = NetworkManager.getRetrofit().create(UserService.class).login(email, password).execute().body();
        user.getUser().setPassword(password);
        DataManager.getInstance().setUser(app, user);
        return user;
    }

    /** The main screen of a seed user (who@example.com, password who1234), logged in. */
    protected MainActivity main(String who) throws IOException {
        login(who + "@example.com", who + "1234");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Keeps the stored user, with a token the server no longer knows, as after its session ended. */
    protected void endSession() {
        JsonObject user = new Gson().toJsonTree(DataManager.getInstance().getUser()).getAsJsonObject();
        user.addProperty("auth_token", "ended");
        DataManager.getInstance().setUser(app, new Gson().fromJson(user, User.class));
    }

    /**
     * Runs the main looper, its clock moving on as a device's would (banners animate in and out),
     * until the condition holds: network answers arrive on other threads.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The text of a view under the given one. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of a view on the activity's screen. */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The list, laid out so its rows exist. */
    protected static RecyclerView rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A finger's tap on a row of the list: down then up at its centre. */
    protected static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits for the next activity the app starts. */
    protected Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a banner, gives its text, and lets it time out so the next one can show. */
    protected static String awaitBanner(Activity activity) throws InterruptedException {
        await(() -> activity.findViewById(R.id.snackbar_text) != null);
        String text = ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return text;
    }
}
