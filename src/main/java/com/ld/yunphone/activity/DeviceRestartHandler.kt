/*
 * Wraps the activity as an (Int) -> Unit, so an error code reaches handleDeviceRestart unchanged.
 */
package com.ld.yunphone.activity

/** 设备重启回调，转发给页面的 handleDeviceRestart。 */
private class DeviceRestartHandler(
    private val activity: SyncOperationActivity,
) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        activity.handleDeviceRestart(errorCode)
    }
}
