/*
 * Handles a stop result: success ends the session through finishSession, while failure clears the
 * stopping and previewing flags and toasts the error only while a host activity is still attached.
 */
package com.ld.yunphone.sync

import com.blankj.utilcode.util.ToastUtils

class StopResultAction(
    private val success: Boolean,
    private val controller: SyncOperationPreviewEventController,
    private val error: String?
) : () -> Unit {
    override fun invoke() {
        if (success) {
            controller.finishSession()
        } else {
            controller.isStopping = false
            controller.isPreviewing = false
            if (controller.hostActivity != null) {
                ToastUtils.showShort(error)
            }
        }
    }
}
