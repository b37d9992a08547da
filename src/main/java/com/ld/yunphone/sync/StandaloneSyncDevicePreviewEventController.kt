/*
 * Reacts to the event callbacks of one device's YunPhoneDialog preview, turning SDK notices into
 * toasts, prompt dialogs, camera and microphone sessions, and a single close flow. The host
 * creates the controller, calls attach to register it as the dialog's listener and back
 * interceptor, forwards onResume, and receives onPreviewClosed once the preview ends. Almost every
 * callback is moved to the main thread through the weakly held Activity and then checked with
 * canHandleSdkCallback, so nothing runs after release or once the Activity is finishing. The
 * controller owns at most one prompt dialog at a time (callbackDialog), and new prompts are
 * skipped while one is added. Closing goes through closePreview, and cleanup runs exactly once in
 * release, guarded by isReleased.
 */
package com.ld.yunphone.sync

import app.account.ReportManager
import app.account.UserManager
import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.cloudsdk.Constants
import com.ld.cloudsdk.capture.CameraData
import com.ld.cloudsdk.capture.VirtualAudioRecorder
import com.ld.cloudsdk.capture.VirtualCamera
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.FrameRateStatistic
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.cloudsdk.entity.QueryDiskRes
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.StreamVideoInfo
import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_base.bean.VideoQualityBean
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_base.utils.SendAdbUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.PopPermission
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.lib_sdk.bean.NotifyConstants
import com.ld.lib_sdk.bean.ServerPushMsg
import com.ld.lib_sdk.helper.DeviceController
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.preview.YunPhoneDialog
import com.ld.lib_sdk.utils.TextCopyUtils
import com.ld.yunphone.R
import com.ld.yunphone.helper.CloudUnionLoginHelper
import com.ld.yunphone.helper.CloudUnionPayHelper
import event.EventBuilder
import app.helper.PermissionPopupManager
import storage.MmkvStore
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 独立同步列表使用的预览页面内事件控制器。
 */
