/*
 * Opens a floating SDK preview of a sync session's primary device, keeps one dialog per sessionId,
 * and relays the dialog's events to a caller-supplied Listener. `start` checks readiness, builds
 * the dialog config and RealPlayParam, and wires gesture reporting, back handling, follower
 * callbacks and stream events. It then stores the dialog and seeds the cached group-sync flag.
 * `pause`, `resume`, `restart` and the collapse call only work once `start` has stored a dialog.
 * `closePreviewKeepingSession` drops just the dialog, while `end` drops the dialog and the cached
 * flag. Video size, bitrate and fps come from device-type configs and per-device quality levels
 * stored in MmkvStore.
 */
package com.ld.yunphone.sync

import androidx.fragment.app.FragmentManager
import app.account.ReportManager
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.FrameRateStatistic
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.Size
import com.ld.cloudsdk.entity.StreamVideoInfo
import com.ld.cloudsdk.entity.VideoCodecType
import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_base.bean.VideoQualityBean
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_sdk.controller.RotationMode
import com.ld.lib_sdk.device.DeviceGroupController
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.preview.FloatYunPhoneDialog
import com.ld.lib_sdk.preview.YunPhoneDialog
import com.ld.yunphone.R
import storage.MmkvStore
import java.util.concurrent.ConcurrentHashMap

/**
 * 通过 SDK 的 FloatYunPhoneDialog 打开并管理同步操作预览，按 sessionId 记录预览窗口和组同步状态。
 */
object SyncOperationSdkBridge {
    /**
     * Open preview per sessionId. Having an entry here is exactly what `isPreviewOpen` reports,
     * and `runGroupOperation` looks the dialog up here.
     */
    private val previews = ConcurrentHashMap<String, FloatYunPhoneDialog>()
    /**
     * Last known syncing flag per sessionId. It outlives `closePreviewKeepingSession`, so a later
     * `start` for the same session can restore a paused state; only `end` clears it.
     */
    private val groupSyncStates = ConcurrentHashMap<String, Boolean>()

    fun isPreviewOpen(sessionId: String): Boolean = previews.containsKey(sessionId)

