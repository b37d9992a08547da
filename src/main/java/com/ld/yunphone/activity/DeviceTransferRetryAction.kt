/*
 * Function object that asks the owning activity to retry the transfer.
 */
package com.ld.yunphone.activity

internal class DeviceTransferRetryAction(
    private val activity: DeviceTransferActivity
) : () -> Unit {

    override fun invoke() {
        activity.retryTransfer()
    }
}
