/*
 * Reports a sync start result through the controller's callback reference. A failure goes to
 * onPreviewStartFailed, and success clears isSyncing and reports the master preview as visible.
 */
package com.ld.yunphone.sync

import androidx.fragment.app.FragmentActivity
import com.ld.yunphone.R

class SyncStartResultCallback(
    private val success: Boolean,
    private val controller: SyncOperationPreviewEventController,
    private val message: String?,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        if (!success || !controller.isActive) {
            // An inactive controller gets nothing, whatever the outcome.
            if (!controller.isActive) return
            controller.callbackRef.get()?.onPreviewStartFailed(message ?: activity.getString(R.string.yun_phone_sync_start_failed))
            return
        }
        controller.isSyncing = false
        controller.callbackRef.get()?.onMasterPreviewVisibilityChanged(true)
    }
}
