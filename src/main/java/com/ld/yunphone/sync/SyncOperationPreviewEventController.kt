package com.ld.yunphone.sync

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.ld.cloudsdk.entity.KickOut
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_sdk.bean.NotifyConstants
import com.ld.lib_sdk.bean.ServerPushMsg
import com.ld.lib_sdk.helper.DeviceController
import storage.MmkvStore
import java.lang.ref.WeakReference

/**
 * 同步操作页主控预览的事件控制器：通过 [SyncOperationSdkBridge] 打开主控的悬浮预览（主控上的操作同步给跟随设备），
 * 把预览事件转给页面的 [Callback]，并负责结束同步。
 *
 * Flags: [isSyncing] while a start is in flight, [isPreviewing] while the preview is meant to be
 * shown, [isStopping] once the end was requested, [isRestarting] while the master restarts.
 * Results of the bridge come back on the main thread through [postToMain].
 */
class SyncOperationPreviewEventController(
    activity: FragmentActivity,
    private val session: SyncOperationSession,
    callback: Callback,
) : SyncOperationSdkBridge.Listener {

    /** 同步操作页实现的回调。 */
    interface Callback {
        fun onGroupSyncChanged(isGroupSyncing: Boolean)
        fun onMasterPreviewVisibilityChanged(showDeviceIcon: Boolean)
        fun onMasterDeviceRestartNotified(deviceId: Int)
        fun onFollowerUnavailable(deviceId: Int, reason: String)
        fun onBackRequested()
        fun onSessionFinished()
        fun onPreviewStartFailed(message: String)
        fun onMasterDeviceRestartRequested()
    }

    companion object {
        private const val TAG = "SyncOperationPreview"
        private const val MASTER_RESTARTING_MESSAGE = "重启中..."
    }

    private val activityReference = WeakReference(activity)
    val callbackRef = WeakReference(callback)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var dialog: SelectDialog? = null
    private var isSessionFinished = false

    /** The session whose devices the preview shows; its current device is the master. */
    val deviceSource: SyncOperationSession
        get() = session

    /** False once the page is destroyed. */
    var isActive: Boolean = true
        private set
    var isSyncing: Boolean = false
    var isStopping: Boolean = false
    var isPreviewing: Boolean = false
    var isRestarting: Boolean = false
        private set

    /** The page while it can still show dialogs; null once it is finishing or destroyed. */
    val hostActivity: FragmentActivity?
        get() = activityReference.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    fun setDialog(dialog: SelectDialog?) {
        this.dialog = dialog
    }

    fun postToMain(action: () -> Unit) {
        mainHandler.post { action() }
    }

    fun isPreviewReady(): Boolean = isPreviewing && SyncOperationSdkBridge.isPreviewOpen(session.sessionId)

    fun isEndRequested(): Boolean = isStopping

    /** 打开主控的同步预览。 */
    fun start() {
        val activity = hostActivity ?: return
        if (!isActive || isSyncing || isStopping) return
        isSyncing = true
        isPreviewing = true
        val mute = SyncOperationSdkBridge.resolveMute(
            MmkvStore.getInstance().getBooleanOrDefault("play_yun_phone_voice", true)
        )
        SyncOperationSdkBridge.start(activity.supportFragmentManager, session, false, mute, this) { success, message ->
            if (!success) {
                // A failed start may be tried again (tapping the master).
                isSyncing = false
                isPreviewing = false
            }
            postToMain(SyncStartResultCallback(success, this, message, activity))
        }
    }

    /** 结束同步：关闭预览并结束会话。 */
    fun endPreview() {
        if (!isActive || isStopping) return
        isStopping = true
        SyncOperationSdkBridge.end(session.sessionId) { success, error ->
            postToMain(StopResultAction(success, this, error))
        }
    }

    fun finishSession() {
        if (isSessionFinished) return
        isSessionFinished = true
        isPreviewing = false
        callbackRef.get()?.onSessionFinished()
    }

    fun onResumed() {
        // Back in front with the preview open: its playback starts again.
        if (!isActive || isStopping || !isPreviewReady()) return
        SyncOperationSdkBridge.restart(session.sessionId, RestartResultHandler(this))
    }

    fun onDestroyed() {
        isActive = false
        mainHandler.removeCallbacksAndMessages(null)
        dialog?.takeIf { it.isAdded }?.dismissDialog()
        dialog = null
        // The session itself is ended by the page; a recreated page opens the preview again.
        SyncOperationSdkBridge.closePreviewKeepingSession(session.sessionId) { success, error ->
            ShowSyncPreviewStopErrorAction(success, this, error).invoke()
        }
        callbackRef.clear()
    }

    /** The page restarted the master: its preview closes until the master is back. */
    fun onMasterDeviceRestartSucceeded() {
        if (!isActive) return
        isRestarting = true
        closePreviewForRestart()
        callbackRef.get()?.onMasterDeviceRestartNotified(session.masterDeviceId)
    }

    fun onMasterDeviceRestartFailed() {
        isRestarting = false
    }

    /** The master is not in the session: nothing to restart, the preview stays closed. */
    fun onMasterUnavailable() {
        isRestarting = false
        closePreviewForRestart()
    }

    private fun closePreviewForRestart() {
        isPreviewing = false
        SyncOperationSdkBridge.closePreviewKeepingSession(session.sessionId) { success, error ->
            postToMain(ShowStopErrorAction(success, this, error))
        }
        callbackRef.get()?.onMasterPreviewVisibilityChanged(false)
    }

    // ---------------------------------------------------------------- preview events

    override fun onGroupSyncChanged(isSyncing: Boolean) {
        postToMain { if (isActive) callbackRef.get()?.onGroupSyncChanged(isSyncing) }
    }

    override fun onFollowerUnavailable(deviceId: Int) {
        postToMain {
            if (isActive) callbackRef.get()?.onFollowerUnavailable(deviceId, session.unsyncedDevices[deviceId] ?: "设备不可用")
        }
    }

    override fun onFollowerDispatchFailed(deviceId: Int, operation: String, code: Long) {
        LogUtils.info(TAG, "onFollowerDispatchFailed->deviceId: $deviceId, operation: $operation, code: $code")
    }

    override fun onBackRequested() {
        if (isActive) callbackRef.get()?.onBackRequested()
    }

    override fun onClosed() {
        postToMain {
            if (!isActive) return@postToMain
            if (isStopping) {
                FinishSessionReference(this).invoke()
                return@postToMain
            }
            isPreviewing = false
            callbackRef.get()?.onMasterPreviewVisibilityChanged(false)
        }
    }

    override fun onKickOut(kickOut: KickOut) {
        LogUtils.info(TAG, "onKickOut->reason: ${kickOut.reason}")
        // Reason 3: the master restarts.
        if (kickOut.reason == 3) postToMain { onMasterRestartingItself() }
    }

    override fun onServerPushMessage(json: String) {
        val type = runCatching { GsonUtils.fromJson(json, ServerPushMsg::class.java).type }.getOrNull()
        postToMain {
            if (!isActive) return@postToMain
            when (type) {
                NotifyConstants.PM_RESTART -> callbackRef.get()?.onMasterDeviceRestartRequested()
                NotifyConstants.PM_RESTART_SELF -> onMasterRestartingItself()
                else -> LogUtils.info(TAG, "onServerPushMessage->$json")
            }
        }
    }

    override fun onStreamReady() {
        isRestarting = false
        DeviceController.queryDisk(session.masterDeviceId.toString()) { _, _, res ->
            if (res?.alarm == true) postToMain(ClearSpaceDialogAction(this))
        }
        postToMain { if (isActive) callbackRef.get()?.onMasterPreviewVisibilityChanged(true) }
    }

    override fun onStreamError(code: Long, message: String?) {
        LogUtils.info(TAG, "onStreamError->code: $code, message: $message")
    }

    private fun onMasterRestartingItself() {
        if (!isActive || isRestarting) return
        ToastUtils.showShort(MASTER_RESTARTING_MESSAGE)
        isRestarting = true
        closePreviewForRestart()
        callbackRef.get()?.onMasterDeviceRestartNotified(session.masterDeviceId)
    }
}

/** The name the sync page's restart actions and start callback use for the controller. */
typealias DeviceRestartController = SyncOperationPreviewEventController
