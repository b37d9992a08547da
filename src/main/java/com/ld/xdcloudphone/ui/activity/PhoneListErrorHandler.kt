/*
 * Treats a failed device list request like an empty one: both global phone counters drop to zero
 * and the stored response is cleared; the error code is ignored and only the message is logged.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.utils.LogUtils

internal class PhoneListErrorHandler(private val activity: HomeActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMessage: String?) {
        BaseApplication.totalPhoneNumber = 0
        BaseApplication.totalOwnPhoneNumber = 0
        activity.setPhoneRsp(null)
        LogUtils.error(activity.logTag(), "请求所有设备列表失败, " + errorMessage)
    }
}
