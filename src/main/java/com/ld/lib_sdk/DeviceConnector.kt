/*
 * Builds one device connection request from builder-style setters and hands it to
 * DeviceConnectManager, reporting the outcome through a success or failure listener. connect
 * lazily creates a client shared by all instances, fills a DeviceParam from the setters and the
 * LDCloudSDK singleton, logs the parameters and then connects. Listeners are set and consumed
 * under one lock, and whichever outcome is reported first clears both, so at most one of them
 * fires per set of listeners. Setters must run before connect, which reads the fields when it
 * builds the request.
 */
package com.ld.lib_sdk

import com.google.gson.JsonObject
import com.ld.cloudsdk.Client
import com.ld.cloudsdk.ClientAPI
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.ClientParam
import com.ld.cloudsdk.entity.DeviceParam
import com.ld.cloudsdk.entity.TransportType
import com.ld.lib_sdk.listener.OnConnectDeviceFailure
import com.ld.lib_sdk.listener.OnConnectDeviceSuccess
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.manager.DeviceConnectManager
import java.util.concurrent.ConcurrentHashMap

class DeviceConnector {

    private var deviceId: String? = null // 设备id
    private var ip: String? = null // ip
    private var port: Int? = null // 端口号
    private var transportType: TransportType? = null // 连接方式,透传传递该参数,后续会优先使用透传的参数
    private var onSuccess: OnConnectDeviceSuccess? = null
    private var onFailure: OnConnectDeviceFailure? = null
    private val tag = "DeviceConnector"
    private val callbackLock = Any()

    companion object {
        // Shared by every DeviceConnector and created on the first connect; a failed creation
        // leaves it null, so the next connect tries again.
        var client: Client? = null
        val queryDeviceAddressCache by lazy { ConcurrentHashMap<String, Long>() }
    }

    fun setDeviceId(deviceId: String): DeviceConnector {
        this.deviceId = deviceId
        return this
    }

    fun setIp(ip: String): DeviceConnector {
        this.ip = ip
        return this
    }

    fun setPort(port: Int): DeviceConnector {
        this.port = port
        return this
    }

    fun setTransportType(transportType: TransportType): DeviceConnector {
        this.transportType = transportType
        return this
    }

    fun setSuccessListener(success: OnConnectDeviceSuccess): DeviceConnector {
        synchronized(callbackLock) {
            onSuccess = success
        }
        return this
    }

    fun setFailureListener(failure: OnConnectDeviceFailure): DeviceConnector {
        synchronized(callbackLock) {
            onFailure = failure
        }
        return this
    }

    private fun notifySuccess(device: Device) {
        consumeSuccessCallback()?.onSuccess(device)
    }

    private fun notifyFailure(code: Long?, msg: String?) {
        consumeFailureCallback()?.onFailure(code, msg)
    }

    /**
     * Takes the success listener and clears both under the lock, so a failure reported later or at
     * the same time finds nothing to call.
     */
    private fun consumeSuccessCallback(): OnConnectDeviceSuccess? {
        return synchronized(callbackLock) {
            val callback = onSuccess
            clearCallbacksLocked()
            callback
        }
    }

    private fun consumeFailureCallback(): OnConnectDeviceFailure? {
        return synchronized(callbackLock) {
            val callback = onFailure
            clearCallbacksLocked()
            callback
        }
    }

    /**
     * Callers must already hold callbackLock, as both consume methods do.
     */
    private fun clearCallbacksLocked() {
        onSuccess = null
        onFailure = null
    }

    fun connect() {
        if (client == null) {
            val clientParam = ClientParam()
            clientParam.app_key = LDCloudSDK.getInstance().appkey
            clientParam.is_oversea = LDCloudSDK.getInstance().isOversea
            client = ClientAPI.createCLient(clientParam)
        }
        if (client == null) {
            notifyFailure(null, "创建client对象失败")
            return
        }
        val deviceParam = DeviceParam()
        deviceParam.deviceId = deviceId
        deviceParam.uid = LDCloudSDK.getInstance().uid
        // When isJsonToken is true the token sent is a JSON string holding uid, token and
        // deviceId; otherwise it is the raw SDK token.
        deviceParam.token = if (LDCloudSDK.getInstance().isJsonToken == true) {
            val json = JsonObject()
            json.addProperty("uid", LDCloudSDK.getInstance().uid)
            json.addProperty("token", LDCloudSDK.getInstance().token)
            json.addProperty("deviceId", deviceParam.deviceId)
            json.toString()
        } else {
            LDCloudSDK.getInstance().token
        }
        // Address and port are copied only when they were set, so DeviceParam keeps its own values
        // otherwise.
        ip?.let { deviceParam.address = it }
        port?.let { deviceParam.port = it }
        deviceParam.clientType = LDCloudSDK.getInstance().clientType
        // A type given to setTransportType wins over the SDK's defaultTransferType.
        deviceParam.transportType = (transportType ?: LDCloudSDK.getInstance().defaultTransferType).value
        runCatching {
            LdCLoudLog.d(tag, "DeviceConnector params - address: ${deviceParam.address}, port: ${deviceParam.port}, " +
                    "deviceId: ${deviceParam.deviceId}, uid: ${deviceParam.uid}")
            // The third argument is true only when neither ip nor port was set; client!! follows
            // the check above that returned on null.
            DeviceConnectManager.connect(client!!, deviceParam, port == null && ip == null, DeviceConnectManager.ConnectCallback(
                { device: Device ->
                    notifySuccess(device)
                },
                { code: Long?, msg: String? ->
                    LdCLoudLog.d(tag, "onFailure, deviceId: $deviceId code: $code, msg: $msg")
                    // Reaches the failure listener only if no outcome has been reported yet, since
                    // consuming clears both listeners.
                    notifyFailure(code, msg)
                }
            ))
        }.onFailure { notifyFailure(null, it.message) }
    }
}
