/*
 * Holds the activity, device handle and CameraStart, so that invoking this no-argument function
 * calls onCameraStart with them.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.CameraStart

internal class YunPhoneActivityCameraStartAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val cameraStart: CameraStart
) : () -> Unit {
    override fun invoke() {
        activity.onCameraStart(deviceHandle, cameraStart)
    }
}
