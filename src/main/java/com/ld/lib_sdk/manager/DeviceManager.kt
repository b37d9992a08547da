/*
 * Holds a process-wide, thread-safe cache of Device objects keyed by id and tears them down on
 * removal: pending connection work for the id is cleared, then the device is destroyed, then its
 * entry is dropped; clearAll also clears DeviceOperationChain.
 */
package com.ld.lib_sdk.manager

import com.ld.cloudsdk.Device
import com.ld.lib_sdk.chain.DeviceOperationChain
import com.ld.lib_sdk.log.LdCLoudLog
import java.util.concurrent.ConcurrentHashMap

object DeviceManager {
    private const val TAG = "DeviceManager"
    private val deviceCache = ConcurrentHashMap<String, Device>()

    internal fun cacheDevice(deviceId: String, device: Device) {
        deviceCache[deviceId] = device
        LdCLoudLog.i(TAG, "[DeviceManager]::cacheDevice: $deviceId")
    }

    fun getDevice(deviceId: String): Device? {
        val device = deviceCache[deviceId]
        LdCLoudLog.i(TAG, "[DeviceManager]::getDevice: $deviceId")
        return device
    }

    fun getDeviceId(device: Device): String? {
        // Matches by reference, not equality, scanning every entry; if one instance sits under
        // several ids, the first key met in iteration wins.
        return deviceCache.entries.firstOrNull { it.value === device }?.key
    }

    fun batchRemoveDevice(deviceIds: String?) {
        // A null or blank argument does nothing; ids are not trimmed, so "a, b" removes "a" and "
        // b".
        deviceIds?.takeIf { it.isNotBlank() }?.split(",")?.forEach { id ->
            LdCLoudLog.i(TAG, "[DeviceManager]::batchRemoveDevice id: $id")
            DeviceConnectManager.clearPending(id)
            deviceCache[id]?.destroy()
            deviceCache.remove(id)
        }
    }

    fun removeDevice(deviceId: String) {
        LdCLoudLog.i(TAG, "[DeviceManager]::removeDevice id: $deviceId")
        DeviceConnectManager.clearPending(deviceId)
        deviceCache[deviceId]?.destroy()
        deviceCache.remove(deviceId)
    }

    fun clearAll() {
        LdCLoudLog.i(TAG, "[DeviceManager]::clearAll")
        DeviceConnectManager.clearAll()
        deviceCache.values.forEach { it.destroy() }
        deviceCache.clear()
        DeviceOperationChain.clearAll()
    }
}
