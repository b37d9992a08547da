/*
 * Holds the activity, device handle and CameraStop, so that invoking this no-argument function
 * calls onCameraStop with them.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.CameraStop

internal class YunPhoneActivityCameraStopAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val cameraStop: CameraStop
) : () -> Unit {
    override fun invoke() {
        activity.onCameraStop(deviceHandle, cameraStop)
    }
}
