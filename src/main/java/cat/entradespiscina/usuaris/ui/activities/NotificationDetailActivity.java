/*
 * Shows the pending notification that DataManager holds: its title as text, and an optional image
 * with HTML content in a WebView. The three stored notification fields are cleared afterwards, so
 * MainActivity.onStart, which checks the title, does not open this screen again.
 */
package cat.entradespiscina.usuaris.ui.activities;

import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.databinding.ActivityNotificationDetailBinding;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.utils.PCTUtils;

import java.nio.charset.StandardCharsets;

public class NotificationDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbar.setTitle(R.string.notifications);
        binding.txtTitle.setText(DataManager.getInstance().getNotificationTitle());

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        final float density = getResources().getDisplayMetrics().density;
        // Screen width in dp; for example, 1080 px at density 3.0 gives 360.0.
        final float dpWidth  = outMetrics.widthPixels / density;

        String style = "<!DOCTYPE html>" +
                "<head><style type='text/css'>" +
                "body {margin: 0; padding: 0; font-family: \"Exo 2\";background-color: #E2E0E0;color: #00597C;} " +
                ".marg {margin: 5px; padding: 5px;}</style></head>";

        // The page is the style header, an img tag only when an image URL is stored, and the
        // content inside a main element. The width is formatted with %s, giving a value such as
        // "360.0".
        String data =
                String.format("%s%s<body>%s<main class=" + "\"marg\"" + ">%s</main></body></html>",
                        style, "", DataManager.getInstance().getNotificationImage()!=null?
                                String.format(PCTUtils.getLocale(), "<img src=\"%s\" width=\"%s\">",
                        DataManager.getInstance().getNotificationImage(), dpWidth):"",
                        DataManager.getInstance().getNotificationContent());

        String mimeType = "text/html; charset=UTF-8";
        // Base64, so that '#' and '%' in the page are not read as parts of a URL.
        binding.webView.loadData(Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), mimeType, "base64");

        // Clearing these fields marks the notification as shown.
        DataManager.getInstance().setNotificationTitle(null);
        DataManager.getInstance().setNotificationContent(null);
        DataManager.getInstance().setNotificationImage(null);
    }
}
