/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): gift package list (type named in AccountApiImpl's signatures).
 */
package com.ld.sdk.account.api.result;

public class PackageResultInfo {
    public static class DataBean {
        public static class ReceivedlistBean {
        }
    }
}
