/*
 * Holds the activity, handle, status and message, so that invoking this function passes all three
 * to onDeviceStatus unchanged.
 */
package com.ld.yunphone.activity

internal class YunPhoneActivityDeviceStatusAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val status: Long,
    private val statusMsg: String
) : () -> Unit {
    override fun invoke() {
        activity.onDeviceStatus(deviceHandle, status, statusMsg)
    }
}
