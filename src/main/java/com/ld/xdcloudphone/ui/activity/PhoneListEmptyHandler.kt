/*
 * When the device list response is empty, resets both global phone counters to zero, clears the
 * activity's stored response, and logs.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.utils.LogUtils

internal class PhoneListEmptyHandler(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        BaseApplication.totalPhoneNumber = 0
        BaseApplication.totalOwnPhoneNumber = 0
        activity.setPhoneRsp(null)
        LogUtils.error(activity.logTag(), "请求所有设备列表返回数据为空")
    }
}
