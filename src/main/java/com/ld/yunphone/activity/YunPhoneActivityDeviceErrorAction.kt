/*
 * Holds the activity, handle, error status and message, so that invoking this function passes all
 * three to onDeviceError.
 */
package com.ld.yunphone.activity

internal class YunPhoneActivityDeviceErrorAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val errorStatus: Long,
    private val statusMsg: String
) : () -> Unit {
    override fun invoke() {
        activity.onDeviceError(deviceHandle, errorStatus, statusMsg)
    }
}
