/*
 * Passes the received server time, possibly null, unchanged to the activity.
 */
package com.ld.xdcloudphone.ui.activity

internal class ServerTimeSuccessHandler(private val activity: HomeActivity) : (String?) -> Unit {
    override fun invoke(payload: String?) {
        activity.setServerTime(payload)
    }
}
