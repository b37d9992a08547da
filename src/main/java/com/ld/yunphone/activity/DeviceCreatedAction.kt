/*
 * Runs when the cloud device is created: it stores the device in the session, then either restarts
 * playback or binds the video view and starts playback.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.Device
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_sdk.helper.DeviceController

/**
 * 云手机连接成功
 */
internal class DeviceCreatedAction(
    private val activity: YunPhoneActivity,
    private val device: Device
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        LogUtils.info(activity.logTag, "create device success: ${activity.deviceSession.deviceId}")
        activity.deviceSession.device = device

        // If playback is already running and not paused, only a restart is needed with the new
        // device.
        if (activity.isPlayStarted && !activity.isPaused) {
            activity.restartRealPlay()
        } else {
            // initialize player then start play
            device.unbindRenderView()
            device.bindRenderView(activity.binding.videoView)
            DeviceController.safeStartRealPlay(activity.deviceSession.deviceId.toString(), activity.deviceSession.playToken)
            activity.onDeviceStarted()
        }
    }
}
