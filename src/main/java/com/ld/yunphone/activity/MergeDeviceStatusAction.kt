/*
 * Lets a PhoneRsp callback pass each received device info straight to the activity's
 * mergeDeviceStatus.
 */
package com.ld.yunphone.activity

import com.ld.lib_common.bean.PhoneRsp

/** 设备状态合并回调，转发给页面的 mergeDeviceStatus。 */
private class MergeDeviceStatusAction(
    private val activity: SyncOperationActivity,
) : (PhoneRsp) -> Unit {
    override fun invoke(deviceInfo: PhoneRsp) {
        activity.mergeDeviceStatus(deviceInfo)
    }
}
