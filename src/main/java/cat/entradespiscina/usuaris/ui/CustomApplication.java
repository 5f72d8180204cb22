/*
 * Application entry point that sets up push notifications, logging and language when the process
 * starts. It initializes OneSignal, asks for notification permission, and registers a click
 * listener that copies a tapped notification's title, image URL and content into the DataManager
 * singleton. It then stores the OneSignal user id and plants a Timber tree that sends non-debug
 * entries to Crashlytics. Next it loads saved data, stores the device language if none is stored
 * yet, and initializes Lingver with the default locale.
 */
package cat.entradespiscina.usuaris.ui;

import android.app.Application;
import android.util.Log;

import cat.entradespiscina.usuaris.managers.DataManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.yariksoffice.lingver.Lingver;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        // requestPermission will show the native Android notification permission prompt.
        OneSignal.getNotifications().requestPermission(false, Continue.none());

        // Register the listener to retrieve the notification payload.
        OneSignal.getNotifications().addClickListener(event -> {
            // isNull is true both for a missing key and for JSON null, so each of the three keys
            // is copied only when it has a value. Each key has its own try, so a key that fails to
            // read does not stop the others.
            JSONObject notification = event.getNotification().getAdditionalData();

            if (notification != null) {
                if (!notification.isNull("title")) {
                    try {
                        String title = notification.getString("title");
                        DataManager.getInstance().setNotificationTitle(title);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                }

                if (!notification.isNull("image_url")) {
                    try {
                        String image = notification.getString("image_url");
                        DataManager.getInstance().setNotificationImage(image);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                }

                if (!notification.isNull("content")) {
                    try {
                        String msg = notification.getString("content");
                        DataManager.getInstance().setNotificationContent(msg);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                }
            }
        });

        DataManager.getInstance().setOneSignalId(OneSignal.getUser().getOnesignalId());

        Timber.plant(new CrashReportingTree());

        DataManager.getInstance().retrieveData(this);

        // The device language is stored only when getOriginalLanguage returns null, and this check
        // runs after retrieveData.
        if (DataManager.getInstance().getOriginalLanguage() == null) {
            String lang = Locale.getDefault().getLanguage();
            DataManager.getInstance().storeOriginalLanguage(this, lang);
        }

        Lingver.init(this, Locale.getDefault());
    }

    /** A tree which logs important information for crash reporting. */
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Verbose and debug entries are dropped. For every other priority, the priority, tag
            // and message are set as custom keys before the report. Without a throwable the
            // message is wrapped in a new Exception, so Timber.w("x") is recorded as
            // Exception("x") while Timber.e(e) records e itself.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            FirebaseCrashlytics.getInstance().setCustomKey("priority", priority);
            FirebaseCrashlytics.getInstance().setCustomKey("tag", tag);
            FirebaseCrashlytics.getInstance().setCustomKey("message", message);

            if (t == null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
            } else {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }
}
