/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): answer of a gift claim.
 */
package com.ld.sdk.account.listener;

public interface ReceiveGiftCallback {
    void callback(int code, String msg, String giftCode);
}
