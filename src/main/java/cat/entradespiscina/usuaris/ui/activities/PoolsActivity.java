/*
 * Shows a list of pools handed over as a Gson-serialised Pools extra and lets the user pick one.
 * start writes the list as JSON under POOLS_KEY and onCreate parses it back, so both sides must
 * agree on the key and the model. Tapping a row sends that pool's id with the stored auth token to
 * UserService.choosePool. On a successful reply with a body, the returned pool is set on the user
 * and stored, the app locale switches to the pool's locale, and MainActivity opens.
 */
package cat.entradespiscina.usuaris.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.databinding.ActivityPoolsBinding;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.models.CurrentPoolResponse;
import cat.entradespiscina.usuaris.models.Pool;
import cat.entradespiscina.usuaris.models.Pools;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.ui.adapters.PoolsAdapter;
import cat.entradespiscina.usuaris.ui.views.RecyclerItemClickListener;
import cat.entradespiscina.usuaris.utils.PCTUtils;

import com.google.gson.Gson;
import com.yariksoffice.lingver.Lingver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PoolsActivity extends AppCompatActivity {

    /**
     * This extra name is shared by start and onCreate for the JSON list.
     */
    private static final String POOLS_KEY = "pools";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPoolsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pools);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up, and the screen keeps only its layout defaults.
        if (bundle != null) {
            String jsonPools = bundle.getString(POOLS_KEY);
            Pools pools = new Gson().fromJson(jsonPools, Pools.class);
            // An empty list skips setup, so no adapter or row click handling is attached.
            if (pools.getPools().size() > 0) {
                binding.recyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
                binding.recyclerView.setVisibility(View.VISIBLE);
                PoolsAdapter adapter = new PoolsAdapter(pools);
                binding.recyclerView.setAdapter(adapter);
                // The clicked position indexes the same list the adapter was built from, so row n
                // maps to pools.getPools().get(n).
                binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(PoolsActivity.this, (view, position) -> {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    Pool selectedPool = pools.getPools().get(position);
                    UserService service = NetworkManager.getRetrofit().create(UserService.class);
                    service.choosePool(DataManager.getInstance().getUser().getAuthToken(), selectedPool.getId()).enqueue(new Callback<CurrentPoolResponse>() {
                        @Override
                        public void onResponse(Call<CurrentPoolResponse> call, Response<CurrentPoolResponse> response) {
                            binding.progressBar.setVisibility(View.INVISIBLE);
                            // The pool is taken from the server's response rather than from
                            // selectedPool, so what gets stored is what the server returned.
                            if (NetworkManager.responseSuccessful(response).noErrors()) {
                                CurrentPoolResponse cpr = response.body();
                                // A successful reply with an empty body only hides the spinner and
                                // leaves the user on this screen.
                                if (cpr != null) {
                                    DataManager.getInstance().getUser().setPool(cpr.getPool());
                                    DataManager.getInstance().storeUser(PoolsActivity.this);
                                    // The locale is switched before MainActivity starts, so the
                                    // next screen is created with the pool's locale.
                                    Lingver.getInstance().setLocale(getApplicationContext(), cpr.getPool().getLocale());
                                    MainActivity.start(PoolsActivity.this);
                                }
                            } else {
                                PCTUtils.showFailureBanner(PoolsActivity.this, binding.containerPools, getString(R.string.error_network_assigning_pool), null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrentPoolResponse> call, Throwable t) {
                            Timber.e(t);
                            binding.progressBar.setVisibility(View.INVISIBLE);
                            PCTUtils.showFailureBanner(PoolsActivity.this, binding.containerPools, getString(R.string.error_network), null, null);
                        }
                    });
                }));
            }
        }
    }

    /**
     * Serialises the list to JSON so it travels as a plain string extra for onCreate to parse.
     */
    public static void start(Context context, Pools pools){
        Intent intent = new Intent(context, PoolsActivity.class);
        intent.putExtra(POOLS_KEY, new Gson().toJson(pools));
        context.startActivity(intent);
    }
}
