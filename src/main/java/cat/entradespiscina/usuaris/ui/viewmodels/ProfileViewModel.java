/*
 * Validates a profile edit and sends it to the server, reporting each stage through a ProfileView.
 * updateUser checks the phone format and that the name is not empty, and shows a separate error
 * for each field that fails. Only when both pass does it call update, which shows progress and
 * then enqueues the UserService update call. The Retrofit callback then reports success, an API
 * error message, or a network error, each through the same view.
 */
package cat.entradespiscina.usuaris.ui.viewmodels;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.managers.NetworkManager;
import cat.entradespiscina.usuaris.managers.ValidationManager;
import cat.entradespiscina.usuaris.models.ApiError;
import cat.entradespiscina.usuaris.models.User;
import cat.entradespiscina.usuaris.services.UserService;
import cat.entradespiscina.usuaris.ui.interfaces.ProfileView;
import cat.entradespiscina.usuaris.utils.ValidationErrorType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class ProfileViewModel {

    private final ProfileView view;

    public ProfileViewModel(final ProfileView view) {
        this.view = view;
    }

    public void updateUser(final String token, final String phone, final String name) {
        boolean validPhone = ValidationManager.validatePhoneFormat(phone) == ValidationErrorType.OK;
        if (!validPhone) view.showPhoneError();

        // The name check runs even when the phone check fails, so both errors can be shown at
        // once.
        boolean invalidName = ValidationManager.validateEmptyString(name);
        if (invalidName) view.showNameError();

        if (validPhone && !invalidName) {
            update(token, phone, name);
        }
    }

    private void update(final String token, final String phone, final String name) {
        view.showProgress();

        Retrofit retrofit = NetworkManager.getRetrofit();
        UserService userService = retrofit.create(UserService.class);
        Call<User> call = userService.update(token, phone, name);
        // enqueue runs the request asynchronously, and each request ends in exactly one of the two
        // callbacks below.
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(final Call<User> call, final Response<User> response) {
                // Success reports the values that were sent, not the response body.
                ApiError apiError = NetworkManager.responseSuccessful(response);
                if (apiError.noErrors()) {
                    view.successAction(name, phone);
                } else {
                    view.failureAction(apiError.getMessage());
                }
            }

            @Override
            public void onFailure(final Call<User> call, final Throwable t) {
                // Transport failures are logged and mapped to the generic network message, unlike
                // server errors, which carry their own message from ApiError.
                Timber.e(t);
                view.failureAction(R.string.error_network);
            }
        });
    }
}
