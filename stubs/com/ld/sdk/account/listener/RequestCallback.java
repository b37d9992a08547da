/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): typed answer of an account request.
 */
package com.ld.sdk.account.listener;

public interface RequestCallback<T> {
    void callback(T result);
}
