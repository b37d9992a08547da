/*
 * Starts the sync preview for one session and optionally shows the non-Wi-Fi tip first. It returns
 * early if the page is finishing, the session was replaced, or a preview is already running or
 * open. Otherwise it reuses the activity's DeviceRestartController, or creates and stores a new
 * one, and then calls start.
 */
package com.ld.yunphone.activity

import com.ld.yunphone.R
import com.ld.yunphone.sync.DeviceRestartController
import com.ld.yunphone.sync.SyncOperationSdkBridge
import com.ld.yunphone.sync.SyncOperationSession

/**
 * 同步预览启动回调：确认页面和会话仍然有效后，按需创建并启动控制器。
 */
internal class SyncPreviewStartCallback(
    private val activity: SyncOperationActivity,
    private val currentSession: SyncOperationSession,
) : (Boolean) -> Unit {
    override fun invoke(showMobileToast: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        val activeSession = activity.session
        // Session ids are compared, so a callback from an earlier session does nothing once the
        // activity holds another session or none.
        if (activeSession?.sessionId != currentSession.sessionId) return
        val controller = activity.previewEventController
        // Nothing to start if already starting or the preview is already open.
        if (controller?.isSyncing == true || SyncOperationSdkBridge.isPreviewOpen(currentSession.sessionId)) {
            return
        }
        if (showMobileToast) {
            activity.showMessage(activity.getString(R.string.yun_phone_non_wifi_tip))
        }
        val finalController = controller ?: DeviceRestartController(
            activity,
            currentSession,
            activity,
        ).also { activity.previewEventController = it }
        finalController.start()
    }
}