    fun start(
        fragmentManager: FragmentManager,
        session: SyncOperationSession,
        useLocalKeyboard: Boolean,
        mute: Boolean,
        listener: Listener,
        onResult: (Boolean, String?) -> Unit
    ) {
        // Calling `start` again for an open session reports success without showing a second
        // dialog or replacing the listener wired the first time.
        if (isPreviewOpen(session.sessionId)) {
            onResult(true, null)
            return
        }
        // The primary device must already appear in `readyDeviceIds`; otherwise the caller gets a
        // failure and nothing is shown.
        if (!canStart(session)) {
            onResult(false, "主控设备未准备完成")
            return
        }
        // DeviceManager is looked up by the string form of the integer device id.
        val device = DeviceManager.getDevice(session.primaryDeviceId.toString())
        if (device == null) {
            onResult(false, "主控设备不可用")
            return
        }
        // Any exception while building, showing or wiring the dialog goes to `onResult(false,
        // message)`. If it happens before the dialog is stored below, `previews` stays unchanged.
        runCatching {
            // Touching outside does not dismiss and rotation is disabled. The virtual key bar uses
            // the given layout with task, home and back ids. The device-id overlay follows a
            // stored flag that defaults to false.
            val config = YunPhoneDialog.Config.Builder()
                .useLocalKeyboard(useLocalKeyboard)
                .dismissOnTouchOutside(false)
                .rotationMode(RotationMode.DISABLED)
                .virtualKeys(
                    R.layout.view_sync_operation_virtual_keys,
                    R.id.sync_operation_key_task,
                    R.id.sync_operation_key_home,
                    R.id.sync_operation_key_back
                )
                .showDeviceIdOverlay(MmkvStore.getInstance().getBooleanOrDefault("is_show_device_id", false))
                .build()
            val dialog = FloatYunPhoneDialog.show(
                fragmentManager,
                device,
                config,
                createRealPlayParam(session, mute)
            )
            // Each finished drag or resize of the window is reported once, as "move" or "resize".
            dialog.setWindowGestureListener(object : FloatYunPhoneDialog.WindowGestureListener() {
                override fun onDragEnd() {
                    super.onDragEnd()
                    ReportManager.getInstance().reportSyncMasterWindowAdjust("move")
                }

                override fun onResizeEnd() {
                    super.onResizeEnd()
                    ReportManager.getInstance().reportSyncMasterWindowAdjust("resize")
                }
            })
            // Every back press is forwarded to `onBackRequested` and the interceptor returns true,
            // so what happens next is up to the listener.
            dialog.backInterceptor = object : YunPhoneDialog.BackInterceptor() {
                override fun onBack(): Boolean {
                    listener.onBackRequested()
                    return true
                }
            }
            // Follower ids are handed to the SDK as strings, matching how devices are looked up
            // above.
            dialog.groupFollowerDeviceIds = session.followerDeviceIds.map { it.toString() }
            // The SDK reports follower ids as strings. An id that does not parse as an Int, e.g.
            // "abc", is dropped silently, while "123" reaches the listener as 123.
            dialog.groupCallbacks = object : DeviceGroupController.Callbacks() {
                override fun onDeviceUnavailable(deviceId: String) {
                    val targetDeviceId = deviceId.toIntOrNull() ?: return
                    listener.onFollowerUnavailable(targetDeviceId)
                }

                override fun onDispatchFailed(deviceId: String, operation: String, code: Long) {
                    val targetDeviceId = deviceId.toIntOrNull() ?: return
                    listener.onFollowerDispatchFailed(targetDeviceId, operation, code)
                }

                override fun onDispatchException(deviceId: String, operation: String, error: Throwable) {
                    val targetDeviceId = deviceId.toIntOrNull() ?: return
                    listener.onFollowerDispatchException(targetDeviceId, operation, error)
                }
            }
            // Most events pass straight through to the listener. Only the group-sync change and
            // close events also update this object's maps.
            dialog.eventListener = object : YunPhoneDialog.Listener() {
                override fun onKickOut(kickOut: KickOut) = listener.onKickOut(kickOut)
                override fun onDeviceError(code: Long, message: String?) = listener.onDeviceError(code, message)
                override fun onDeviceStatus(status: Long, message: String?) = listener.onDeviceStatus(status, message)
                override fun onDeviceReady() = listener.onDeviceReady()
                override fun onClipboardChanged(clipData: ClipData) = listener.onClipboardChanged(clipData)
                override fun onRecordStart(deviceHandle: Long, start: RecordStart) = listener.onRecordStart(deviceHandle, start)
                override fun onRecordStop(deviceHandle: Long, stop: RecordStop) = listener.onRecordStop(deviceHandle, stop)
                override fun onCameraStart(deviceHandle: Long, start: CameraStart) = listener.onCameraStart(deviceHandle, start)
                override fun onCameraStop(deviceHandle: Long, stop: CameraStop) = listener.onCameraStop(deviceHandle, stop)
                override fun onOrientationChanged(rotation: Int) = listener.onOrientationChanged(rotation)
                override fun onScreenChanged(width: Int, height: Int) = listener.onScreenChanged(width, height)
                override fun onServerPushMessage(json: String) = listener.onServerPushMessage(json)
                override fun onStreamReady() = listener.onStreamReady()
                override fun onNetworkStuck() = listener.onNetworkStuck()
                override fun onStreamError(code: Long, message: String?) = listener.onStreamError(code, message)
                override fun onStreamStatus(status: Long, message: String?) = listener.onStreamStatus(status, message)
                override fun onNetStatistic(statistic: NetStatistic) = listener.onNetStatistic(statistic)
                override fun onFrameRate(statistic: FrameRateStatistic) = listener.onFrameRate(statistic)
                override fun onVideoInfoChange(info: StreamVideoInfo) = listener.onVideoInfoChange(info)
                override fun onNoOperation() = listener.onNoOperation()

                override fun onGroupSyncChanged(isSyncing: Boolean) {
                    // The cache is written before the listener runs, so `getGroupSyncState`
                    // already returns the new value inside `onGroupSyncChanged`.
                    groupSyncStates[session.sessionId] = isSyncing
                    listener.onGroupSyncChanged(isSyncing)
                }

                override fun onClosed() {
                    // This two-argument remove only deletes the entry if it still maps to this
                    // dialog. A newer dialog started under the same sessionId is not evicted when
                    // an older one's `onClosed` fires late.
                    previews.remove(session.sessionId, dialog)
                    listener.onClosed()
                }
            }
            // The dialog is registered only after all callbacks are attached, so group operations
            // never reach a half-wired dialog.
            previews[session.sessionId] = dialog
            groupSyncStates.putIfAbsent(session.sessionId, session.groupSyncing)
            // 已有缓存时以缓存为准，同一个 sessionId 重新 start 时不会被 session 中的值覆盖。
            if (shouldRestorePausedGroupSync(groupSyncStates[session.sessionId])) {
                // Only a cached false pauses the dialog; null or true leave it as the SDK starts
                // it. For example, `pause` sets false, `closePreviewKeepingSession` keeps that
                // value, and the next `start` calls `pauseGroupSync` again.
                dialog.pauseGroupSync()
            }
            // Success is reported after any paused state has been restored.
            onResult(true, null)
        }.onFailure {
            onResult(false, it.message ?: "同步预览启动失败")
        }
    }

