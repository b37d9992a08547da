/*
 * After a stop attempt, a failure clears the controller's syncing flag and toasts the error, while
 * success does nothing.
 */
package com.ld.yunphone.sync

import com.blankj.utilcode.util.ToastUtils

class ShowStopErrorAction(
    private val success: Boolean,
    private val controller: SyncOperationPreviewEventController,
    private val error: String?
) : () -> Unit {
    override fun invoke() {
        if (success) return
        controller.isSyncing = false
        ToastUtils.showShort(error)
    }
}
