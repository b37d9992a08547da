/*
 * Keeps, per deviceId, a copy-on-write list of DeviceNotifies listeners and gives the SDK one
 * combined listener. Adds and removes go through compute calls, so a list is created or dropped
 * atomically with its change, and an emptied list leaves the map. getListener snapshots the
 * current list into a FanOut, so listeners added or removed later do not reach a FanOut already
 * handed out.
 */
package com.ld.lib_sdk.manager

import com.ld.cloudsdk.callback.DeviceNotifies
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.IMEStatus
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.Size
import com.ld.lib_sdk.log.LdCLoudLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 设备事件监听管理：每台设备可注册多个监听，事件按注册顺序分发给全部监听
 */
object DeviceListenerManager {
    private const val TAG = "DeviceListenerManager"
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<DeviceNotifies>>()

    @JvmStatic
    fun addListener(deviceId: String, listener: DeviceNotifies) {
        // The lambda always returns a list, so compute never yields null here and the non-null
        // assertion holds.
        val list = listeners.compute(deviceId) { _, existing ->
            (existing ?: CopyOnWriteArrayList<DeviceNotifies>()).also {
                // The same instance is registered once, so a repeated add does not double its events.
                it.addIfAbsent(listener)
            }
        }!!
        LdCLoudLog.d(TAG, "addListener: $deviceId, count=${list.size}")
    }

    @JvmStatic
    fun removeListener(deviceId: String, listener: DeviceNotifies) {
        // Devices with no list return early. The count is read from the list fetched here after
        // the removal, so removing the only listener logs 0 while its map entry is dropped.
        val list = listeners[deviceId] ?: return
        listeners.computeIfPresent(deviceId) { _, current ->
            current.remove(listener)
            if (current.isEmpty()) null else current
        }
        LdCLoudLog.d(TAG, "removeListener: $deviceId, count=${list.size}")
    }

    @JvmStatic
    fun removeAll(deviceId: String) {
        listeners.remove(deviceId)
    }

    /**
     * Null when nothing listens to this device; otherwise one listener that hands each event to
     * every registered listener, each in turn, so one listener's failure does not starve the rest.
     */
    @JvmStatic
    fun getListener(deviceId: String): DeviceNotifies? {
        val list = listeners[deviceId]
        // Empty counts as absent too, though removeListener does not leave empty lists in the map.
        if (list.isNullOrEmpty()) return null
        // toList copies the listeners, so this FanOut keeps the set it was built with.
        return FanOut(list.toList())
    }

    private class FanOut(private val targets: List<DeviceNotifies>) : DeviceNotifies {
        /**
         * Targets run in registration order. A Throwable is logged without the device id, and the
         * loop moves on to the next target.
         */
        private inline fun each(action: (DeviceNotifies) -> Unit) {
            targets.forEach { target ->
                try {
                    action(target)
                } catch (t: Throwable) {
                    LdCLoudLog.e(TAG, "listener failed: $t")
                }
            }
        }

        /**
         * Every override passes its arguments unchanged through each, so all events share the same
         * ordering and failure handling.
         */
        override fun onKickOut(deviceHandle: Long, kick: KickOut) = each { it.onKickOut(deviceHandle, kick) }
        override fun onImeStatus(deviceHandle: Long, imeStatus: IMEStatus) = each { it.onImeStatus(deviceHandle, imeStatus) }
        override fun onCameraStart(deviceHandle: Long, start: CameraStart) = each { it.onCameraStart(deviceHandle, start) }
        override fun onCameraStop(deviceHandle: Long, stop: CameraStop) = each { it.onCameraStop(deviceHandle, stop) }
        override fun onRecordStart(deviceHandle: Long, start: RecordStart) = each { it.onRecordStart(deviceHandle, start) }
        override fun onRecordStop(deviceHandle: Long, stop: RecordStop) = each { it.onRecordStop(deviceHandle, stop) }
        override fun onCLipData(deviceHandle: Long, clipData: ClipData) = each { it.onCLipData(deviceHandle, clipData) }
        override fun onDeviceReady(deviceHandle: Long) = each { it.onDeviceReady(deviceHandle) }
        override fun onOrientationChange(deviceHandle: Long, rotation: Int) = each { it.onOrientationChange(deviceHandle, rotation) }
        override fun onScreenChange(deviceHandle: Long, screen: Size) = each { it.onScreenChange(deviceHandle, screen) }
        override fun onDeviceStatus(deviceHandle: Long, status: Long, statusMsg: String?) =
            each { it.onDeviceStatus(deviceHandle, status, statusMsg) }
        override fun onServerPushMsg(deviceHandle: Long, msg: String) = each { it.onServerPushMsg(deviceHandle, msg) }
        override fun onDeviceError(deviceHandle: Long, code: Long, msg: String?) = each { it.onDeviceError(deviceHandle, code, msg) }
    }
}
