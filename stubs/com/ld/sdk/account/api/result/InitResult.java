/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): result type named in AccountApiImpl's and IAccountApi's
 * signatures (no caller reads it in this client).
 */
package com.ld.sdk.account.api.result;

public class InitResult {
    /** A function tab of the SDK's init answer (IAccountApi.getFunctions). */
    public static class TabInfo {
    }
}
