package cat.entradespiscina.usuaris.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.databinding.ActivityForgetBinding;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.managers.ValidationManager;
import cat.entradespiscina.usuaris.models.ApiError;
import cat.entradespiscina.usuaris.models.User;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.utils.PCTUtils;
import cat.entradespiscina.usuaris.utils.ValidationErrorType;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ForgetActivity extends AppCompatActivity {

  // UI variables.
  private ActivityForgetBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflate layout.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_forget);

    // Click listeners.
    binding.btnForget.setOnClickListener(v -> {
      // Hide error fields.
      binding.txtErrorEmail.setVisibility(View.GONE);

      // Get any values from the form.
      String email = binding.editText.getText().toString().trim();

      // Validate fields.
      ValidationErrorType emailValidation = ValidationManager.validateEmail(email);

      // Show validation errors.
      if (emailValidation != ValidationErrorType.OK) {
        binding.txtErrorEmail.setText(R.string.forgot_email_error);
        binding.txtErrorEmail.setVisibility(View.VISIBLE);
      }

      // Check validation to send the reset request.
      if (emailValidation == ValidationErrorType.OK) {
        forget(email);
      }
    });
  }

  /**
   * Start activity from a context.
   *
   * @param context Context from which the activity is started.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, ForgetActivity.class));
  }

  /**
   * Send request to the server to reset the password.
   *
   * @param email Email of the user.
   */
  private void forget(String email) {
    // Show progress bar.
    binding.progressBar.setVisibility(View.VISIBLE);

    // Hide keyboard.
    PCTUtils.dismissKeyboard(this, Collections.singletonList(binding.editText));

    // Reset password request.
    NetworkManager.getRetrofit().create(UserService.class).reset(email).enqueue(new Callback<User>() {
      @Override
      public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
        // Hide progress bar.
        binding.progressBar.setVisibility(View.INVISIBLE);

        // Check connection and parse response.
        ApiError apiError = NetworkManager.responseSuccessful(response);

        // Check error type.
        if (apiError.noErrors()) {
          // Show success message.
          PCTUtils.showSuccessBanner(ForgetActivity.this, binding.containerForget,
              getString(R.string.forget_success), null, null);
        } else {
          // Error. Show info message.
          PCTUtils.showFailureBanner(ForgetActivity.this, binding.containerForget,
              getString(R.string.forgot_error), null, null);
        }
      }

      @Override
      public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
        // Print stack trace.
        Timber.e(t);
        // Hide progress bar.
        binding.progressBar.setVisibility(View.INVISIBLE);
        // Error. Show info message.
        PCTUtils.showFailureBanner(ForgetActivity.this, binding.containerForget,
            getString(R.string.forgot_error), null, null);
      }
    });
  }
}
