/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): one trusted device of the account.
 */
package com.ld.sdk.account.api.result;

public class TrustDeviceBean {
    public String deviceId;
    public String deviceBrand;
    public String deviceModel;
    public String loginTime;
}
