/*
 * Turns the controller's master-success handler into a no-argument function value for use as a
 * callback.
 */
package com.ld.yunphone.activity

import com.ld.yunphone.sync.DeviceRestartController

/** 主控设备重启成功回调，转发给控制器。 */
internal class MasterRestartSucceededAction(
    private val controller: DeviceRestartController,
) : () -> Unit {
    override fun invoke() {
        controller.onMasterDeviceRestartSucceeded()
    }
}
