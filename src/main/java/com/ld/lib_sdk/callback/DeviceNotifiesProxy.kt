/*
 * Relays each device notification from the cloud SDK to whatever listener is registered for one
 * device id in DeviceListenerManager. For kick-out, device-ready and device-error events, it first
 * runs the matching function passed to the constructor, and only then forwards the event to the
 * listener. The listener is looked up on every event, so registering or replacing it later takes
 * effect on the next notification. When no listener is registered, forwarding is skipped and only
 * the log line runs. The constructor functions are always invoked, whatever the registration
 * state.
 */
package com.ld.lib_sdk.callback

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
import com.ld.lib_sdk.manager.DeviceListenerManager

/**
 * 设备回调代理：先执行内部回调，再转发给该设备注册的监听器
 */
class DeviceNotifiesProxy(
    private val deviceId: String, // 设备Id
    private val onDeviceReady: () -> Unit, // 设备准备就绪
    private val kickout: (KickOut) -> Unit, // 被挤下线
    private val onDeviceError: (Long, String?) -> Unit // 设备错误
) : DeviceNotifies {

    /**
     * Tag shared by every log line below, so all of this proxy's output can be filtered together.
     */
    private val tag = "DeviceNotifiesProxy"

    /**
     * 被踢下线
     * @param deviceHandle 设备回话
     * @param kick 被踢下线相关信息
     */
    override fun onKickOut(deviceHandle: Long, kick: KickOut) {
        // The internal callback runs before the listener, so internal state for the kick-out is
        // handled even when no listener is registered or the listener throws.
        kickout(kick)
        // The lookup uses the constructor's deviceId, not deviceHandle, so every handle reported
        // to this proxy reaches the same device's listener.
        DeviceListenerManager.getListener(deviceId)?.onKickOut(deviceHandle, kick)
        // Logging comes after forwarding, so an exception from the listener skips this log line.
        LdCLoudLog.d(tag, "onKickOut deviceHandle: $deviceHandle, kick: $kick")
    }

    /**
     * 输入法状态通知
     * @param deviceHandle 设备回话
     * @param imeStatus 状态
     */
    override fun onImeStatus(deviceHandle: Long, imeStatus: IMEStatus) {
        // The same pattern as onKickOut, minus the internal callback: look up the listener,
        // forward the event unchanged, then log.
        DeviceListenerManager.getListener(deviceId)?.onImeStatus(deviceHandle, imeStatus)
        LdCLoudLog.d(tag, "onImeStatus deviceHandle: $deviceHandle, imeStatus: $imeStatus")
    }

    /**
     * 状态异步通知
     * @param deviceHandle 设备回话
     * @param start
     */
    override fun onCameraStart(deviceHandle: Long, start: CameraStart) {
        DeviceListenerManager.getListener(deviceId)?.onCameraStart(deviceHandle, start)
        LdCLoudLog.d(tag, "onCameraStart deviceHandle: $deviceHandle, start: $start")
    }

    /**
     * 状态异步通知
     * @param deviceHandle 设备回话
     * @param stop
     */
    override fun onCameraStop(deviceHandle: Long, stop: CameraStop) {
        DeviceListenerManager.getListener(deviceId)?.onCameraStop(deviceHandle, stop)
        LdCLoudLog.d(tag, "onCameraStop deviceHandle: $deviceHandle, stop: $stop")
    }

    /**
     * 状态异步通知
     * @param deviceHandle 设备回话
     * @param start
     */
    override fun onRecordStart(deviceHandle: Long, start: RecordStart) {
        DeviceListenerManager.getListener(deviceId)?.onRecordStart(deviceHandle, start)
        LdCLoudLog.d(tag, "onRecordStart deviceHandle: $deviceHandle, start: $start")
    }

    /**
     * 状态异步通知
     * @param deviceHandle 设备回话
     * @param stop
     */
    override fun onRecordStop(deviceHandle: Long, stop: RecordStop) {
        DeviceListenerManager.getListener(deviceId)?.onRecordStop(deviceHandle, stop)
        LdCLoudLog.d(tag, "onRecordStop deviceHandle: $deviceHandle, stop: $stop")
    }

    /**
     * 剪贴板数据
     * @param deviceHandle 设备回话
     * @param clipData
     */
    override fun onCLipData(deviceHandle: Long, clipData: ClipData) {
        DeviceListenerManager.getListener(deviceId)?.onCLipData(deviceHandle, clipData)
        LdCLoudLog.d(tag, "onCLipData deviceHandle: $deviceHandle, clipData: $clipData")
    }

    /**
     * 本地连接设备已经就绪
     * @param deviceHandle 设备回话
     */
    override fun onDeviceReady(deviceHandle: Long) {
        // The internal callback receives no handle, so anything outside this class that needs the
        // handle must get it from the listener call on the next line.
        onDeviceReady.invoke()
        DeviceListenerManager.getListener(deviceId)?.onDeviceReady(deviceHandle)
        LdCLoudLog.d(tag, "onDeviceReady deviceHandle: $deviceHandle")
    }

    /**
     * 旋转方向发生改变
     * @param deviceHandle 设备回话
     * @param rotation 旋转角度
     */
    override fun onOrientationChange(deviceHandle: Long, rotation: Int) {
        // The rotation value is passed through as received, without being checked or normalised
        // here.
        DeviceListenerManager.getListener(deviceId)?.onOrientationChange(deviceHandle, rotation)
        LdCLoudLog.d(tag, "onOrientationChange deviceHandle: $deviceHandle, rotation: $rotation")
    }

    /**
     * 屏幕发生改变
     * @param deviceHandle 设备回话
     * @param screen 最新屏幕大小
     */
    override fun onScreenChange(deviceHandle: Long, screen: Size) {
        DeviceListenerManager.getListener(deviceId)?.onScreenChange(deviceHandle, screen)
        LdCLoudLog.d(tag, "onScreenChange deviceHandle: $deviceHandle, screen: $screen")
    }

    /**
     * 设备状态通知
     * @param deviceHandle 设备回话
     * @param onStatus 状态
     * @param statusMsg 状态信息
     */
    override fun onDeviceStatus(deviceHandle: Long, onStatus: Long, statusMsg: String?) {
        DeviceListenerManager.getListener(deviceId)?.onDeviceStatus(deviceHandle, onStatus, statusMsg)
        // This log records deviceId, while the other logs record deviceHandle, so searching by
        // handle will not find status events.
        LdCLoudLog.d(tag, "onDeviceStatus deviceId: $deviceId, OnStatus: $onStatus, statusMsg $statusMsg")
    }

    /**
     * 服务器推送消息
     * @param deviceHandle 设备回话
     * @param msg 消息
     */
    override fun onServerPushMsg(deviceHandle: Long, msg: String) {
        // Server push messages are forwarded but never logged, so they leave no trace in the log
        // output.
        DeviceListenerManager.getListener(deviceId)?.onServerPushMsg(deviceHandle, msg)
    }

    /**
     * 设备错误
     * @param deviceHandle 设备回话
     * @param code 错误码
     * @param msg 错误信息
     */
    override fun onDeviceError(deviceHandle: Long, code: Long, msg: String?) {
        // Only the code and message reach the internal callback; deviceHandle is given only to the
        // listener.
        onDeviceError.invoke(code, msg)
        DeviceListenerManager.getListener(deviceId)?.onDeviceError(deviceHandle, code, msg)
        LdCLoudLog.d(tag, "onDeviceError deviceId: $deviceId, code: $code, msg $msg")
    }

}