    /**
     * The cache becomes false only after `pauseGroupSync` returns normally. If it throws, the
     * cached flag keeps its old value and the caller gets false.
     */
    fun pause(sessionId: String, onResult: ((Boolean, String?) -> Unit)? = null) {
        runGroupOperation(sessionId, onResult) {
            pauseGroupSync()
            groupSyncStates[sessionId] = false
        }
    }

    /**
     * Same pattern as `pause`: the cache becomes true only if `resumeGroupSync` does not throw.
     */
    fun resume(sessionId: String, onResult: ((Boolean, String?) -> Unit)? = null) {
        runGroupOperation(sessionId, onResult) {
            resumeGroupSync()
            groupSyncStates[sessionId] = true
        }
    }

    /**
     * Restarting playback leaves the cached group-sync flag untouched.
     */
    fun restart(sessionId: String, onResult: ((Boolean, String?) -> Unit)? = null) {
        runGroupOperation(sessionId, onResult) {
            restartPlayback()
        }
    }

    /**
     * Fails with the "unavailable" message when no preview is open for the session.
     */
    fun collapsePreviewToSideBar(sessionId: String, onResult: ((Boolean, String?) -> Unit)? = null) {
        runGroupOperation(sessionId, onResult) {
            collapseToSideBar()
        }
    }

    fun closePreviewKeepingSession(sessionId: String, onResult: ((Boolean, String?) -> Unit)? = null) {
        // 只移除预览窗口，不清理 groupSyncStates。
        val dialog = previews.remove(sessionId)
        // With no open preview, closing counts as success. The entry is removed before dismissing,
        // so the dialog's later `onClosed` finds nothing to remove, and the entry stays removed
        // even if the dismiss throws.
        if (dialog == null) {
            onResult?.invoke(true, null)
            return
        }
        runCatching { dialog.dismissAllowingStateLoss() }
            .onSuccess { onResult?.invoke(true, null) }
            .onFailure { onResult?.invoke(false, it.message ?: "同步预览关闭失败") }
    }

    /**
     * Clears both maps for the session. Dismiss errors are swallowed, so `end` reports success in
     * every case.
     */
    fun end(sessionId: String, onResult: ((Boolean, String?) -> Unit)? = null) {
        val dialog = previews.remove(sessionId)
        groupSyncStates.remove(sessionId)
        if (dialog == null) {
            onResult?.invoke(true, null)
            return
        }
        runCatching { dialog.dismissAllowingStateLoss() }
        onResult?.invoke(true, null)
    }

    /**
     * Null when the session was never started or after `end`; otherwise the seeded or last
     * recorded flag.
     */
    fun getGroupSyncState(sessionId: String): Boolean? = groupSyncStates[sessionId]

    /**
     * Runs `operation` with the stored dialog as receiver. A missing dialog or a thrown exception
     * becomes `onResult(false, message)`, and success is reported only after `operation` returns.
     */
    private fun runGroupOperation(
        sessionId: String,
        onResult: ((Boolean, String?) -> Unit)?,
        operation: FloatYunPhoneDialog.() -> Unit
    ) {
        val dialog = previews[sessionId]
        if (dialog == null) {
            onResult?.invoke(false, "同步预览不可用")
            return
        }
        runCatching {
            dialog.operation()
            onResult?.invoke(true, null)
        }.onFailure { onResult?.invoke(false, it.message ?: "同步操作失败") }
    }

    /**
     * If the primary device is not in `session.devices`, a null device is passed and the defaults
     * below apply.
     */
    private fun createRealPlayParam(session: SyncOperationSession, mute: Boolean): RealPlayParam {
        val primaryDevice = session.devices.firstOrNull { it.deviceId == session.primaryDeviceId }
        return createRealPlayParamForDevice(primaryDevice, mute)
    }

    /**
     * A null device resolves as cardType 0 and deviceId 0. Compatibility mode picks H264 with
     * forced software decoding, otherwise H265. The bitrate is chosen for that codec, and missing
     * quality fields default to 720x1280 at 30 fps.
     */
    fun createRealPlayParamForDevice(device: PhoneRsp.RecordsBean?, mute: Boolean): RealPlayParam {
        val cardType = device?.cardType ?: 0
        val deviceId = device?.deviceId ?: 0
        val videoQuality = resolveVideoQuality(
            cardType = cardType,
            deviceId = deviceId,
            deviceTypeConfigs = MmkvStore.getInstance().getList<DeviceTypeConfigBean>("device_type_config") ?: emptyList(),
            userQualityLevels = MmkvStore.getInstance().getMap<Int, Int>("quality_level") ?: emptyMap()
        )
        val isCompat = MmkvStore.getInstance()
            .getBooleanOrDefault("is_compatibility_mode", false)
        val codecType = if (isCompat) VideoCodecType.kH264.value else VideoCodecType.kH265.value
        return RealPlayParam().apply {
            forceSoftDecode = isCompat
            video_codec_id = codecType
            capture_size = Size().apply {
                width = videoQuality.width ?: 720
                height = videoQuality.height ?: 1280
            }
            bit_rate = videoQuality.getBitrateByCodec(codecType)
            fps = videoQuality.fps ?: 30
            // The no-operation timeout is 180000 ms (three minutes) and the video-stream timeout
            // is 20000 ms (twenty seconds).
            noOperationTimeoutMs = 180000L
            videoStreamTimeoutMs = 20000L
            isMute = mute
        }
    }

