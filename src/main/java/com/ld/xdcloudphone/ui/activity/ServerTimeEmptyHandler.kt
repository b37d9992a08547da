/*
 * Sets the server time to an empty string when the response carries no data.
 */
package com.ld.xdcloudphone.ui.activity

internal class ServerTimeEmptyHandler(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.setServerTime("")
    }
}
