/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): an account request as the password pages build it.
 */
package com.ld.sdk.account.entry.info;

public class AccountInfo {
    public String phone;
    /** SMS code (set a password by code). */
    public String code;
    public String oldPassword;
    /** The new password. */
    public String password;
}
