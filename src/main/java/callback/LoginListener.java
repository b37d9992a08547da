/*
 * Login result callbacks: account on success, message on failure.
 */
package callback;

import model.AccountInfo;

/** Outcome of com.android.accountmanager.LoginManager.startLogin. */
public interface LoginListener {
    void loginSuccess(AccountInfo account);

    void loginFail(String msg);
}
