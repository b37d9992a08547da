/*
 * Runs as a no-argument function that initializes the account manager, passing a one-time value
 * guarded by a shared flag, and then starts activity tracking.
 */
package com.ld.lib_common.network

import android.app.Application
import account.AccountManager
import tracker.ActivityTracker

class NetConfig(private val application: Application) : () -> Unit {

    override fun invoke() {
        // "-3" is only passed on the first initialization
        AccountManager.getInstance().init(application, if (!NetworkInitHelper.isAutoLogin) {
            NetworkInitHelper.isAutoLogin = true
            "-3"
        } else null)
        ActivityTracker.start()
    }
}
