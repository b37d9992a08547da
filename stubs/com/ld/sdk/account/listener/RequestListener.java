/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): answer of an account request (code, message).
 */
package com.ld.sdk.account.listener;

public interface RequestListener {
    /** code 1000 = success. */
    void callback(int code, String msg);
}
