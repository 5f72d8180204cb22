package cat.entradespiscina.usuaris.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cat.entradespiscina.usuaris.BuildConfig;
import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.databinding.ActivityWebBinding;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.models.User;

/**
 * Shows a web page: the given address, or the shop signed in as the stored user. Leaving it gives
 * RESULT_OK, so the caller fetches the tickets again.
 */
public class WebActivity extends AppCompatActivity {
    private static final String URL_KEY = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        setResult(Activity.RESULT_OK);

        String url = getIntent().getStringExtra(URL_KEY);
        if (url == null) {
            User user = DataManager.getInstance().getUser();
            // Email and password are encoded so special characters don't break the query string
            url = String.format("%s?email_address=%s&password=%s", BuildConfig.BUY_URL, Uri.encode(user.getUserEmail()), Uri.encode(user.getUserPassword()));
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    public static void start(Activity activity, int requestCode) {
        start(activity, requestCode, null);
    }

    public static void start(Activity activity, int requestCode, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(URL_KEY, url);
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
