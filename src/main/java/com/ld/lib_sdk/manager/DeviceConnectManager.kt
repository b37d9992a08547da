/*
 * Coalesces connect requests per deviceId. The first caller for an id with no cached device starts
 * a strategy, later callers join its waiting list, and finish hands the single result to every
 * waiting callback in join order. A cached device succeeds at once without connecting.
 * clearPending and clearAll drop waiting lists, so a result that arrives afterwards finds no list
 * and is discarded.
 */
package com.ld.lib_sdk.manager

import com.ld.cloudsdk.Client
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.DeviceParam
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.strategy.CreateDefaultDeviceStrategy
import com.ld.lib_sdk.strategy.CreateDeviceStrategy
import com.ld.lib_sdk.strategy.CreateTobDeviceStrategy
import java.util.concurrent.ConcurrentHashMap

/**
 * 设备连接管理：同一 deviceId 同时只建立一次连接，期间的连接请求排队等待同一结果
 */
object DeviceConnectManager {
    private const val TAG = "DeviceConnectManager"

    class ConnectCallback(
        val onSuccess: (Device) -> Unit,
        val onFailure: (Long?, String?) -> Unit
    )

    // deviceId -> callbacks waiting for the connection in flight
    private val pending = ConcurrentHashMap<String, MutableList<ConnectCallback>>()

    /**
     * @param queryAddress true when no address was given, so the address is looked up by deviceId
     * first (CreateTobDeviceStrategy); false connects straight to deviceParam's address.
     */
    @JvmStatic
    fun connect(client: Client, deviceParam: DeviceParam, queryAddress: Boolean, callback: ConnectCallback) {
        val deviceId = deviceParam.deviceId
        /**
         * A null or empty id fails at once with a null code, without touching the waiting lists.
         */
        if (deviceId.isNullOrEmpty()) {
            callback.onFailure(null, "deviceId is empty")
            return
        }
        var first = false
        /**
         * The check and the registration share one lock, so two racing calls for one id cannot
         * both start a connection. A cached success is also delivered while the lock is held.
         */
        synchronized(pending) {
            val waiting = pending[deviceId]
            if (waiting != null) {
                waiting += callback
                LdCLoudLog.i(TAG, "connect joined pending: $deviceId, waiting=${waiting.size}")
                return
            }
            // A device already cached and not connecting is reused rather than connected again.
            val cached = DeviceManager.getDevice(deviceId)
            if (cached == null) {
                pending[deviceId] = mutableListOf(callback)
                first = true
            } else {
                LdCLoudLog.i(TAG, "connect reuse cached device: $deviceId")
                callback.onSuccess(cached)
            }
        }
        if (!first) return
        val strategy: CreateDeviceStrategy = if (queryAddress) CreateTobDeviceStrategy() else CreateDefaultDeviceStrategy()
        strategy.onSuccess = { device -> finish(deviceId) { it.onSuccess(device) } }
        strategy.onFailure = { code, msg -> finish(deviceId) { it.onFailure(code, msg) } }
        LdCLoudLog.i(TAG, "connect: $deviceId, queryAddress=$queryAddress")
        /**
         * If createDevice throws, every waiting callback fails with a null code and the
         * exception's message, and the list is removed so the id can connect again.
         */
        try {
            strategy.createDevice(client, deviceParam)
        } catch (t: Throwable) {
            LdCLoudLog.e(TAG, "connect failed: $deviceId, $t")
            finish(deviceId) { it.onFailure(null, t.message) }
        }
    }

    private fun finish(deviceId: String, deliver: (ConnectCallback) -> Unit) {
        // Removing the list under the lock means a result is delivered at most once. Callbacks
        // then run outside the lock, each guarded so one that throws does not stop the rest.
        val waiting = synchronized(pending) { pending.remove(deviceId) } ?: return
        waiting.forEach { callback ->
            try {
                deliver(callback)
            } catch (t: Throwable) {
                LdCLoudLog.e(TAG, "connect callback failed: $deviceId, $t")
            }
        }
    }

    /**
     * Drops the callbacks waiting for deviceId; a connection already in flight reports to nobody.
     */
    @JvmStatic
    fun clearPending(deviceId: String) {
        synchronized(pending) { pending.remove(deviceId) }
    }

    @JvmStatic
    fun clearAll() {
        synchronized(pending) { pending.clear() }
    }

    @JvmStatic
    fun isConnecting(deviceId: String): Boolean = pending.containsKey(deviceId)
}
