/*
 * When a sync preview stop fails and the controller is still active, it toasts the error, or a
 * fixed fallback text if the error is null.
 */
package com.ld.yunphone.sync

import com.blankj.utilcode.util.ToastUtils

class ShowSyncPreviewStopErrorAction(
    private val success: Boolean,
    private val controller: SyncOperationPreviewEventController,
    private val error: String?
) : () -> Unit {
    override fun invoke() {
        if (success || !controller.isActive) return
        ToastUtils.showShort(error ?: "同步预览收起失败")
    }
}
