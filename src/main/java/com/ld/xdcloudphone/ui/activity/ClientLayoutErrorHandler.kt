/*
 * On a failed layout visibility request, refreshes visibility from the config already stored,
 * which stays unchanged, and logs only the message.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_base.utils.LogUtils

internal class ClientLayoutErrorHandler(private val activity: HomeActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMessage: String?) {
        activity.refreshLayoutVisibility()
        LogUtils.error(activity.logTag(), "请求客户端布局入口可见性配置失败, " + errorMessage)
    }
}
