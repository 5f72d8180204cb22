/*
 * Lets the signed-in user change their password. One button handler checks the current, new and
 * repeated password on the device, then sends all three with the stored auth token through
 * UserService.updatePassword. Per-field messages, the current-equals-new rule and the
 * repeat-mismatch rule are applied in that order on each tap. The request goes out only when every
 * check passes. Its reply clears the inputs and shows a banner, and on success the new password is
 * written into the user held by DataManager.
 */
package cat.entradespiscina.usuaris.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.databinding.ActivityPasswordBinding;
import cat.entradespiscina.usuaris.managers.DataManager;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.managers.ValidationManager;
import cat.entradespiscina.usuaris.models.ApiError;
import cat.entradespiscina.usuaris.models.User;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.utils.PCTUtils;
import cat.entradespiscina.usuaris.utils.ValidationErrorType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PasswordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_password);
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        binding.toolbar.setTitle(R.string.update_password);

        // The whole validate-then-submit sequence runs on each tap; nothing is checked while the
        // user types.
        binding.btnUpdatePassword.setOnClickListener(view -> {
            // Hides labels left from the previous tap so only this attempt's errors stay visible.
            binding.txtErrorPassword.setVisibility(View.GONE);
            binding.txtErrorNewPassword.setVisibility(View.GONE);
            binding.txtErrorRepeatPassword.setVisibility(View.GONE);

            // Recollim totes les dades introduïdes
            String password, newPassword, repeatPassword;
            // The trimmed values are what get validated and sent, so leading or trailing spaces
            // never reach the server.
            password = binding.editTextPassword.getText().toString().trim();
            newPassword = binding.editTextNewPassword.getText().toString().trim();
            repeatPassword = binding.editTextRepeatPassword.getText().toString().trim();

            // Validem les dades
            ValidationErrorType pwError = ValidationManager.validatePassword(password);
            if (pwError != ValidationErrorType.OK) {
                binding.txtErrorPassword.setText(pwError.getMessageValue());
                binding.txtErrorPassword.setVisibility(View.VISIBLE);
            }

            ValidationErrorType newPwError = ValidationManager.validatePassword(newPassword);
            if (newPwError != ValidationErrorType.OK) {
                binding.txtErrorNewPassword.setText(newPwError.getMessageValue());
                binding.txtErrorNewPassword.setVisibility(View.VISIBLE);
            }

            ValidationErrorType repeatPwError = ValidationManager.validatePassword(repeatPassword);
            if (repeatPwError != ValidationErrorType.OK) {
                binding.txtErrorRepeatPassword.setText(repeatPwError.getMessageValue());
                binding.txtErrorRepeatPassword.setVisibility(View.VISIBLE);
            }

            // The comparison happens after trimming, so current "abc123" and new " abc123" count
            // as equal and the change is refused.
            boolean equalPasswords = password.contentEquals(newPassword);
            // Flagged only when both values are otherwise valid, so this message never hides a
            // format error on either label.
            if (pwError == ValidationErrorType.OK && newPwError == ValidationErrorType.OK && equalPasswords) {
                binding.txtErrorPassword.setText(R.string.password_error_current_new_equal);
                binding.txtErrorPassword.setVisibility(View.VISIBLE);
                binding.txtErrorNewPassword.setText(R.string.password_error_new_current_equal);
                binding.txtErrorNewPassword.setVisibility(View.VISIBLE);
            }

            boolean repeatMatches = newPassword.contentEquals(repeatPassword);
            // A mismatch is reported only once both fields are individually valid: new "abc123"
            // with repeat "abc124" shows the mismatch text on the repeat label.
            if (newPwError == ValidationErrorType.OK && repeatPwError == ValidationErrorType.OK && !repeatMatches) {
                binding.txtErrorRepeatPassword.setText(R.string.password_error_different);
                binding.txtErrorRepeatPassword.setVisibility(View.VISIBLE);
            }

            // These are the same conditions under which no label was shown above; if any error
            // label is visible, this block is skipped and nothing is sent.
            if (pwError == ValidationErrorType.OK && newPwError == ValidationErrorType.OK
                    && repeatPwError == ValidationErrorType.OK && !equalPasswords && repeatMatches) {
                // The disabled button and the visible spinner stop a second tap from sending
                // another request while this one is pending; both callbacks restore them.
                binding.btnUpdatePassword.setEnabled(false);
                binding.progressBar.setVisibility(View.VISIBLE);
                UserService service = NetworkManager.getRetrofit().create(UserService.class);
                service.updatePassword(DataManager.getInstance().getUser().getAuthToken(), password, newPassword, repeatPassword).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        binding.btnUpdatePassword.setEnabled(true);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        // The inputs are cleared on every server reply, success or error, so
                        // another attempt needs all three typed again.
                        binding.editTextNewPassword.setText(null);
                        binding.editTextPassword.setText(null);
                        binding.editTextRepeatPassword.setText(null);

                        ApiError apiError = NetworkManager.responseSuccessful(response);
                        if (!apiError.noErrors()) {
                            PCTUtils.showFailureBanner(PasswordActivity.this, binding.container, getString(apiError.getMessage()), null, null);
                            return;
                        }

                        // Actualitzem la contrasenya de l'usuari
                        DataManager.getInstance().getUser().getUser().setPassword(newPassword);
                        DataManager.getInstance().setUser(PasswordActivity.this, DataManager.getInstance().getUser());

                        PCTUtils.showSuccessBanner(PasswordActivity.this, binding.container, getString(R.string.update_password_success), null, null);
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        // Unlike onResponse, a transport failure leaves the typed fields in place.
                        Timber.e(t);
                        binding.btnUpdatePassword.setEnabled(true);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        PCTUtils.showFailureBanner(PasswordActivity.this, binding.container, getString(R.string.error_network), null, null);
                    }
                });
            }
        });
    }

    /**
     * Opens the screen with no extras; the token it needs comes from DataManager.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, PasswordActivity.class);
        context.startActivity(intent);
    }
}
