/*
 * Resolves a device's address and port through the client before handing the parameters to the
 * base strategy's device creation. Each call stamps the device id in DeviceConnector's shared
 * queryDeviceAddressCache with this instance's timestamp, then queries asynchronously. When the
 * callback arrives it proceeds only if the cached stamp is still its own or absent, so a reply
 * whose entry was overwritten by another instance's request is dropped and logged. A nonzero code
 * reports failure to onFailure and DeviceOperationChain, while zero fills address and port and
 * continues creation.
 */
package com.ld.lib_sdk.strategy

import android.os.SystemClock
import com.ld.cloudsdk.Client
import com.ld.cloudsdk.callback.QueryDeviceAddressCallback
import com.ld.cloudsdk.entity.DeviceParam
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.chain.DeviceOperationChain
import com.ld.lib_sdk.log.LdCLoudLog

class CreateTobDeviceStrategy() : CreateBaseDeviceStrategy() {
    private val tag = "CreateTobDeviceStrategy"

    /**
     * Set once per instance: the first access (the log in createDevice) fixes it, so repeated
     * calls on one instance store the same stamp and cannot tell each other's replies apart.
     */
    private val queryDeviceAddressTime: Long by lazy {
        SystemClock.elapsedRealtime()
    }

    override fun createDevice(client: Client, deviceParam: DeviceParam) {
        LdCLoudLog.i(tag, "createDevice deviceId:${deviceParam.deviceId}")
        LdCLoudLog.i(tag, "cache  queryDeviceAddressTime:${queryDeviceAddressTime}")
        DeviceConnector.queryDeviceAddressCache[deviceParam.deviceId] = queryDeviceAddressTime
        client.queryDeviceAddress(
            deviceParam.deviceId,
            deviceParam.uid,
            deviceParam.token,
            object : QueryDeviceAddressCallback {
                override fun onDeviceAddress(code: Long, msg: String, ip: String, port: Int) {
                    val cacheQueryTime =
                        DeviceConnector.queryDeviceAddressCache[deviceParam.deviceId]
                    LdCLoudLog.i(
                        tag,
                        "deviceId:${deviceParam.deviceId}" +
                                ",cacheQueryTime:${cacheQueryTime}" +
                                ",queryDeviceAddressTime:${queryDeviceAddressTime}"
                    )
                    // The entry is removed before branching, so a later reply for this device
                    // finds null and is accepted as well.
                    if (cacheQueryTime == null || cacheQueryTime == queryDeviceAddressTime) {
                        DeviceConnector.queryDeviceAddressCache.remove(deviceParam.deviceId)
                        val info =
                            "queryDeviceAddress result -" +
                                    " deviceId:${deviceParam.deviceId}" +
                                    ", code:$code" +
                                    ", msg:$msg" +
                                    ", ip:$ip" +
                                    ", port:$port"
                        if (code != 0L) {
                            LdCLoudLog.e(tag, "Failed: $info")
                            onFailure?.invoke(code, msg)
                            DeviceOperationChain.onFailure(deviceParam.deviceId)
                        } else {
                            LdCLoudLog.i(tag, "Success: $info")
                            deviceParam.address = ip
                            deviceParam.port = port
                            super@CreateTobDeviceStrategy.createDevice(client, deviceParam)
                        }
                    } else {
                        LdCLoudLog.e(
                            tag,
                            "deviceId:${deviceParam.deviceId}" +
                                    ",cacheQueryTime!=queryDeviceAddressTime"
                        )
                    }

                }

            })
    }
}
