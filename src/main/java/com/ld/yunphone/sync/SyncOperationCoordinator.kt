/*
 * Connects a set of cloud phones before a sync operation and reports one combined result.
 * prepareDevices removes duplicate records by deviceId and marks devices that DeviceManager
 * already holds as ready at once. It asks connectDevice to open the rest. Each success or failure
 * callback goes to the local complete function, which tracks pending ids under a lock. When the
 * last id finishes, complete passes the final lists to
 * SyncOperationDevicePreparationPolicy.resolve. connectDevice uses the record's public IP and port
 * when they are usable and otherwise connects by deviceId alone.
 */
package com.ld.yunphone.sync

import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.TransportType
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_base.utils.CloudPhoneAddressUtils
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.listener.OnConnectDeviceFailure
import com.ld.lib_sdk.listener.OnConnectDeviceSuccess
import com.ld.lib_sdk.manager.DeviceManager

object SyncOperationCoordinator {

    private const val TAG = "SyncOperationCoordinator"

    fun prepareDevices(
        devices: List<PhoneRsp.RecordsBean>,
        masterDeviceId: Int,
        onCompleted: (SyncOperationDevicePreparationResult) -> Unit
    ) {
        // Records that share a deviceId collapse into one, and the last record wins, so each
        // device is connected and counted only once.
        val uniqueDevices = devices.associateBy { it.deviceId }
        if (uniqueDevices.isEmpty()) {
            // With nothing selected, the master is reported as failed, so the result has no
            // confirmed or slave devices.
            onCompleted(
                SyncOperationDevicePreparationPolicy.resolve(
                    selectedDeviceIds = listOf(masterDeviceId),
                    masterDeviceId = masterDeviceId,
                    readyDeviceIds = emptyList(),
                    failedDeviceMessages = mapOf(masterDeviceId to "未选择主控设备")
                )
            )
            return
        }

        // These collections are shared by every completion callback, and they are only read or
        // changed inside synchronized(lock).
        val pendingDeviceIds = uniqueDevices.keys.toMutableSet()
        val readyDeviceIds = mutableListOf<Int>()
        val failedDeviceMessages = linkedMapOf<Int, String>()
        val lock = Any()

        // Records one device's outcome; the result is reported once no device is pending.
        fun complete(deviceId: Int, failureMessage: String?) {
            var completedResult: SyncOperationDevicePreparationResult? = null
            synchronized(lock) {
                // A device that has already completed is not in the pending set, so a repeated
                // callback is ignored and onCompleted runs at most once.
                if (!pendingDeviceIds.remove(deviceId)) {
                    return
                }
                if (failureMessage == null) {
                    readyDeviceIds += deviceId
                } else {
                    failedDeviceMessages[deviceId] = failureMessage
                }
                if (pendingDeviceIds.isEmpty()) {
                    completedResult = SyncOperationDevicePreparationPolicy.resolve(
                        selectedDeviceIds = uniqueDevices.keys.toList(),
                        masterDeviceId = masterDeviceId,
                        readyDeviceIds = readyDeviceIds,
                        failedDeviceMessages = failedDeviceMessages
                    )
                }
            }
            // The callback runs outside the lock, so caller code never holds it.
            completedResult?.let(onCompleted)
        }

        // If every device is already known to DeviceManager, onCompleted fires before
        // prepareDevices returns.
        uniqueDevices.forEach { (deviceId, device) ->
            if (DeviceManager.getDevice(deviceId.toString()) != null) {
                complete(deviceId, null)
                return@forEach
            }

            connectDevice(
                record = device,
                onSuccess = { complete(deviceId, null) },
                onFailure = { message -> complete(deviceId, message) }
            )
        }
    }

    private fun connectDevice(
        record: PhoneRsp.RecordsBean,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        val connector = DeviceConnector()
            .setDeviceId(record.deviceId.toString())
            .setSuccessListener(object : OnConnectDeviceSuccess {
                override fun onSuccess(device: Device) {
                    LogUtils.info(TAG, "同步设备连接成功: ${record.deviceId}")
                    onSuccess()
                }
            })
            .setFailureListener(object : OnConnectDeviceFailure {
                override fun onFailure(code: Long?, msg: String?) {
                    LogUtils.error(TAG, "同步设备连接失败: ${record.deviceId}, code: $code, msg: $msg")
                    // A null or blank failure message is replaced with a fixed default, so the
                    // failure map never holds an empty text.
                    onFailure(msg?.takeIf { it.isNotBlank() } ?: "设备连接失败")
                }
            })

        val publicFallbackReason = CloudPhoneAddressUtils.getPublicAddressFallbackReason(
            record.publicIp,
            record.accessPort
        )
        val devicePort = CloudPhoneAddressUtils.parseDevicePort(record.accessPort)
        // The public address is used only when no fallback reason is given and the port parses.
        // Otherwise only the deviceId is set on the connector.
        if (publicFallbackReason == null && devicePort != null) {
            connector.setIp(record.publicIp).setPort(devicePort)
            LogUtils.info(
                TAG,
                "同步设备使用公网地址连接: ${record.deviceId}, ip: ${record.publicIp}, port: $devicePort"
            )
        } else {
            LogUtils.info(TAG, "同步设备公网参数 $publicFallbackReason，回退 deviceId 连接: ${record.deviceId}")
        }

        // Debug builds force the Tcp transport, and other builds use the SDK default.
        if (AppConstants.IS_DEBUG_FLAG) {
            connector.setTransportType(TransportType.Tcp)
        } else {
            connector.setTransportType(TransportType.Default)
        }
        // connect is called only after the id, listeners, address and transport are set.
        connector.connect()
    }
}
