/*
 * On a failed server-time request, logs the message, then sets the server time to an empty string,
 * as the empty case does.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_base.utils.LogUtils

internal class ServerTimeErrorHandler(private val activity: HomeActivity) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        LogUtils.error(activity.logTag(), "获取服务器时间戳失败, " + message)
        activity.setServerTime("")
    }
}