    /**
     * Uses the session's primary device. Unlike `createRealPlayParamForDevice`, the deviceId here
     * comes from `primaryDeviceId` even if that device is absent from `session.devices`.
     */
    fun resolveBitrate(session: SyncOperationSession, codecType: Int): Int =
        resolveVideoQuality(session).getBitrateByCodec(codecType)

    /**
     * Example: the config for cardType 2 lists levels 1 and 2, with 2 marked as default, and the
     * user map holds 3 for this device. No item has level 3, so the level-2 default is returned.
     * With no config for the cardType, the built-in quality list is searched instead.
     */
    fun resolveVideoQuality(
        cardType: Int,
        deviceId: Int,
        deviceTypeConfigs: List<DeviceTypeConfigBean>,
        userQualityLevels: Map<Int, Int>
    ): VideoQualityBean {
        // 按云机类型取画质列表，再按用户选择的级别匹配，找不到时依次退回默认项和全局默认画质。
        val qualities = deviceTypeConfigs.firstOrNull { it.cardType == cardType }
            ?.videoQuality ?: AppConstants.DEFAULT_VIDEO_QUALITIES
        val level = userQualityLevels[deviceId]
        return qualities.firstOrNull { it.level == level }
            ?: qualities.firstOrNull { it.isDefault == true }
            ?: AppConstants.DEFAULT_VIDEO_QUALITY
    }

    private fun resolveVideoQuality(session: SyncOperationSession): VideoQualityBean {
        val primaryDevice = session.devices.firstOrNull { it.deviceId == session.primaryDeviceId }
        val cardType = primaryDevice?.cardType ?: 0
        val deviceId = session.primaryDeviceId
        return resolveVideoQuality(
            cardType,
            deviceId,
            MmkvStore.getInstance().getList<DeviceTypeConfigBean>("device_type_config") ?: emptyList(),
            MmkvStore.getInstance().getMap<Int, Int>("quality_level") ?: emptyMap()
        )
    }

    /**
     * Only an explicit false means paused. A missing entry (null) does not pause.
     */
    internal fun shouldRestorePausedGroupSync(isSyncing: Boolean?): Boolean = isSyncing == false

    /**
     * Only the primary device's readiness is checked; followers may still be unready.
     */
    private fun canStart(session: SyncOperationSession): Boolean =
        session.readyDeviceIds.contains(session.primaryDeviceId)

    /**
     * The mute flag is the inverse of the play-voice setting.
     */
    internal fun resolveMute(playYunVoice: Boolean): Boolean = !playYunVoice

    /**
     * Callbacks relayed from the preview. Only `onClosed` must be implemented; every other method
     * defaults to doing nothing, and follower ids arrive already parsed to Int.
     */
    interface Listener {
        fun onGroupSyncChanged(isSyncing: Boolean) {}
        fun onFollowerUnavailable(deviceId: Int) {}
        fun onFollowerDispatchFailed(deviceId: Int, operation: String, code: Long) {}
        fun onFollowerDispatchException(deviceId: Int, operation: String, error: Throwable) {}
        fun onClosed()
        fun onBackRequested() {}
        fun onKickOut(kickOut: KickOut) {}
        fun onDeviceError(code: Long, message: String?) {}
        fun onDeviceStatus(status: Long, message: String?) {}
        fun onDeviceReady() {}
        fun onClipboardChanged(clipData: ClipData) {}
        fun onRecordStart(deviceHandle: Long, start: RecordStart) {}
        fun onRecordStop(deviceHandle: Long, stop: RecordStop) {}
        fun onCameraStart(deviceHandle: Long, start: CameraStart) {}
        fun onCameraStop(deviceHandle: Long, stop: CameraStop) {}
        fun onOrientationChanged(rotation: Int) {}
        fun onScreenChanged(width: Int, height: Int) {}
        fun onServerPushMessage(json: String) {}
        fun onStreamReady() {}
        fun onNetworkStuck() {}
        fun onStreamError(code: Long, message: String?) {}
        fun onStreamStatus(status: Long, message: String?) {}
        fun onNetStatistic(statistic: NetStatistic) {}
        fun onFrameRate(statistic: FrameRateStatistic) {}
        fun onVideoInfoChange(info: StreamVideoInfo) {}
        fun onNoOperation() {}
    }
}
