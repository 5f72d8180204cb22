/*
 * Callbacks a profile screen implements so ProfileViewModel can report field errors, progress and
 * the update's outcome.
 */
package cat.entradespiscina.usuaris.ui.interfaces;

import androidx.annotation.StringRes;

public interface ProfileView {

    void showPhoneError();

    void showNameError();

    void showProgress();

    void successAction(String name, String phone);

    void failureAction(@StringRes int message);

}
