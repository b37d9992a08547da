/*
 * Adapts a callback taking a nullable error code and message into DeviceTransferActivity's
 * transfer error handling, turning a null code into -1.
 */
package com.ld.yunphone.activity

internal class DeviceTransferErrorAction(
    private val activity: DeviceTransferActivity
) : (Int?, String?) -> Unit {

    override fun invoke(errorCode: Int?, errorMsg: String?) {
        DeviceTransferActivity.Companion.dealTransferError(
            activity,
            errorMsg,
            errorCode ?: -1
        )
    }
}
