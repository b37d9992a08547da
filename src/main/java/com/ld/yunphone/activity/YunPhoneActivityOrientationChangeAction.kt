/*
 * Holds a device id and rotation, so that invoking this function passes both to the activity's
 * onOrientationChange.
 */
package com.ld.yunphone.activity

internal class YunPhoneActivityOrientationChangeAction(
    private val activity: YunPhoneActivity,
    private val deviceId: Long,
    private val rotation: Int
) : () -> Unit {
    override fun invoke() {
        activity.onOrientationChange(deviceId, rotation)
    }
}
