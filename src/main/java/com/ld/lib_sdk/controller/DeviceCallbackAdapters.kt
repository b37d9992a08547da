/*
 * Two adapters sit between the SDK-side callbacks and the host's own. Each plain override forwards
 * its arguments unchanged to external, so a null external means the host receives nothing. The
 * event adapter also calls its rotation and IME lambdas, and the media adapter calls its
 * connect-success lambda on stream ready. Those lambdas always run, even without host callbacks,
 * and they run before the host hears of the event. If one of those lambdas throws, the host
 * callback for that event is not reached.
 */
package com.ld.lib_sdk.controller

import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.FrameRateStatistic
import com.ld.cloudsdk.entity.IMEStatus
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.StreamVideoInfo

/**
 * Device events: rotation and IME go to the coordinator's own handlers first, then every event
 * goes to the host's callbacks.
 */
internal class DeviceEventCallbackAdapter(
    private val external: DeviceEventCallbacks?,
    private val onRotation: (Int) -> Unit,
    private val onImeStatus: (IMEStatus) -> Unit,
) : DeviceEventCallbacks() {
    override fun onKickOut(kickOut: KickOut) {
        external?.onKickOut(kickOut)
    }

    override fun onDeviceError(code: Long, message: String?) {
        external?.onDeviceError(code, message)
    }

    override fun onDeviceStatus(status: Long, message: String?) {
        external?.onDeviceStatus(status, message)
    }

    override fun onDeviceReady() {
        external?.onDeviceReady()
    }

    override fun onClipboardChanged(clipData: ClipData) {
        external?.onClipboardChanged(clipData)
    }

    override fun onRecordStart(deviceHandle: Long, start: RecordStart) {
        external?.onRecordStart(deviceHandle, start)
    }

    override fun onRecordStop(deviceHandle: Long, stop: RecordStop) {
        external?.onRecordStop(deviceHandle, stop)
    }

    override fun onCameraStart(deviceHandle: Long, start: CameraStart) {
        external?.onCameraStart(deviceHandle, start)
    }

    override fun onCameraStop(deviceHandle: Long, stop: CameraStop) {
        external?.onCameraStop(deviceHandle, stop)
    }

    override fun onOrientationChanged(rotation: Int) {
        // Runs before the host's onOrientationChanged, so the host is told of a rotation after the
        // rotation lambda has handled it.
        onRotation(rotation)
        external?.onOrientationChanged(rotation)
    }

    override fun onScreenChanged(width: Int, height: Int) {
        external?.onScreenChanged(width, height)
    }

    override fun onServerPushMessage(json: String) {
        external?.onServerPushMessage(json)
    }

    override fun onImeStatus(imeStatus: IMEStatus) {
        // The IME lambda runs first and unconditionally; the host's onImeStatus follows only when
        // external is non-null.
        onImeStatus.invoke(imeStatus)
        external?.onImeStatus(imeStatus)
    }
}

/**
 * Media events: a stream that becomes ready tells the coordinator (input may start) before the
 * host; the rest go to the host only.
 */
internal class DeviceMediaCallbackAdapter(
    private val external: DeviceMediaCallbacks?,
    private val onConnectSuccess: () -> Unit,
) : DeviceMediaCallbacks() {
    override fun onNoOperation() {
        external?.onNoOperation()
    }

    override fun onStarting() {
        external?.onStarting()
    }

    override fun onStopped() {
        external?.onStopped()
    }

    override fun onStreamReady() {
        // onConnectSuccess runs before the host's onStreamReady, so the stream readiness is
        // recorded before the host reacts.
        onConnectSuccess()
        external?.onStreamReady()
    }

    /**
     * Operation failures carry the operation name and code through unchanged; nothing here retries
     * or logs them.
     */
    override fun onOperationFailed(operation: String, code: Long) {
        external?.onOperationFailed(operation, code)
    }

    override fun onNetStatistic(statistic: NetStatistic) {
        external?.onNetStatistic(statistic)
    }

    override fun onFrameRate(statistic: FrameRateStatistic) {
        external?.onFrameRate(statistic)
    }

    override fun onNetworkStuck() {
        external?.onNetworkStuck()
    }

    override fun onFirstVideoFrame() {
        external?.onFirstVideoFrame()
    }

    override fun onVideoInfoChange(info: StreamVideoInfo) {
        external?.onVideoInfoChange(info)
    }

    override fun onStreamError(code: Long, message: String?) {
        external?.onStreamError(code, message)
    }

    override fun onStreamStatus(code: Long, message: String?) {
        external?.onStreamStatus(code, message)
    }
}
