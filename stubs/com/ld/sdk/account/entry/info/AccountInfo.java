/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): request type named in AccountApiImpl's signatures (no caller builds it in this client).
 */
package com.ld.sdk.account.entry.info;

public class AccountInfo {
}