internal class StandaloneSyncDevicePreviewEventController(
    activity: FragmentActivity,
    private val deviceData: PhoneRsp.RecordsBean,
    private val onDeviceRestartNotified: (deviceId: Int) -> Unit,
    private val onDeviceRestartRequested: (device: PhoneRsp.RecordsBean) -> Unit,
    private val onPreviewClosed: () -> Unit,
) : YunPhoneDialog.Listener() {
    companion object {
        /**
         * 日志标签。
         */
        private const val TAG = "StandaloneSyncPreview"

        /**
         * 回调弹窗 Tag。
         */
        private const val TAG_CALLBACK_DIALOG = "standalone_sync_preview_callback_dialog"

        /**
         * 重启提示文案。
         */
        private const val MASTER_RESTARTING_MESSAGE = "重启中..."

        /**
         * SDK 支付询问标记。
         */
        private const val FLAG_CONFIRM_TERMINAL_PAY = "confirm_terminal_pay"

        /**
         * 无操作退出弹窗倒计时时长。
         */
        private const val NO_OPERATION_EXIT_COUNTDOWN_MILLIS = 10100L

        /**
         * SDK 重连提示次数。
         */
        private const val RECONNECT_NOTICE_THRESHOLD = 3
    }

    /**
     * Weak so the controller does not keep the Activity alive; activeActivity also treats a
     * finishing or destroyed Activity as absent.
     */
    private val activityReference = WeakReference(activity)
    /**
     * Empty until attach runs, so closePreview before attach takes the no-dialog path and releases
     * directly.
     */
    private var previewReference: WeakReference<YunPhoneDialog?> = WeakReference(null)
    /**
     * The single prompt this controller owns; each dialog's dismiss listener sets it back to null.
     */
    private var callbackDialog: SelectDialog? = null
    /**
     * Kept so onResume can repeat the camera permission request after the user returns from the
     * settings page.
     */
    private var cameraStart: CameraStart? = null
    /**
     * Device handles from onCameraStart and onRecordStart; they stay 0 until those callbacks
     * arrive and are passed to VirtualCamera and VirtualAudioRecorder.
     */
    private var cameraHandler: Long = 0
    private var audioHandler: Long = 0
    private var recordStart: RecordStart? = null
    /**
     * Counts status 9001 events that are not yet shown to the user; see onStreamStatus.
     */
    private var reconnectCount = 0
    /**
     * Set from the settings-popup callbacks after a denial and cleared in onResume before the
     * request is repeated.
     */
    private var shouldRetryRecordPermission = false
    private var shouldRetryCameraPermission = false
    /**
     * Nothing here clears this flag, so the no-operation warning appears at most once per
     * controller, and disk alarms are suppressed afterwards.
     */
    private var isNoOperationWarningShown = false
    /**
     * Set by closePreview to block a repeat dismissal and to mute stream error and status prompts
     * during teardown; reset only if the dismissal throws.
     */
    private var isPreviewClosing = false
    private var isReleased = false
    /**
     * Atomic because onClosed reports before switching threads, so the close report is sent at
     * most once even if onClosed runs twice.
     */
    private val isPreviewCloseReported = AtomicBoolean(false)

    /**
     * 绑定当前预览弹窗。
     */
    fun attach(dialog: YunPhoneDialog) {
        // A released controller has cleared its references, so attaching again would register a
        // listener that ignores every callback.
        if (isReleased) {
            return
        }
        previewReference = WeakReference(dialog)
        // Returning true consumes the back press, so back always goes through closePreview rather
        // than the dialog's own dismissal.
        dialog.setBackInterceptor(object : YunPhoneDialog.BackInterceptor() {
            override fun onBack(): Boolean {
                closePreview()
                return true
            }
        })
        dialog.setEventListener(this)
    }

    /**
     * Activity 恢复后继续处理相机与录音权限弹窗。
     */
    fun onResume() {
        // Each flag is cleared before the request is repeated; a second denial sets it again
        // through the settings-popup callback.
        if (shouldRetryCameraPermission) {
            shouldRetryCameraPermission = false
            cameraStart?.let(::requestCameraPermission)
        }
        if (shouldRetryRecordPermission) {
            shouldRetryRecordPermission = false
            requestRecordPermission()
        }
    }

    /**
     * 释放弹窗与相机、录音资源。
     */
    fun release() {
        if (isReleased) {
            return
        }
        // Set first so canHandleSdkCallback turns false at once; callbacks still queued, and the
        // terminal dialog's dismiss listener calling closePreview, then return without effect.
        isReleased = true
        // The prompt is dismissed before the Activity reference is cleared, since it was shown
        // through that Activity's fragment manager.
        dismissCallbackDialog()
        stopPushRecord()
        stopCamera()
        previewReference.clear()
        activityReference.clear()
    }

    /**
     * The reason values are matched as bare integers; any value other than 1, 2 or 3 is only
     * logged.
     */
    override fun onKickOut(kickOut: KickOut) {
        runOnUiThread {
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            val activity = activeActivity()
            when (kickOut.reason) {
                1 -> {
                    // Both terminal dialogs close the preview when dismissed, so the user must
                    // acknowledge the message before the preview goes away.
                    showTerminalDialog(
                        activity?.getString(
                            R.string.yun_phone_login_kick_put,
                            DeviceInfoUtils.getDeviceNote(deviceData),
                        ) ?: "",
                    )
                }

                2 -> {
                    showTerminalDialog(
                        activity?.getString(
                            R.string.yun_phone_authorize_cancel_kick_put,
                        ) ?: "",
                    )
                }

                // Same steps as the self-restart server push: toast, event report with the device
                // id, then close, without the restart callbacks.
                3 -> {
                    ToastUtils.showShort(MASTER_RESTARTING_MESSAGE)
                    EventBuilder.getInstance().report(28, deviceData.deviceId)
                    closePreview()
                }

                else -> {
                    LogUtils.info(TAG, "onKickOut->ignore reason: ${kickOut.reason}")
                }
            }
        }
    }

    override fun onDeviceError(code: Long, message: String?) {
        runOnUiThread {
            // Unlike onKickOut, this returns before the guard when the Activity is gone, since the
            // message strings need it.
            val activity = activeActivity() ?: return@runOnUiThread
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            // Code 3 shows a terminal dialog the user must confirm; any other code only shows a
            // toast and closes at once.
            if (code == 3L) {
                showTerminalDialog(activity.getString(R.string.yun_phone_auth_failed_exit_tip, deviceData.deviceId))
            } else {
                ToastUtils.showShort(
                    activity.getString(R.string.yun_phone_device_connect_error, deviceData.deviceId),
                )
                closePreview()
            }
        }
    }

    override fun onDeviceStatus(status: Long, message: String?) {
        LogUtils.info(TAG, "onDeviceStatus->status: $status, message: $message")
    }

    override fun onDeviceReady() {
        LogUtils.info(TAG, "onDeviceReady")
    }

    override fun onClipboardChanged(clipData: ClipData) {
        runOnUiThread {
            val activity = activeActivity() ?: return@runOnUiThread
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            // An empty clip is ignored so the local clipboard is not overwritten with nothing.
            if (clipData.content.isNotEmpty()) {
                TextCopyUtils.copyTextToClipBoard(activity, clipData.content)
            }
        }
    }

    override fun onRecordStart(deviceHandle: Long, start: RecordStart) {
        runOnUiThread {
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            // The handle and start data are stored before the permission request because the grant
            // arrives later, and startPushRecord reads them from these fields.
            audioHandler = deviceHandle
            recordStart = start
            requestRecordPermission()
        }
    }

    override fun onRecordStop(deviceHandle: Long, stop: RecordStop) {
        runOnUiThread {
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            // Stops the recorder directly; the permission flow is not cancelled, so a grant
            // arriving later can still start recording.
            stopPushRecord()
        }
    }

    override fun onCameraStart(deviceHandle: Long, start: CameraStart) {
        runOnUiThread {
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            // Stored for startVirtualCamera and for the retry in onResume, which reuses
            // cameraStart.
            cameraHandler = deviceHandle
            cameraStart = start
            requestCameraPermission(start)
        }
    }

    override fun onCameraStop(deviceHandle: Long, stop: CameraStop) {
        runOnUiThread {
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            stopCamera()
        }
    }

    override fun onOrientationChanged(rotation: Int) {
        LogUtils.info(TAG, "onOrientationChanged->rotation: $rotation")
    }

    override fun onScreenChanged(width: Int, height: Int) {
        LogUtils.info(TAG, "onScreenChanged->width: $width, height: $height")
    }

    /**
     * Checks run in a fixed order: the exact pay-confirmation flag, then an authorized-login
     * request, then the parsed push type; only the first match is handled.
     */
    override fun onServerPushMessage(json: String) {
        runOnUiThread {
            val activity = activeActivity() ?: return@runOnUiThread
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            if (json == FLAG_CONFIRM_TERMINAL_PAY) {
                CloudUnionPayHelper.sendSupportCloudPay(deviceData.deviceId)
                return@runOnUiThread
            }
            if (CloudUnionLoginHelper.isAuthorizedLoginRequest(json)) {
                CloudUnionLoginHelper.sendAuthorizedLoginInfo(
                    deviceData.deviceId,
                    deviceData.publicIp,
                    deviceData.accessPort,
                )
                return@runOnUiThread
            }
            // Messages that fail to parse give a null type and fall through to the else branch, so
            // the cloud-pay helper sees every remaining message.
            when (parseServerPushType(json)) {
                NotifyConstants.PM_RESTART -> {
                    // PM_RESTART reports the device id and also hands the whole record to
                    // onDeviceRestartRequested before closing; PM_RESTART_SELF only reports the
                    // id.
                    onDeviceRestartNotified(deviceData.deviceId)
                    onDeviceRestartRequested(deviceData)
                    closePreview()
                }

                NotifyConstants.PM_RESTART_SELF -> {
                    onDeviceRestartNotified(deviceData.deviceId)
                    ToastUtils.showShort(MASTER_RESTARTING_MESSAGE)
                    EventBuilder.getInstance().report(28, deviceData.deviceId)
                    closePreview()
                }

                NotifyConstants.PM_SYSTEM_INITIALIZING -> {
                    ToastUtils.showShort(activity.getString(R.string.common_system_initialization))
                    closePreview()
                }

                else -> CloudUnionPayHelper.handleCloudPayMsg(activity, deviceData.deviceId, json)
            }
        }
    }

    override fun onStreamReady() {
        runOnUiThread {
            val activity = activeActivity() ?: return@runOnUiThread
            if (!canHandleSdkCallback()) {
                return@runOnUiThread
            }
            // On stream start the local clipboard is pushed to the device, then a disk query runs,
            // whose answer may show the cleanup prompt.
            TextCopyUtils.sendClipDataToYunPhone(activity, DeviceManager.getDevice(deviceData.deviceId.toString()))
            checkDiskAlarm()
        }
    }

    override fun onNetworkStuck() {
        LogUtils.info(TAG, "onNetworkStuck")
    }

    override fun onStreamError(code: Long, message: String?) {
        LogUtils.info(TAG, "onStreamError->code: $code, message: $message")
        runOnUiThread {
            // While closing, stream errors are only logged, so a reconnect prompt never appears
            // over a preview that is going away.
            if (!canHandleSdkCallback() || isPreviewClosing) {
                return@runOnUiThread
            }
            showStreamErrorDialog(code)
        }
    }

    override fun onStreamStatus(status: Long, message: String?) {
        LogUtils.info(TAG, "onStreamStatus->status: $status, message: $message")
        runOnUiThread {
            if (!canHandleSdkCallback() || isPreviewClosing) {
                return@runOnUiThread
            }
            // Example: with reconnectCount at 0, the first three 9001 statuses raise it to 1, 2
            // and 3 silently; the fourth finds 3, resets it to 0 and shows the toast, so one toast
            // per four events.
            if (status == 9001L) {
                if (reconnectCount < RECONNECT_NOTICE_THRESHOLD) {
                    reconnectCount++
                    return@runOnUiThread
                }
                reconnectCount = 0
                ToastUtils.showShort(
                    activeActivity()?.getString(R.string.common_reconnecting),
                )
            }
        }
    }

    override fun onNetStatistic(statistic: NetStatistic) {
        LogUtils.info(TAG, "onNetStatistic->loss: ${statistic.peer_loss_rate}, rtt: ${statistic.rtt}")
    }

    override fun onFrameRate(statistic: FrameRateStatistic) {
        LogUtils.info(TAG, "onFrameRate->statistic: $statistic")
    }

    /**
     * Runs on the calling thread without the release guard; the bitrate comes from the quality
     * resolved for this device and the new codec id.
     */
    override fun onVideoInfoChange(info: StreamVideoInfo) {
        DeviceController.switchVideoQuality(
            deviceData.deviceId.toString(),
            resolveVideoQuality().getBitrateByCodec(info.codec_id),
        )
    }

    override fun onNoOperation() {
        runOnUiThread {
            // Skipped when another prompt is added, so a later no-operation event can still show
            // the warning if that prompt has gone by then.
            if (!canHandleSdkCallback() || isPreviewClosing || isNoOperationWarningShown || isCallbackDialogShowing()) {
                return@runOnUiThread
            }
            isNoOperationWarningShown = true
            showNoOperationWarning()
        }
    }

    override fun onClosed() {
        // Reported before the thread switch, so the report is sent even when the Activity is
        // already gone and the UI step below is dropped.
        if (isPreviewCloseReported.compareAndSet(false, true)) {
            ReportManager.getInstance().reportSyncDevicePreview("close")
        }
        runOnUiThread {
            // closePreview with no dialog may already have released and called onPreviewClosed;
            // this check keeps that callback from firing twice.
            if (isReleased) {
                return@runOnUiThread
            }
            release()
            onPreviewClosed()
        }
    }

    /**
     * 收起预览弹窗，并把关闭流程统一转发给控制器。
     */
    private fun closePreview() {
        // Repeated calls, such as back presses during dismissal or several close paths at once, do
        // nothing until the first finishes or fails.
        if (isPreviewClosing || isReleased) {
            return
        }
        isPreviewClosing = true
        val dialog = previewReference.get()
        // With no dialog to dismiss, nothing else completes the close, so release and the host
        // callback run here directly.
        if (dialog == null) {
            release()
            onPreviewClosed()
            return
        }
        // On success, release and onPreviewClosed are not called here; onClosed is where they run
        // for this path.
        runCatching {
            dialog.dismissAllowingStateLoss()
        }.onFailure { error ->
            isPreviewClosing = false
            ToastUtils.showShort(error.message ?: "云机预览关闭失败")
        }
    }

    /**
     * 显示终端类异常弹窗。
     */
    private fun showTerminalDialog(content: String) {
        val activity = activeActivity() ?: return
        // Only one controller prompt at a time; a terminal message arriving while another prompt
        // is added is dropped.
        if (isCallbackDialogShowing()) {
            return
        }
        callbackDialog = SelectDialog(false, true).apply {
            setTitle(activity.getString(R.string.common_tip))
            setMessage(content)
            setConfirmText(activity.getString(R.string.common_ok))
            setCancelable(false)
            // Any dismissal, including through release, reaches closePreview, which does nothing
            // once released.
            setDismissListener {
                callbackDialog = null
                closePreview()
            }
            show(activity.supportFragmentManager, TAG_CALLBACK_DIALOG)
        }
    }

    /**
     * 显示视频流错误弹窗。
     */
    private fun showStreamErrorDialog(code: Long) {
        val activity = activeActivity() ?: return
        if (isCallbackDialogShowing()) {
            return
        }
        // Example: code 3 shows the auth-failure text, 10010 the timeout text, and code 42 gives
        // the connect-error text with "(42)" appended.
        val tip = when (code) {
            3L -> activity.getString(R.string.common_auth_failed)
            10010L -> activity.getString(R.string.common_video_stream_timeout)
            else -> activity.getString(R.string.yun_phone_device_connect_error, deviceData.deviceId) + "($code)"
        }
        callbackDialog = SelectDialog(true, true).apply {
            setTitle(activity.getString(R.string.common_tip))
            setMessage(tip)
            setCancelText(activity.getString(R.string.common_reconnect))
            setConfirmText(activity.getString(R.string.common_exit))
            setCancelable(false)
            // The cancel button is the reconnect action: it refreshes the device token from the
            // current user before restarting playback in the same dialog.
            setCancelListener {
                DeviceController.updateToken(deviceData.deviceId.toString(), UserManager.getInstance().token)
                previewReference.get()?.restartPlayback()
                ToastUtils.showShort(activity.getString(R.string.common_reconnecting))
            }
            setConfirmListener { closePreview() }
            setDismissListener { callbackDialog = null }
            show(activity.supportFragmentManager, TAG_CALLBACK_DIALOG)
        }
    }

    /**
     * 显示无操作倒计时弹窗。
     */
    private fun showNoOperationWarning() {
        val activity = activeActivity() ?: return
        if (isCallbackDialogShowing()) {
            return
        }
        callbackDialog = SelectDialog().apply {
            setTitle(activity.getString(R.string.common_tip))
            setMessage(activity.getString(R.string.common_tip_long_time_not_operate))
            setCancelText(activity.getString(R.string.common_keep_operating))
            setConfirmText(activity.getString(R.string.common_exit))
            // The finish listener below handles the countdown ending without user input: it
            // dismisses the prompt and closes the preview the same way as the exit button.
            setCountDown(true, NO_OPERATION_EXIT_COUNTDOWN_MILLIS)
            setConfirmListener { closePreview() }
            setFinishListener {
                dismissDialog()
                closePreview()
            }
            setDismissListener { callbackDialog = null }
            show(activity.supportFragmentManager, TAG_CALLBACK_DIALOG)
        }
    }

    /**
     * 查询独立同步云机磁盘空间。
     */
    private fun checkDiskAlarm() {
        // The query answer arrives in a callback, so the UI work is handed to onDiskQueried, which
        // switches threads itself.
        DeviceController.queryDisk(deviceData.deviceId.toString()) { _, _, res ->
            onDiskQueried(res)
        }
    }

    /**
     * 收到磁盘空间告警时弹出清理引导。
     */
    private fun onDiskQueried(res: QueryDiskRes?) {
        // A null response or a false or null alarm shows nothing.
        if (res?.alarm != true) {
            return
        }
        runOnUiThread {
            val activity = activeActivity() ?: return@runOnUiThread
            // Also skipped once the no-operation warning has ever been shown, since that flag is
            // never cleared.
            if (!canHandleSdkCallback() || isNoOperationWarningShown || isCallbackDialogShowing()) {
                return@runOnUiThread
            }
            callbackDialog = SelectDialog(false, true).apply {
                setTitle(activity.getString(R.string.common_warm_tip))
                setMessage(activity.getString(R.string.common_yun_disk_space_enough))
                setConfirmText(activity.getString(R.string.common_clear))
                // The clear button only opens the file app on the device through its public IP and
                // access port.
                setConfirmListener {
                    SendAdbUtils.openFilesApp(
                        deviceData.deviceId,
                        deviceData.publicIp,
                        deviceData.accessPort,
                    )
                }
                setDismissListener { callbackDialog = null }
                show(activity.supportFragmentManager, TAG_CALLBACK_DIALOG)
            }
        }
    }

    /**
     * 请求云机相机画面所需权限。
     */
    private fun requestCameraPermission(start: CameraStart) {
        val activity = activeActivity() ?: return
        if (!canHandleSdkCallback()) {
            return
        }
        XXPermissions.with(activity)
            .permission(Manifest.permission.CAMERA)
            .interceptor(CameraPermissionInterceptor())
            .request(object : OnPermissionCallback {
                // The explain popup shown by the interceptor is dismissed first, then the release
                // guard is checked again because the grant can arrive after the preview closed.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    PermissionPopupManager.getInstance().dismissExplainPopup()
                    if (canHandleSdkCallback()) {
                        startVirtualCamera(start)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    PermissionPopupManager.getInstance().showSettingPermissionWithCallback(
                        permissions,
                        activity.getString(R.string.common_camera_permission_dialog),
                    ) {
                        // Runs from the settings popup; the request is repeated in onResume after
                        // the user comes back to the Activity.
                        shouldRetryCameraPermission = true
                    }
                }
            })
    }

    /**
     * 启动虚拟相机。
     */
    private fun startVirtualCamera(start: CameraStart) {
        val activity = activeActivity() ?: return
        val camera = CameraData().apply {
            // Size and codec are taken from the start request; the frame rate is fixed at 30 and
            // the bitrate comes from resolveCameraBitRate.
            cameraType = start.CameraType
            cameraWidth = start.info.video_size.width
            cameraHeight = start.info.video_size.height
            codecId = start.info.codec_id
            codecName = start.info.codec
            frameRate = 30.0f
            bitRate = resolveCameraBitRate(cameraWidth, cameraHeight)
        }
        // Uses the handle saved in onCameraStart, so this must follow that callback.
        VirtualCamera.getInstance().start(activity, cameraHandler, camera)
    }

    /**
     * 根据分辨率计算虚拟相机码率。
     */
    private fun resolveCameraBitRate(width: Int, height: Int): Int {
        // The shorter side is used so portrait and landscape sizes give the same result, for
        // example 1280x720 and 720x1280 both give 720.
        val minSize = minOf(width, height)
        // Returns the value of the first entry, in the map's iteration order, whose key is at most
        // the shorter side; if none matches, 1024.
        return Constants.VIDEO_BITRATE.entries.firstOrNull { minSize >= it.key }?.value ?: 1024
    }

    /**
     * 停止虚拟相机。
     */
    private fun stopCamera() {
        VirtualCamera.getInstance().stop()
    }

    /**
     * 请求录音权限后启动推流。
     */
    private fun requestRecordPermission() {
        val activity = activeActivity() ?: return
        if (!canHandleSdkCallback()) {
            return
        }
        XXPermissions.with(activity)
            .permission(Manifest.permission.RECORD_AUDIO)
            .interceptor(RecordPermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    PermissionPopupManager.getInstance().dismissExplainPopup()
                    if (canHandleSdkCallback()) {
                        startPushRecord()
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    PermissionPopupManager.getInstance().showSettingPermissionWithCallback(
                        permissions,
                        activity.getString(R.string.common_record_audio_permission),
                    ) {
                        shouldRetryRecordPermission = true
                    }
                }
            })
    }

    /**
     * 启动云机同步录音。
     */
    private fun startPushRecord() {
        val activity = activeActivity() ?: return
        // recordStart?.info is null if no record start was received, and that null is passed on as
        // is.
        VirtualAudioRecorder.getInstance().start(activity, audioHandler, recordStart?.info)
    }

    /**
     * 停止云机同步录音。
     */
    private fun stopPushRecord() {
        VirtualAudioRecorder.getInstance().stop()
    }

    /**
     * 根据缓存中的清晰度配置解析当前云机清晰度。
     */
    private fun resolveVideoQuality(): VideoQualityBean {
        // Missing cached values become empty collections, so a first launch with nothing cached
        // still resolves through the fallbacks.
        val deviceTypeConfigList = MmkvStore.getInstance().getList<DeviceTypeConfigBean>("device_type_config") ?: emptyList()
        val qualityLevelMap = MmkvStore.getInstance().getMap<Int, Int>("quality_level") ?: emptyMap()
        // The per-card-type quality list is used when one matches this device's cardType;
        // otherwise the app's built-in list is used.
        val qualityList = deviceTypeConfigList.firstOrNull { it.cardType == deviceData.cardType }?.videoQuality
            ?: AppConstants.VIDEO_QUALITY_LIST
        // Three fallbacks in order: the level saved for this device id, then the list's default
        // entry, then the app-wide default quality.
        return qualityList.firstOrNull { it.level == qualityLevelMap[deviceData.deviceId] }
            ?: qualityList.firstOrNull { it.isDefault == true }
            ?: AppConstants.DEFAULT_VIDEO_QUALITY
    }

    /**
     * 从服务端推送消息中解析消息类型。
     */
    private fun parseServerPushType(json: String): Int? {
        // Invalid JSON or a missing type yields null instead of throwing.
        return runCatching {
            GsonUtils.fromJson(json, ServerPushMsg::class.java).type
        }.getOrNull()
    }

    /**
     * 当前是否已有独立同步预览页面自己的弹窗。
     */
    private fun isCallbackDialogShowing(): Boolean {
        // isAdded, not mere existence, decides whether a prompt counts as shown.
        return callbackDialog?.isAdded == true
    }

    /**
     * 关闭当前独立同步预览页面自己的弹窗。
     */
    private fun dismissCallbackDialog() {
        // Only a dialog that is still added is dismissed; the field is cleared either way.
        callbackDialog?.takeIf { it.isAdded }?.dismissDialog()
        callbackDialog = null
    }

    /**
     * 当前独立同步预览资源仍可处理 SDK 回调。
     */
    private fun canHandleSdkCallback(): Boolean {
        // Both conditions are needed: released controllers ignore callbacks, and a gone Activity
        // cannot host dialogs or permission requests.
        return !isReleased && activeActivity() != null
    }

    /**
     * 切回主线程执行回调处理。
     */
    private fun runOnUiThread(action: () -> Unit) {
        // Activity.runOnUiThread runs the action at once when already on the main thread and
        // otherwise posts it; with no usable Activity the action is dropped.
        activeActivity()?.runOnUiThread(action)
    }

    /**
     * 获取仍处于可操作状态的 Activity。
     */
    private fun activeActivity(): FragmentActivity? {
        val activity = activityReference.get() ?: return null
        if (activity.isFinishing) {
            return null
        }
        // isDestroyed exists only from API 17, so older systems rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
            return null
        }
        return activity
    }

    /**
     * 相机权限弹窗拦截器。
     */
    private class CameraPermissionInterceptor : IPermissionInterceptor {
        override fun launchPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            callback: OnPermissionCallback?,
        ) {
            // The explain popup is shown before the system request starts; onGranted dismisses it,
            // and onDenied shows the settings popup instead.
            PermissionPopupManager.getInstance().showExplainPopup(PopPermission.CAMERA)
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }

    /**
     * 录音权限弹窗拦截器。
     */
    private class RecordPermissionInterceptor : IPermissionInterceptor {
        override fun launchPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            callback: OnPermissionCallback?,
        ) {
            // Same pattern as the camera interceptor, with the record-audio explanation.
            PermissionPopupManager.getInstance().showExplainPopup(PopPermission.RECORD_AUDIO)
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }
}
