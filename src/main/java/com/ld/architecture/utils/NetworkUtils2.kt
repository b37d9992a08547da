/*
 * Reports whether the device has a connected active network by asking the ConnectivityManager from
 * AppContext.get() for its active NetworkInfo, and returns false when there is none.
 */
package com.ld.architecture.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils2 {

    fun isConnected(): Boolean {
        val info = getActiveNetworkInfo()
        return info != null && info.isConnected
    }

    private fun getActiveNetworkInfo(): NetworkInfo? {
        val cm =
            AppContext.get()
                .getSystemService(
                    Context.CONNECTIVITY_SERVICE,
                ) as ConnectivityManager
        return cm.activeNetworkInfo
    }
}
