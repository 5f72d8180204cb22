/*
 * Runs the signed-in user's home screen, with three panes (tickets, profile, support) that the
 * bottom navigation switches between. Tickets are fetched from the server by retrieveTickets,
 * cached in DataManager, and shown by setupTicketList, which only reads that cache. While the
 * tickets pane is chosen, a Handler runnable rebuilds the list from the cache every minute. Local
 * broadcasts, pull-to-refresh and child screens returning RESULT_OK with REQUEST_CODE_RELOAD
 * either rebuild the list or fetch it again. Profile edits go through ProfileViewModel, which
 * reports back through the ProfileView callbacks, and a missing session sends the user to
 * LoginActivity.
 */
package cat.entradespiscina.usuaris.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cat.entradespiscina.usuaris.BuildConfig;
import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.databinding.ActivityMainBinding;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.LanguageManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.models.CurrentPool;
import cat.entradespiscina.usuaris.models.Pools;
import cat.entradespiscina.usuaris.models.Ticket;
import cat.entradespiscina.usuaris.models.Tickets;
import cat.entradespiscina.usuaris.services.TicketService;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.ui.adapters.TicketsAdapter;
import cat.entradespiscina.usuaris.ui.interfaces.ProfileView;
import cat.entradespiscina.usuaris.ui.viewmodels.ProfileViewModel;
import cat.entradespiscina.usuaris.ui.views.RecyclerItemClickListener;
import cat.entradespiscina.usuaris.utils.PCTUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.yariksoffice.lingver.Lingver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements ProfileView {

    /**
     * Request code passed to QRActivity and WebActivity; a RESULT_OK coming back with it makes
     * onActivityResult fetch tickets again.
     */
    public static final int REQUEST_CODE_RELOAD = 300;
    /**
     * A RESULT_OK with this code carries a Screen under the "type" extra, and onActivityResult
     * selects the matching navigation item.
     */
    private static final int REQUEST_SWITCH_SCREEN = 400;
    /**
     * Interval in milliseconds between periodic list rebuilds: 60000 ms is one minute.
     */
    private static final int DELAY = 60000;

    /**
     * Panes of this screen; the same values travel as a Serializable in the "type" result extra.
     */
    public enum Screen{TICKETS, PROFILE, SUPPORT}

    private ProfileViewModel viewModel = null;
    private ActivityMainBinding binding = null;
    /**
     * Which cached list is shown: false for current tickets, true for used ones. The two toggle
     * buttons set it, and setupTicketList and the item-click listener read it.
     */
    private boolean isUsed = false;
    /**
     * Handler built with no Looper argument, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private final Handler handler = new Handler();
    /**
     * Rebuilds the list from the cache without a network call, then posts itself again. It stops
     * only when switchScreen leaves the tickets pane or when onDestroy removes it.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Update the UI here
            setupTicketList();

            // Repeat this runnable every DELAY milliseconds
            handler.postDelayed(this, DELAY);
        }
    };

    /**
     * Maps bottom navigation items to panes. Choosing tickets also starts a fresh fetch, and
     * returning true lets the bar mark the item as selected.
     */
    private final NavigationBarView.OnItemSelectedListener  mOnNavigationItemSelectedListener
            = item -> {
        if (R.id.navigation_tickets == item.getItemId()) {
            switchScreen(Screen.TICKETS);
            retrieveTickets();
        } else if (R.id.navigation_profile == item.getItemId()) {
            switchScreen(Screen.PROFILE);
        }else if (R.id.navigation_support == item.getItemId()) {
            switchScreen(Screen.SUPPORT);
        }
        return true;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Shows the version name followed by the code in brackets; for example, name "1.0" and
        // code 5 give "1.0(5)".
        binding.support.txtVersion.setText(String.format("%s(%s)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        // The pool name is the title only when user, pool and name are all present; otherwise the
        // toolbar keeps its default title.
        if (DataManager.getInstance().getUser()!=null && DataManager.getInstance().getUser().getPool()!=null && DataManager.getInstance().getUser().getPool().getName()!=null) {
          toolbar.setTitle(DataManager.getInstance().getUser().getPool().getName());
        }
        // The inflated menu holds the logout and buy actions, whose visibility switchScreen sets
        // for each pane.
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.action_logout) {
                showLogoutAlert();
                return true;
            } else if (itemId == R.id.action_buy) {
                // Asks the server which pools the user may buy for, sending the cached auth token.
                UserService userService = NetworkManager.getRetrofit().create(UserService.class);
                userService.availablePools(DataManager.getInstance().getUser().getAuthToken())
                        .enqueue(new Callback<Pools>() {
                    @Override
                    public void onResponse(@NonNull Call<Pools> call, @NonNull Response<Pools> response) {
                        Pools pools = response.body();

                        // PoolsActivity opens only when the body has at least one pool; a null
                        // body or an empty list shows the no_pools banner instead.
                        if (pools != null && pools.getPools().size() > 0) {
                            PoolsActivity.start(MainActivity.this, response.body());
                        } else {
                            PCTUtils.showFailureBanner(MainActivity.this, binding.container, getString(R.string.no_pools), null, null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Pools> call, @NonNull Throwable t) {
                        // A transport failure is logged and shown with a different message from
                        // the empty-list case.
                        Timber.e(t);
                        PCTUtils.showFailureBanner(MainActivity.this, binding.container, getString(R.string.no_more_pools), null, null);
                    }
                });

                return true;
            }
            // Any other menu item is left unhandled.
            return false;
        });


        BottomNavigationView navigation = binding.navigation;
        // A null tint list keeps each icon's own colors instead of tinting them.
        navigation.setItemIconTintList(null);
        navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener);

        // The position indexes into the list picked by isUsed, either the used tickets or the
        // current ones, in the DataManager cache.
        RecyclerItemClickListener listener = new RecyclerItemClickListener(this,
                (view, position) -> {

            // Only used tickets dated today open their QR code, and taps on older ones do nothing.
            // The return keeps a tap on a used ticket from reaching the purchase branch below.
            if(isUsed) {
                if (DataManager.getInstance().getTickets()!=null && DataManager.getInstance().getTickets().getUsedTickets()!=null &&
                        DataManager.getInstance().getTickets().getUsedTickets().size() > 0 && DataManager.getInstance().getTickets()
                                .getUsedTickets().get(position).isToday()) {

                    Ticket ticket = DataManager.getInstance().getTickets().getUsedTickets().get(position);
                    // The ticket is passed to QRActivity as a Gson JSON string; a RESULT_OK reply
                    // refetches tickets.
                    QRActivity.start(this, new Gson().toJson(ticket), REQUEST_CODE_RELOAD);
                }
                   return;
            }
            //is buying ticket
            if (DataManager.getInstance().getTickets()!=null && DataManager.getInstance().getTickets().getTickets()!=null &&
                    DataManager.getInstance().getTickets().getTickets().size() > 0) {
                Ticket ticket = DataManager.getInstance().getTickets().getTickets().get(position);
                QRActivity.start(this, new Gson().toJson(ticket), REQUEST_CODE_RELOAD);
            } else {
                // When the cache has no current tickets, a tap opens the web purchase flow
                // instead.
                WebActivity.start(this, REQUEST_CODE_RELOAD);
            }
        });

        // Starting on the tickets pane builds the list and schedules the first periodic rebuild.
        switchScreen(Screen.TICKETS);

        // Pull-to-refresh fetches from the server rather than only reading the cache.
        binding.swipeRefreshLayout.setOnRefreshListener(this::retrieveTickets);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A user without a pool has no contact data.
        CurrentPool pool = DataManager.getInstance().getUser().getPool();
        // Each contact row (address, phone, email) is shown only when the pool has that value.
        String address = pool != null ? pool.getAddress() : null;
        if(address!=null) {
            binding.support.btnAddress.setText(address);
            // Normalizes commas and turns spaces into '+' for the navigation query; for example,
            // "Main St 5 , Town" becomes "Main+St+5,Town".
            String map = address.replace(", ", ",").replace(" ,", ",");
            map = map.replace(" ", "+");
            // Copied because map is reassigned above, and the lambda needs an effectively final
            // variable.
            String finalMap = map;
            binding.support.btnAddress.setOnClickListener(view -> {
                // The google.navigation scheme asks a maps app for directions to the query.
                Uri gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s", finalMap));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            });
            binding.support.layoutAddress.setVisibility(View.VISIBLE);
        } else {
            binding.support.layoutAddress.setVisibility(View.GONE);

        }

        String phone = pool != null ? pool.getPhone() : null;
        if(phone!=null) {
            binding.support.btnPhone.setText(phone);
            binding.support.btnPhone.setOnClickListener(view -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            });
            binding.support.layoutPhone.setVisibility(View.VISIBLE);
        } else {
            binding.support.layoutPhone.setVisibility(View.GONE);
        }

        String email = pool != null ? pool.getEmail() : null;
        if(email!=null) {
            binding.support.btnEmail.setText(email);
            binding.support.btnEmail.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                // EXTRA_EMAIL takes an array of recipient addresses.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });

                startActivity(intent);
            });
            binding.support.layoutEmail.setVisibility(View.VISIBLE);
        } else {
            binding.support.layoutEmail.setVisibility(View.GONE);
        }

        // The "no contact data" text appears only when all three values are missing.
        if(email==null && phone==null && address==null) {
            binding.support.txtEmpty.setVisibility(View.VISIBLE);

        } else {
            binding.support.txtEmpty.setVisibility(View.GONE);
        }

        binding.support.btnPCT.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_pct)))));
        // The logo image depends on the current language.
        binding.support.btnPCT.setImageResource(LanguageManager.getLogo());
        // Switches to current tickets: the selected state and text colors of the two buttons swap,
        // then the list is rebuilt for isUsed false.
        binding.btnCurrent.setOnClickListener(view -> {
            isUsed = false;
            binding.btnCurrent.setSelected(true);
            binding.btnUsed.setSelected(false);

            binding.btnCurrent.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            binding.btnUsed.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            setupTicketList();
        });

        // Mirror of the current-tickets button: it sets isUsed true and rebuilds the list with
        // used tickets.
        binding.btnUsed.setOnClickListener(view -> {
            isUsed = true;
            binding.btnCurrent.setSelected(false);
            binding.btnUsed.setSelected(true);

            binding.btnCurrent.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.btnUsed.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            setupTicketList();
        });
        // Applies the current-tickets state at startup, setting the button styles and isUsed to
        // false.
        binding.btnCurrent.performClick();

        // Fetches fresh tickets on top of the cached list already shown.
        retrieveTickets();
        // The view model reports through this activity's ProfileView methods: showProgress,
        // successAction, failureAction, showPhoneError and showNameError.
        viewModel = new ProfileViewModel(this);
        binding.profile.btnUpdatePassword.setOnClickListener(view -> PasswordActivity.start(this));
        binding.profile.btnSave.setOnClickListener(view -> {

            PCTUtils.dismissKeyboard(this,
                    Arrays.asList(new EditText[]{binding.profile.editTextPhone,
                    binding.profile.editTextName}));

            String phone1 = binding.profile.editTextPhone.getText().toString().trim();
            String name = binding.profile.editTextName.getText().toString().trim();

            // Without a user or token the profile cannot be saved: the session is cleared, the
            // original language restored, and the login screen opened.
            if(DataManager.getInstance().getUser()==null ||  DataManager.getInstance().getUser().getAuthToken()==null) {
                DataManager.getInstance().logout(this);
                Lingver.getInstance().setLocale(getApplicationContext(), DataManager.getInstance().getOriginalLanguage());
                LoginActivity.start(this);
                return;
            }


           // Sends the trimmed phone and name; the outcome comes back through the ProfileView
           // callbacks below.
           viewModel.updateUser(DataManager.getInstance().getUser().getAuthToken(), phone1, name);
        });

        binding.profile.btnLogout.setOnClickListener(view -> showLogoutAlert());

        // Fills the profile fields from the cached user; this reads getUser() without a null
        // check.
        fillUserProfile();
        binding.btnBuy.setOnClickListener(view -> WebActivity.start(this, REQUEST_CODE_RELOAD));

        // Taps on list rows go to the click listener built above.
        binding.recyclerView.addOnItemTouchListener(listener);

        // "Tickets" only rebuilds the list from cache. "RefreshTickets" fetches from the server.
        // Registered once here, as onDestroy unregisters them.
        LocalBroadcastManager.getInstance(this).registerReceiver(ticketReceiver, new IntentFilter(PCTUtils.BROADCAST_TICKETS));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshTicketReceiver, new IntentFilter(PCTUtils.BROADCAST_REFRESH_TICKETS));

        // Account deletion asks for the password in a dialog and compares it to the password
        // stored with the cached user before calling the server.
        binding.profile.btnDelete.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            EditText editText = new EditText(this);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);


            // Converts 20 dp to pixels for the field's side margins; at density 2.0 that is 40 px.
            int marginInPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

            lp.setMarginStart(marginInPx);
            lp.setMarginEnd(marginInPx);

            editText.setLayoutParams(lp);
            builder.setView(editText);

            builder.setMessage(getResources().getString(R.string.delete_message));
            builder.setTitle(getResources().getString(R.string.attention));
            builder.setCancelable(false);
            // The positive slot holds Cancel and the negative slot holds Delete.
            builder.setPositiveButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel());
            builder.setNegativeButton(getResources().getString(R.string.delete), (dialog, which) -> {
                // The trimmed input must equal the stored password exactly; otherwise no request
                // is sent and a banner explains the error.
                if(editText.getText().toString().trim().equals(DataManager.getInstance().getUser().getUserPassword())) {
                    UserService userService = NetworkManager.getRetrofit().create(UserService.class);
                    userService.delete(DataManager.getInstance().getUser().getAuthToken())
                            .enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                                    // A non-successful reply leaves the user signed in and only
                                    // shows the error banner.
                                    if (!NetworkManager.responseSuccessful(response).noErrors()) {
                                        PCTUtils.showFailureBanner(MainActivity.this, binding.container, getString(R.string.error_network_delete), null, null);
                                        return;
                                    }
                                  // After deletion the session ends exactly as on logout: local
                                  // data cleared, original language restored, login shown.
                                  DataManager.getInstance().logout(MainActivity.this);
                                    Lingver.getInstance().setLocale(getApplicationContext(), DataManager.getInstance().getOriginalLanguage());
                                    LoginActivity.start(MainActivity.this);
                                }

                                @Override
                                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                                    Timber.e(t);
                                    PCTUtils.showFailureBanner(MainActivity.this, binding.container, getString(R.string.error_network_delete), null, null);
                                }
                            });
                } else {
                    PCTUtils.showFailureBanner(this, binding.container, getString(R.string.error_password_delete), null, null);
                }

            });
            builder.create().show();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A stored notification title means a notification is pending, so its detail screen opens.
        // That screen clears the title, so it opens only once per notification.
        if(DataManager.getInstance().getNotificationTitle()!=null) {
            Intent intent = new Intent(this, NotificationDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Created with the activity, so both receivers exist before onCreate registers them.
     */
    private final BroadcastReceiver ticketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setupTicketList();
        }
    };

    private final BroadcastReceiver refreshTicketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            retrieveTickets();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and removing the runnable stop broadcasts and the minute timer from
        // calling into a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ticketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshTicketReceiver);
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both request codes.
        if(resultCode== Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_RELOAD) {
                retrieveTickets();
            } else if (requestCode == REQUEST_SWITCH_SCREEN) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Selecting the navigation item runs the navigation listener, which switches
                    // the pane and, for tickets, also fetches.
                    Screen screen = (Screen) bundle.getSerializable("type");
                    if(screen!=null) {
                        switch (screen) {
                            case TICKETS:
                                binding.navigation.setSelectedItemId(R.id.navigation_tickets);
                                break;
                            case PROFILE:
                                binding.navigation.setSelectedItemId(R.id.navigation_profile);
                                break;
                            case SUPPORT:
                                binding.navigation.setSelectedItemId(R.id.navigation_support);
                                break;
                        }
                    }
                }
            }
        }

    }

    /**
     * The flags clear the existing task, so this screen becomes the only one and Back does not
     * return to the login screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows one pane and hides the others, sets which toolbar actions and buy button appear, and
     * starts or stops the periodic list rebuild.
     */
    private void switchScreen(Screen screen) {
        if(screen == Screen.PROFILE) {
            handler.removeCallbacks(runnable);
            binding.profile.containerInnerProfile.setVisibility(View.VISIBLE);
            binding.support.containerInnerSupport.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.ticketsLayout.setVisibility(View.GONE);
            binding.toolbar.findViewById(R.id.action_logout).setVisibility(View.VISIBLE);
            binding.toolbar.findViewById(R.id.action_buy).setVisibility(View.GONE);
            binding.btnBuy.setVisibility(View.GONE);
        } else if (screen == Screen.TICKETS) {
            binding.support.containerInnerSupport.setVisibility(View.GONE);
            binding.profile.containerInnerProfile.setVisibility(View.INVISIBLE);
            // The tickets branch does not make the list views visible itself; setupTicketList
            // does, which brings them back after the other panes hid them.
            setupTicketList();
            // The first periodic rebuild runs one minute after the tickets pane is chosen.
            handler.postDelayed(runnable, DELAY);
            binding.toolbar.findViewById(R.id.action_logout).setVisibility(View.GONE);
            binding.toolbar.findViewById(R.id.action_buy).setVisibility(View.VISIBLE);
            binding.btnBuy.setVisibility(View.VISIBLE);
        } else if(screen == Screen.SUPPORT) {
            handler.removeCallbacks(runnable);
            binding.ticketsLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.support.containerInnerSupport.setVisibility(View.VISIBLE);
            binding.profile.containerInnerProfile.setVisibility(View.INVISIBLE);
            binding.toolbar.findViewById(R.id.action_logout).setVisibility(View.GONE);
            binding.toolbar.findViewById(R.id.action_buy).setVisibility(View.GONE);
            binding.btnBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list from the cache only, creating a new adapter on each call. An empty cache
     * gets an empty adapter, and the list, swipe and tickets containers are shown in both cases.
     */
    private void setupTicketList(){
        // Hides the list progress bar.
        binding.progressBarList.setVisibility(View.INVISIBLE);
        List<Ticket> tickets = DataManager.getInstance().getTickets(isUsed);
        if(tickets.size()>0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.ticketsLayout.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            TicketsAdapter adapter = new TicketsAdapter(this, tickets, isUsed);
            binding.recyclerView.setAdapter(adapter);
        } else {
            TicketsAdapter adapter = new TicketsAdapter(this, new ArrayList<>(), isUsed);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.ticketsLayout.setVisibility(View.VISIBLE);

        }

    }

    private void retrieveTickets(){
        // The check avoids setting the refresh spinner again when pull-to-refresh has already
        // started it.
        if(!binding.swipeRefreshLayout.isRefreshing()){
            binding.swipeRefreshLayout.setRefreshing(true);
        }

        TicketService ticketService = NetworkManager.getRetrofit().create(TicketService.class);


            // With no session the request is not sent: the user is logged out, the language
            // restored, and the login screen opened.
            if(DataManager.getInstance().getUser()==null ||  DataManager.getInstance().getUser().getAuthToken()==null) {
                DataManager.getInstance().logout(this);
                Lingver.getInstance().setLocale(getApplicationContext(), DataManager.getInstance().getOriginalLanguage());
                LoginActivity.start(this);
                return;
            }

        ticketService.getTickets(DataManager.getInstance().getUser()
                .getAuthToken()).enqueue(new Callback<Tickets>() {
            @Override
            public void onResponse(@NonNull Call<Tickets> call, @NonNull Response<Tickets> response) {
                // The spinner stops on every server reply, whether success or error.
                binding.swipeRefreshLayout.setRefreshing(false);

                if (NetworkManager.responseSuccessful(response).noErrors()) {
                    Tickets tickets = response.body();
                    if (tickets != null) {
                        // The fetched tickets replace the cache first, so setupTicketList reads
                        // the new data.
                        DataManager.getInstance().setTickets(MainActivity.this, tickets);
                        setupTicketList();

                    }
                } else {
                    // A 404 means the user has no tickets, so the cache is emptied and the list
                    // shows empty. Other error codes leave the cached list as it was.
                    if(response.code() == 404) {
                        DataManager.getInstance().removeTickets(MainActivity.this);
                        setupTicketList();
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<Tickets> call,@NonNull Throwable t) {
                // On network failure the cached list stays on screen and only the spinner stops.
                Timber.e(t);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void fillUserProfile(){
        binding.profile.editTextEmail.setText(DataManager.getInstance().getUser().getUser().getEmail());
        binding.profile.editTextPhone.setText(DataManager.getInstance().getUser().getUser().getPhone());
        binding.profile.editTextName.setText(DataManager.getInstance().getUser().getUser().getName());
    }

    private void showLogoutAlert(){
        // Logout is on the negative button; "no" on the positive button just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.message_logout)
                .setNegativeButton(R.string.logout, (dialog, which) -> {
                    DataManager.getInstance().logout(MainActivity.this);
                    // The app language goes back to the language saved in DataManager before the
                    // login screen opens.
                    Lingver.getInstance().setLocale(getApplicationContext(), DataManager.getInstance().getOriginalLanguage());
                    LoginActivity.start(this);
                })
                .setPositiveButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showProgress() {
        binding.profile.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void successAction(String name, String phone) {
        binding.profile.progressBar.setVisibility(View.INVISIBLE);
        DataManager.getInstance().getUser().getUser().setName(name);
        DataManager.getInstance().getUser().getUser().setPhone(phone);
        DataManager.getInstance().setUser(this, DataManager.getInstance().getUser());
        PCTUtils.showSuccessBanner(this, binding.container, getString(R.string.save_profile), null, null);
    }

    @Override
    public void failureAction(int message) {
        binding.profile.progressBar.setVisibility(View.INVISIBLE);
        PCTUtils.showFailureBanner(this, binding.container, getString(message), null, null);
    }

    @Override
    public void showPhoneError() {
        PCTUtils.showFailureBanner(this, binding.container, getString(R.string.format_phone), null, null);
    }

    @Override
    public void showNameError() {
        PCTUtils.showFailureBanner(this, binding.container, getString(R.string.empty_name), null, null);
    }

}
