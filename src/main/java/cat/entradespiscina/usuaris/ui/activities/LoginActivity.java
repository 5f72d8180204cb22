package cat.entradespiscina.usuaris.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.databinding.ActivityLoginBinding;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.managers.ValidationManager;
import cat.entradespiscina.usuaris.models.ApiError;
import cat.entradespiscina.usuaris.models.Pools;
import cat.entradespiscina.usuaris.models.User;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.utils.PCTUtils;
import cat.entradespiscina.usuaris.utils.ValidationErrorType;

import com.yariksoffice.lingver.Lingver;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity {

  // UI variables.
  private ActivityLoginBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflate layout.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

    // Click listeners.
    binding.btnForget.setOnClickListener(v -> ForgetActivity.start(this));
    binding.imgBtnToggle.setOnClickListener(v -> togglePassword());
    binding.btnLogin.setOnClickListener(v -> {
      // Hide error fields.
      binding.txtErrorPassword.setVisibility(View.GONE);
      binding.txtErrorEmail.setVisibility(View.GONE);

      // Get any values from the form.
      String email = binding.editTextEmail.getText().toString().trim();
      String password = binding.editTextPassword.getText().toString().trim();

      // Validate fields.
      ValidationErrorType emailValidation = ValidationManager.validateEmail(email);

      // Check validations to begin authentication.
      if (emailValidation == ValidationErrorType.OK && password.length() > 0) {
        login(email, password);
      } else {
        PCTUtils.showFailureBanner(this, binding.containerLogin,
            getString(R.string.error_login), null, null);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();

    // If there is already a logged user, prefill login form
    // and start request immediately.
    if (DataManager.getInstance().getUser() != null) {
      String email = DataManager.getInstance().getUser().getUserEmail();
      String password = DataManager.getInstance().getUser().getUserPassword();
      binding.editTextEmail.setText(email);
      binding.editTextPassword.setText(password);
      if (email != null && password != null) login(email, password);
    }
  }

  /**
   * Start activity from a context.
   *
   * @param context Context from which the activity is started.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  /**
   * Show or hide password from field.
   */
  private void togglePassword() {
    if (binding.editTextPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
      // Show password.
      binding.editTextPassword.setTransformationMethod(null);
      binding.imgBtnToggle.setImageResource(R.drawable.ic_icon_hide_password);
    } else {
      // Hide password.
      binding.editTextPassword.setTransformationMethod(new PasswordTransformationMethod());
      binding.imgBtnToggle.setImageResource(R.drawable.ic_icon_show_password);
    }
  }

  /**
   * Send login request to the server.
   *
   * @param email    Email of the user.
   * @param password Password of the user.
   */
  private void login(String email, String password) {
    // Show progress bar.
    binding.progressBar.setVisibility(View.VISIBLE);

    // Hide keyboard.
    PCTUtils.dismissKeyboard(this, Arrays.asList(binding.editTextEmail, binding.editTextPassword));

    // Login request.
    UserService userService = NetworkManager.getRetrofit().create(UserService.class);
    userService.login(email, password).enqueue(new Callback<User>() {
      @Override
      public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
        // Hide progress bar.
        binding.progressBar.setVisibility(View.INVISIBLE);

        // Check connection and parse response.
        ApiError apiError = NetworkManager.responseSuccessful(response);

        // Check error type.
        if (apiError.noErrors()) {
          // Login successful. Check user.
          User user = response.body();

          // Check null json body.
          if (user != null) {
            // Save user in Data Manager.
            user.getUser().setPassword(password);
            DataManager.getInstance().setUser(LoginActivity.this, user);

            // Change locale, if the user has a pool.
            if (user.getPool() != null) {
              Lingver.getInstance().setLocale(getApplicationContext(), user.getPool().getLocale());
            }

            // Get available pools.
            userService.availablePools(user.getAuthToken()).enqueue(new Callback<Pools>() {
              @Override
              public void onResponse(@NonNull Call<Pools> call,
                  @NonNull Response<Pools> response) {
                // Hide progress bar.
                binding.progressBar.setVisibility(View.INVISIBLE);

                // Check connection and parse response.
                ApiError apiError = NetworkManager.responseSuccessful(response);

                // Check error type.
                if (apiError.noErrors()) {
                  // Success. Check pools.
                  Pools pools = response.body();

                  // Check null json body.
                  if (pools != null && pools.getPools().size() > 0) {
                    // Go to pool selection.
                    PoolsActivity.start(LoginActivity.this, pools);
                  } else {
                    // Go to dashboard.
                    MainActivity.start(LoginActivity.this);
                  }
                } else {
                  // Show info message.
                  PCTUtils.showFailureBanner(LoginActivity.this, binding.containerLogin,
                      getString(apiError.getMessage()), null, null);
                }
              }

              @Override
              public void onFailure(@NonNull Call<Pools> call, @NonNull Throwable t) {
                // Print stack trace.
                Timber.e(t);
                // Hide progress bar.
                binding.progressBar.setVisibility(View.INVISIBLE);

                // Network error. Show info message.
                PCTUtils.showFailureBanner(LoginActivity.this, binding.containerLogin,
                    getString(R.string.error_network), null, null);
              }
            });
          }
        } else {
          // Show info message.
          PCTUtils.showFailureBanner(LoginActivity.this, binding.containerLogin,
              getString(apiError.getMessage()), null, null);
        }
      }

      @Override
      public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
        // Print stack trace.
        Timber.e(t);
        // Hide progress bar.
        binding.progressBar.setVisibility(View.INVISIBLE);
        // Network error. Show info message.
        PCTUtils.showFailureBanner(LoginActivity.this, binding.containerLogin,
            getString(R.string.error_network), null, null);
      }
    });
  }
}
