/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): a sign-in request as AccountApiImpl builds it.
 */
package com.ld.sdk.account.entry.info;

public class LoginInfo {
    /** username | phone | auto | oneclickphone */
    public String loginmode;
    public String username;
    public String password;
    public String phone;
    public String uid;
    /** SMS code / sign, or the token for an auto login. */
    public String auth;
    public boolean comparisonLastDevice;
}
