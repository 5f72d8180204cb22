/*
 * Displays one ticket passed in as a JSON string extra: its title and counts, QR image, reference,
 * holder, rate group with amount, building, and a rate line built from its date and times. A
 * separate UserService.picture request, keyed by ticket id and the stored auth token, fills or
 * hides the holder photo. For a positive quantity, an exchange button opens WebActivity on a pool
 * URL built from the user's stored email and password and the ticket id. Tapping the container
 * returns RESULT_OK and closes the screen.
 */
package cat.entradespiscina.usuaris.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.models.Picture;
import cat.entradespiscina.usuaris.models.Ticket;
import cat.entradespiscina.usuaris.services.UserService;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class QRActivity extends AppCompatActivity {
    private static final String TICKET_KEY = "ticket";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);

        TextView txtRef = findViewById(R.id.txtRef);
        ImageView imgQr = findViewById(R.id.imgQr);
        TextView txtTitle = findViewById(R.id.txtTitle);
        TextView txtRate = findViewById(R.id.txtRate);
        TextView txtUsername = findViewById(R.id.txtUername);
        TextView txtRateGroupName = findViewById(R.id.txtRateGroupName);
        TextView txtBuildingName = findViewById(R.id.txtBuildingName);
        ImageView imgPhoto = findViewById(R.id.imgPhoto);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String jsonTicket = bundle.getString(TICKET_KEY);
            Ticket selectedTicket = new Gson().fromJson(jsonTicket, Ticket.class);
            // A quantity of 0 shows the plain title; otherwise title_format receives the title,
            // the available count and the total, so quantity 10 with 3 available passes "3" and
            // "10".
            txtTitle.setText(selectedTicket.getQuantity() == 0 ? selectedTicket.getTitle() : String.format(getString(R.string.title_format), selectedTicket.getTitle(), String.valueOf(selectedTicket.getQuantityAvailable()), String.valueOf(selectedTicket.getQuantity())));
            Picasso.get().load(selectedTicket.getQr()).into(imgQr);
            txtRef.setText(selectedTicket.getId());
            txtUsername.setText(selectedTicket.getUsername());
            // A group named Adult with amount 5.5 shows as "Adult - 5.5€".
            txtRateGroupName.setText(String.format("%s - %s€", selectedTicket.getRateGroupName(), selectedTicket.getAmount()));
            txtBuildingName.setText(selectedTicket.getBuildingName());

            // Stays empty when neither a date nor a start time is set, so the rate line ends with
            // a bare "- ".
            String rateDate = "";
            if (selectedTicket.getDate() != null || selectedTicket.getStartTime() != null) {
                // A date containing the word Temporada gets the device's current calendar year
                // appended instead of times.
                if (selectedTicket.getDate() != null && selectedTicket.getDate().contains("Temporada")) {
                    GregorianCalendar calendar = new GregorianCalendar();
                    rateDate = String.format("%s %s", selectedTicket.getDate(), calendar.get(Calendar.YEAR));
                } else {
                    // A date with both times gives "date - de start h a end h". Both times without
                    // a date give only the range. A missing end time leaves rateDate empty.
                    if (selectedTicket.getDate() != null && selectedTicket.getStartTime() != null && selectedTicket.getEndTime() != null) {
                        rateDate = String.format("%s - de %sh a %sh", selectedTicket.getDate(), selectedTicket.getStartTime(), selectedTicket.getEndTime());
                    } else if (selectedTicket.getStartTime() != null && selectedTicket.getEndTime() != null) {
                        rateDate = String.format("De %sh a %sh", selectedTicket.getStartTime(), selectedTicket.getEndTime());
                    }
                }
            }
            txtRate.setText(String.format("%s - %s", selectedTicket.getRate(), rateDate));

            UserService service = NetworkManager.getRetrofit().create(UserService.class);
            service.picture(selectedTicket.getId(), DataManager.getInstance().getUser().getAuthToken()).enqueue(new Callback<Picture>() {
                @Override
                public void onResponse(Call<Picture> call, Response<Picture> response) {
                    Picture picture = response.body();
                    if (picture != null && picture.getPhoto() != null) {
                        // The photo arrives as Base64 text and is decoded to bytes, then to a
                        // Bitmap.
                        byte[] decodedBytes = Base64.decode(picture.getPhoto().getB64StrippedData(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        imgPhoto.setImageBitmap(bitmap);
                        imgPhoto.setVisibility(View.VISIBLE);
                    } else {
                        // A missing body or photo, like a failed call, removes the image view
                        // rather than leaving a blank space.
                        imgPhoto.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Picture> call, Throwable t) {
                    Timber.e(t);
                    imgPhoto.setVisibility(View.GONE);
                }
            });

            Button exchange = findViewById(R.id.btnExchange);
            // The button is hidden first and shown below only when quantity is positive.
            exchange.setVisibility(View.GONE);
            // Email and password are encoded so special characters don't break the query string
            String exchangeUrl = String.format("%s/login-webview/ticket-pack-exchange/?email_address=%s&password=%s&ticket_pack_id=%s", DataManager.getInstance().getUser().getPool().getUrl(), Uri.encode(DataManager.getInstance().getUser().getUserEmail()), Uri.encode(DataManager.getInstance().getUser().getUserPassword()), selectedTicket.getId());
            exchange.setOnClickListener(view -> WebActivity.start(QRActivity.this, 0, exchangeUrl));
            if (selectedTicket.getQuantity() > 0) {
                exchange.setVisibility(View.VISIBLE);
            }
        }

        // Set up whether or not a ticket was passed, so the screen can always be dismissed with
        // RESULT_OK and an empty result intent.
        findViewById(R.id.container).setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * A requestCode above 0 delivers the result to the caller; with 0 or below, the screen starts
     * without one.
     */
    public static void start(Activity activity, String ticket, int requestCode){
        Intent intent = new Intent(activity, QRActivity.class);
        intent.putExtra(TICKET_KEY, ticket);
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
