/*
 * Defers work on a device until it exists: execute runs an action at once when DeviceManager
 * already holds the device, and otherwise queues it under its deviceId and starts a
 * DeviceConnector connection, at most one per id while inFlight holds it. onReady clears that mark
 * and runs the queued actions against the cached device. onFailure only clears the mark, so queued
 * actions wait until a later execute starts a new connection. clear and clearAll drop both maps.
 */
package com.ld.lib_sdk.chain

import android.util.Log
import com.ld.cloudsdk.Device
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.bean.DeviceInfo
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.manager.DeviceManager
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.JvmStatic

/**
 * 设备操作链工具类
 * 用于管理设备操作的链式调用，确保所有操作都在设备初始化完成后执行
 */
object DeviceOperationChain {

    private const val TAG = "DeviceOperationChain"
    /**
     * A queue with more than 10 actions is emptied before the next add, so a queue holds at most
     * 11 actions; e.g. at size 11 the add clears it and leaves 1.
     */
    private const val QUEUE_LIMIT = 10
    // 待执行操作队列映射：deviceId -> 操作队列
    private val pending = ConcurrentHashMap<String, Queue<DeviceAction>>()

    // 正在进行中的连接（确保同一 deviceId 同时只有一次连接动作）
    private val inFlight = ConcurrentHashMap<String, Boolean>()

    /**
     * 向设备添加操作到队列
     * @param deviceInfo 设备信息
     * @param action 要执行的操作
     */
    @JvmStatic
    fun execute(deviceInfo: DeviceInfo, action: DeviceAction) {
        // 如果设备已创建，直接执行
        val cachedDevice = DeviceManager.getDevice(deviceInfo.deviceId)
        if (cachedDevice != null) {
            LdCLoudLog.i(TAG,"get cache device:${deviceInfo.deviceId}")
            action.run(cachedDevice)
            return
        }

        // 否则缓存并确保创建流程已启动（只启动一次）
        synchronized(pending) {
            // Under the lock no other caller can add this device's queue in between.
            val queue = pending.getOrPut(deviceInfo.deviceId) {
                LdCLoudLog.i(TAG, "put if absent :${deviceInfo.deviceId}")
                ConcurrentLinkedQueue<DeviceAction>()
            }
            LdCLoudLog.w(TAG, "queue size:${queue.size}")
            if (queue.size > QUEUE_LIMIT) {
                // 丢弃之前的操作
                queue.clear()
                LdCLoudLog.w(TAG,"queue is full:${deviceInfo.deviceId}")
            }
            queue.add(action)
        }

        // 仅在没有进行中的创建任务时启动一次
        if (inFlight.putIfAbsent(deviceInfo.deviceId, true) == null) {
            LdCLoudLog.i(
                TAG,
                "DeviceConnector created - deviceId: ${deviceInfo.deviceId}, " +
                "DeviceOperationChain - deviceId: ${deviceInfo.deviceId}, " +
                "ip: ${deviceInfo.ip}, port: ${deviceInfo.port}"
            )

            DeviceConnector()
                .setDeviceId(deviceInfo.deviceId)
                .apply { deviceInfo.ip?.let { setIp(it) } }
                .apply { deviceInfo.port?.let { setPort(it.toInt()) } }
                .connect()
        }
    }

    /**
     * 设备初始化完成回调：标记可用并刷新待办操作
     */
    fun onReady(deviceId: String) {
        LdCLoudLog.i(TAG, "onReady:$deviceId")
        inFlight.remove(deviceId)
        flush(deviceId)
    }

    /**
     * 设备初始化失败或异常：清理进行中状态
     */
    fun onFailure(deviceId: String) {
        LdCLoudLog.e(TAG, "onFailure:$deviceId")
        inFlight.remove(deviceId)
    }

    private fun flush(deviceId: String) {
        LdCLoudLog.i(TAG, "flush:$deviceId")
        val device = DeviceManager.getDevice(deviceId)
        // If the device is still missing at ready time, its queued actions stay until a later
        // flush or clear.
        if (device == null) {
            LdCLoudLog.i(TAG, "device is null:$deviceId")
            return
        }
        val queue = pending[deviceId]
        if (queue == null) {
            LdCLoudLog.i(TAG, "queue is null:$deviceId")
            return
        }
        Log.i(TAG, "queue size:${queue.size},deviceId:$deviceId")
        while (true) {
            // Actions added while the queue drains are also run here; Throwable is caught so one
            // failing action does not stop the rest.
            val action = queue.poll() ?: break
            try {
                LdCLoudLog.i(TAG, "flush run:$deviceId")
                action.run(device)
            } catch (e: Throwable) {
                LdCLoudLog.e(TAG, "flush run error:$deviceId, ${e.message}")
            }
        }

        // The empty check and removal use the same lock as execute's getOrPut, and
        // remove(deviceId, queue) drops only this exact queue, so a queue that got a new action
        // after the loop is kept.
        synchronized(pending) {
            if (queue.isEmpty()) {
                LdCLoudLog.i(TAG, "flush remove queue:$deviceId")
                pending.remove(deviceId, queue)
            }
        }
    }

    @JvmStatic
    fun clear(deviceId: String) {
        LdCLoudLog.i(TAG, "clear:$deviceId")
        pending.remove(deviceId)
        inFlight.remove(deviceId)
    }

    @JvmStatic
    fun clearAll() {
        LdCLoudLog.i(TAG, "clear all")
        pending.clear()
        inFlight.clear()
    }
}
