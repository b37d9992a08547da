/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): answer of an SMS code request.
 */
package com.ld.sdk.account.listener;

public interface VerifyCodeCallback {
    void callback(int code, String msg, String verifyCode);
}
