package com.ld.lib_sdk.helper

import com.ld.cloudsdk.callback.QueryDiskCallback
import com.ld.cloudsdk.callback.RequestCallback
import com.ld.cloudsdk.entity.QueryDiskRes
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.entity.TransferFileParam
import com.ld.lib_sdk.bean.DeviceInfo
import com.ld.lib_sdk.chain.DeviceAction
import com.ld.lib_sdk.chain.DeviceOperationChain
import com.ld.lib_sdk.log.LdCLoudLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 设备操作入口：每个操作都经 DeviceOperationChain，设备未连接时先连接，连接就绪后执行
 */
object DeviceController {
    private const val TAG = "DeviceController"

    /** startRealPlay answers this when a play is already running on the device. */
    private const val CODE_ALREADY_PLAYING = 10005L

    private val playTokens = AtomicLong(0)

    // deviceId -> the play registered last: its token and param
    private val plays = ConcurrentHashMap<String, Pair<Long, RealPlayParam>>()

    @JvmStatic
    fun adbCommand(deviceId: String, command: String, callback: RequestCallback?) {
        LdCLoudLog.i(TAG, "adbCommand: $deviceId, $command")
        DeviceOperationChain.execute(DeviceInfo(deviceId), DeviceAction { device ->
            device.adbCommand(command, callback)
        })
    }

    @JvmStatic
    fun adbCommand(deviceId: String, ip: String, port: Int, command: String, callback: RequestCallback?) {
        LdCLoudLog.i(TAG, "adbCommand: $deviceId at $ip:$port, $command")
        DeviceOperationChain.execute(DeviceInfo(deviceId, ip, port), DeviceAction { device ->
            device.adbCommand(command, callback)
        })
    }

    @JvmStatic
    fun transferFile(deviceId: String, param: TransferFileParam, callback: RequestCallback?) {
        LdCLoudLog.i(TAG, "transferFile: $deviceId, type=${param.type}, url=${param.url}")
        DeviceOperationChain.execute(DeviceInfo(deviceId), DeviceAction { device ->
            device.transferFile(param, callback)
        })
    }

    @JvmStatic
    fun transferFile(deviceId: String, ip: String?, port: Int, param: TransferFileParam, callback: RequestCallback?) {
        LdCLoudLog.i(TAG, "transferFile: $deviceId at $ip:$port, type=${param.type}, url=${param.url}")
        DeviceOperationChain.execute(DeviceInfo(deviceId, ip, port), DeviceAction { device ->
            device.transferFile(param, callback)
        })
    }

    /** Changes the bitrate of the play running on the device. */
    @JvmStatic
    fun switchVideoQuality(deviceId: String, bitRate: Int) {
        LdCLoudLog.i(TAG, "switchVideoQuality: $deviceId, bitRate=$bitRate")
        DeviceOperationChain.execute(DeviceInfo(deviceId), DeviceAction { device ->
            val code = device.switchVideoQuality(bitRate)
            if (code != 0L) LdCLoudLog.w(TAG, "switchVideoQuality: $deviceId, code=$code")
        })
    }

    @JvmStatic
    fun updateToken(deviceId: String, token: String?) {
        DeviceOperationChain.execute(DeviceInfo(deviceId), DeviceAction { device ->
            device.updateToken(token)
        })
    }

    @JvmStatic
    fun setRotation(deviceId: String, rotation: Int) {
        LdCLoudLog.i(TAG, "setRotation: $deviceId, rotation=$rotation")
        DeviceOperationChain.execute(DeviceInfo(deviceId), DeviceAction { device ->
            device.setRotation(rotation)
        })
    }

    @JvmStatic
    fun queryDisk(deviceId: String, callback: (Long, String?, QueryDiskRes?) -> Unit) {
        DeviceOperationChain.execute(DeviceInfo(deviceId), DeviceAction { device ->
            device.queryDisk(QueryDiskCallback { code, msg, res -> callback(code, msg, res) })
        })
    }

    /**
     * Registers the play param for the device and returns its token; only the latest token may
     * start a play, so a launch that has been replaced cannot start the stream.
     */
    @JvmStatic
    fun registerRealPlay(deviceId: String, param: RealPlayParam): Long {
        val token = playTokens.incrementAndGet()
        plays[deviceId] = token to param
        return token
    }

    @JvmStatic
    fun unregisterRealPlay(deviceId: String, playToken: Long) {
        plays.computeIfPresent(deviceId) { _, play -> if (play.first == playToken) null else play }
    }

    /**
     * Starts the registered play when playToken is still the latest for the device. A play that is
     * already running is stopped and started again once (startRealPlay answers 10005).
     * @return the start result (0 while the start waits for the device to connect), or -1 when the token is stale
     */
    @JvmStatic
    fun safeStartRealPlay(deviceId: String, playToken: Long): Long {
        val play = plays[deviceId]
        if (play == null || play.first != playToken) {
            LdCLoudLog.w(TAG, "safeStartRealPlay skipped: stale token $playToken for $deviceId")
            return -1L
        }
        var result = 0L
        DeviceOperationChain.execute(DeviceInfo(deviceId), DeviceAction { device ->
            var code = device.startRealPlay(play.second)
            if (code == CODE_ALREADY_PLAYING) {
                device.stopRealPlay()
                code = device.startRealPlay(play.second)
            }
            LdCLoudLog.i(TAG, "safeStartRealPlay: $deviceId, code=$code")
            result = code
        })
        return result
    }
}
