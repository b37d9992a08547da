/*
 * Posted after a restart, it toasts the message only when the restart failed and the controller is
 * still active.
 */
package com.ld.yunphone.sync

import com.blankj.utilcode.util.ToastUtils

class ShowRestartMessageAction(
    private val success: Boolean,
    private val controller: SyncOperationPreviewEventController,
    private val message: String?
) : () -> Unit {
    override fun invoke() {
        if (success || !controller.isActive) return
        ToastUtils.showShort(message)
    }
}
