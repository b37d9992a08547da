/*
 * Handles an empty client layout response by clearing the stored visibility config, refreshing
 * visibility from that cleared state, then logging.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_base.utils.LogUtils

internal class ClientLayoutEmptyHandler(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.setLayoutVisibility(null)
        activity.refreshLayoutVisibility()
        LogUtils.error(activity.logTag(), "客户端布局入口可见性配置为空")
    }
}
