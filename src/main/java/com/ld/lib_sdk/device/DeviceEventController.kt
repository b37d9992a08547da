/*
 * Connects one device's event stream to a single replaceable set of callbacks, with a start, stop
 * and release lifecycle. start adds a listener to DeviceListenerManager under the device ID, and
 * stop removes it. release stops the controller, clears the callbacks and ends its use. Each event
 * passes through deliver, which runs it on the main thread and checks the started and released
 * flags only when it runs. An event queued before stop or release is therefore dropped if the
 * flags have changed by then.
 */
package com.ld.lib_sdk.device

import android.os.Handler
import android.os.Looper

import com.ld.cloudsdk.Device
import com.ld.cloudsdk.callback.DeviceNotifies
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.IMEStatus
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.Size
import com.ld.lib_sdk.controller.DeviceEventCallbacks
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.manager.DeviceListenerManager
import com.ld.lib_sdk.manager.DeviceManager

/**
 * Device event listener registration controller.
 *
 * Registers a device listener while started and forwards its events to the configured callbacks
 * on the main thread.
 */
class DeviceEventController(device: Device) {
    private companion object {
        private const val TAG = "DeviceEventController"
    }

    // Used to post callbacks to the main thread when events arrive on another thread.
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Resolved once at construction. If it is null, register and unregister only log a warning, so
     * start and stop still flip the flags but no events ever arrive.
     */
    private val deviceId: String? = DeviceManager.getDeviceId(device)
    private var callbacks: DeviceEventCallbacks? = null

    private var started = false
    /**
     * One-way flag: once it is true, setCallbacks and start throw IllegalStateException through
     * check.
     */
    private var released = false

    /**
     * The same instance is passed to both addListener and removeListener. Each override drops its
     * deviceHandle or passes it through, and hands the rest to deliver.
     */
    private val deviceNotifies = object : DeviceNotifies {
        override fun onKickOut(deviceHandle: Long, kick: KickOut) {
            deliver { it.onKickOut(kick) }
        }

        override fun onDeviceError(deviceHandle: Long, code: Long, msg: String?) {
            deliver { it.onDeviceError(code, msg) }
        }

        override fun onDeviceStatus(deviceHandle: Long, status: Long, statusMsg: String?) {
            deliver { it.onDeviceStatus(status, statusMsg) }
        }

        override fun onDeviceReady(deviceHandle: Long) {
            deliver { it.onDeviceReady() }
        }

        override fun onCLipData(deviceHandle: Long, clipData: ClipData) {
            deliver { it.onClipboardChanged(clipData) }
        }

        override fun onRecordStart(deviceHandle: Long, start: RecordStart) {
            deliver { it.onRecordStart(deviceHandle, start) }
        }

        override fun onRecordStop(deviceHandle: Long, stop: RecordStop) {
            deliver { it.onRecordStop(deviceHandle, stop) }
        }

        override fun onCameraStart(deviceHandle: Long, start: CameraStart) {
            deliver { it.onCameraStart(deviceHandle, start) }
        }

        override fun onCameraStop(deviceHandle: Long, stop: CameraStop) {
            deliver { it.onCameraStop(deviceHandle, stop) }
        }

        override fun onOrientationChange(deviceHandle: Long, rotation: Int) {
            deliver { it.onOrientationChanged(rotation) }
        }

        override fun onScreenChange(deviceHandle: Long, screen: Size) {
            deliver {
                // Sizes with a zero or negative side are ignored, so a 0x1920 change reaches no
                // callback. The test runs inside the delivered action, on the main thread.
                if (screen.width > 0 && screen.height > 0) {
                    it.onScreenChanged(screen.width, screen.height)
                }
            }
        }

        override fun onServerPushMsg(deviceHandle: Long, json: String) {
            deliver { it.onServerPushMessage(json) }
        }

        override fun onImeStatus(deviceHandle: Long, imeStatus: IMEStatus) {
            deliver { it.onImeStatus(imeStatus) }
        }
    }

    /**
     * Passing null makes deliver silently discard events, since it reads callbacks through a safe
     * call.
     */
    fun setCallbacks(callbacks: DeviceEventCallbacks?) {
        check(!released) { "DeviceEventController is already released" }
        this.callbacks = callbacks
        LdCLoudLog.d(TAG, "setCallbacks: deviceId=$deviceId, present=${callbacks != null}")
    }

    fun start() {
        check(!released) { "DeviceEventController is already released" }
        // Repeated start calls are no-ops, so the listener is added at most once per start/stop
        // cycle.
        if (started) {
            LdCLoudLog.d(TAG, "start skipped: already started, deviceId=$deviceId")
            return
        }
        LdCLoudLog.i(TAG, "start: deviceId=$deviceId")
        started = true
        register()
    }

    /**
     * Calling stop after release is a harmless no-op, because release already cleared started
     * through its own stop call.
     */
    fun stop() {
        if (!started) {
            LdCLoudLog.d(TAG, "stop skipped: not started, deviceId=$deviceId")
            return
        }
        LdCLoudLog.i(TAG, "stop: deviceId=$deviceId")
        started = false
        unregister()
    }

    fun release() {
        if (released) {
            LdCLoudLog.d(TAG, "release skipped: already released, deviceId=$deviceId")
            return
        }
        LdCLoudLog.i(TAG, "release: deviceId=$deviceId")
        // Runs before released is set, so the listener is removed through the normal path.
        // Clearing callbacks afterwards leaves any already posted actions with nothing to call.
        stop()
        callbacks = null
        released = true
    }

    private fun register() {
        LdCLoudLog.d(TAG, "register listener: deviceId=$deviceId")
        if (deviceId == null) {
            LdCLoudLog.w(TAG, "register listener skipped: device ID is unavailable")
        }
        deviceId?.let {
            DeviceListenerManager.addListener(it, deviceNotifies)
        }
    }

    private fun unregister() {
        LdCLoudLog.d(TAG, "unregister listener: deviceId=$deviceId")
        if (deviceId == null) {
            LdCLoudLog.w(TAG, "unregister listener skipped: device ID is unavailable")
        }
        deviceId?.let {
            DeviceListenerManager.removeListener(it, deviceNotifies)
        }
    }

    private fun deliver(callback: (DeviceEventCallbacks) -> Unit) {
        // Reads callbacks when it runs, not when it is posted, so callbacks replaced in between
        // receive the event.
        val action = {
            if (started && !released) {
                callbacks?.let { callback(it) }
            }
        }
        // Comparing loopers detects the main thread, where the action runs synchronously. Any
        // other thread posts it to the main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }
}
