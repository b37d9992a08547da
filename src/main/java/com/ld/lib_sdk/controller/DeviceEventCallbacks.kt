/*
 * Base class hosts extend to receive device events, overriding only what they need, since each
 * open method returns Unit and does nothing.
 */
package com.ld.lib_sdk.controller

import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.IMEStatus
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop

/**
 * Device events delivered on the main thread. Every callback defaults to a no-op.
 */
open class DeviceEventCallbacks {
    open fun onKickOut(kickOut: KickOut) = Unit
    open fun onDeviceError(code: Long, message: String?) = Unit
    open fun onDeviceStatus(status: Long, message: String?) = Unit
    open fun onDeviceReady() = Unit
    open fun onClipboardChanged(clipData: ClipData) = Unit
    open fun onRecordStart(deviceHandle: Long, start: RecordStart) = Unit
    open fun onRecordStop(deviceHandle: Long, stop: RecordStop) = Unit
    open fun onCameraStart(deviceHandle: Long, start: CameraStart) = Unit
    open fun onCameraStop(deviceHandle: Long, stop: CameraStop) = Unit
    /**
     * DeviceEventCallbackAdapter calls its rotation and IME handlers before these host overrides
     * run.
     */
    open fun onOrientationChanged(rotation: Int) = Unit
    open fun onScreenChanged(width: Int, height: Int) = Unit
    /**
     * json arrives as the raw string; this class does no parsing.
     */
    open fun onServerPushMessage(json: String) = Unit
    open fun onImeStatus(imeStatus: IMEStatus) = Unit
}
