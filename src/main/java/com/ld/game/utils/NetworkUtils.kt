/*
 * Answers whether the phone's active network runs over Wi-Fi, asking the application's
 * ConnectivityManager on every call with nothing cached.
 */
package com.ld.game.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The phone's network as the store's video banners check it.
 */
object NetworkUtils {
    @JvmStatic
    fun isWifi(): Boolean {
        val cm = ApplicationUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No active network, or no capabilities for it, counts as not Wi-Fi.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
