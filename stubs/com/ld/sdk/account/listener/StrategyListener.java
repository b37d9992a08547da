/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): listener type named in AccountApiImpl's signatures (no caller in this client).
 */
package com.ld.sdk.account.listener;

public interface StrategyListener {
}
