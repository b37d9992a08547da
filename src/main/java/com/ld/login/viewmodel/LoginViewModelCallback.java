package com.ld.login.viewmodel;

import handler.LoginHandler;

import com.ld.sdk.account.CZRequestCallback;

// Forwards the SDK request result, together with the login handler, to LoginViewModel.
public final class LoginViewModelCallback implements CZRequestCallback {
    private final LoginHandler loginHandler;

    public LoginViewModelCallback(LoginHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override // com.ld.sdk.account.CZRequestCallback
    public final void callback(boolean success, String message) {
        // Passes the result straight through; every result goes to the handler supplied when this
        // callback was created.
        LoginViewModel.handleRequestResult(this.loginHandler, success, message);
    }
}
