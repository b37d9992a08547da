/*
 * Asks the client to create a cloud device and caches the returned device in DeviceManager. Later
 * device notifications report the outcome through the inherited onSuccess and onFailure callbacks.
 * The ready handler reads the device back from DeviceManager, so if ready fires before the cache
 * step runs, the lookup finds nothing and the failure branch is taken. Kickout and device errors
 * both destroy and uncache the device and mark the operation chain failed before calling
 * onFailure.
 */
package com.ld.lib_sdk.strategy

import com.ld.cloudsdk.Client
import com.ld.cloudsdk.entity.DeviceParam
import com.ld.lib_sdk.callback.DeviceNotifiesProxy
import com.ld.lib_sdk.chain.DeviceOperationChain
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.manager.DeviceManager

open class CreateBaseDeviceStrategy : CreateDeviceStrategy() {
    private val tag = "CreateBaseDeviceStrategy"

    override fun createDevice(client: Client, deviceParam: DeviceParam) {
        LdCLoudLog.i(tag, "createDevice:${deviceParam.deviceId}")
        LdCLoudLog.i(tag, "client $client, create device address :${deviceParam.address}")
        LdCLoudLog.i(tag, "client $client, create device port :${deviceParam.port}")
        // The token is written as a fixed mask, so it never appears in logs.
        LdCLoudLog.i(tag, "client $client, create device token :***")
        LdCLoudLog.i(tag, "client $client, create device uid :${deviceParam.uid}")
        LdCLoudLog.i(tag, "client $client, create device DeviceId :${deviceParam.deviceId}")
        // The three callbacks are not run during this call; they fire later when the device sends
        // notifications, each keyed to deviceParam.deviceId.
        val device = client.createDevice(
            deviceParam, DeviceNotifiesProxy(
                deviceId = deviceParam.deviceId,
                onDeviceReady = {
                    DeviceOperationChain.onReady(deviceId = deviceParam.deviceId)
                    val device = DeviceManager.getDevice(deviceParam.deviceId)
                    if (device != null) {
                        // Success is reported only after the chain has been told the device is
                        // ready and the cached device was found.
                        LdCLoudLog.i(tag, "create device success:${deviceParam.deviceId}")
                        onSuccess?.invoke(device)
                    } else {
                        LdCLoudLog.e(tag, "create device failed:${deviceParam.deviceId},device is null")
                        // A null error code here marks the local lookup failure, unlike kickout
                        // and device errors, which pass a numeric code.
                        onFailure?.invoke(null, "device创建成功，但获取时发生异常")
                    }
                },
                kickout = {
                    LdCLoudLog.e(tag, "kickout:${deviceParam.deviceId}")
                    DeviceManager.getDevice(deviceParam.deviceId)?.destroy()
                    DeviceManager.removeDevice(deviceParam.deviceId)
                    DeviceOperationChain.onFailure(deviceId = deviceParam.deviceId)
                    if (it.reason == 0 || it.reason == 1 || it.reason == 3 || it.reason == 4) {
                        LdCLoudLog.e(tag, "kickout retry:${deviceParam.deviceId}")
                    }
                    onFailure?.invoke(it.reason.toLong(), "设备被踢")
                },
                onDeviceError = { errorCode, errorMsg ->
                    LdCLoudLog.e(
                        tag,
                        "onDeviceError:${deviceParam.deviceId}, errorCode: $errorCode, errorMsg: $errorMsg"
                    )
                    DeviceManager.getDevice(deviceParam.deviceId)?.destroy()
                    DeviceManager.removeDevice(deviceParam.deviceId)
                    DeviceOperationChain.onFailure(deviceParam.deviceId)
                    onFailure?.invoke(errorCode, errorMsg)
                }
            )
        )
        LdCLoudLog.i(tag, "cacheDevice deviceId ${deviceParam.deviceId}, device: $device")
        // This entry is what the ready, kickout and error handlers look up, destroy and remove by
        // deviceId.
        DeviceManager.cacheDevice(
            deviceId = deviceParam.deviceId,
            device = device,
        )
    }
}
