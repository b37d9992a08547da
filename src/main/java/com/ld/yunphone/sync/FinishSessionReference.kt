/*
 * Forwards each invocation to the controller's finishSession, as a plain function.
 */
package com.ld.yunphone.sync

class FinishSessionReference(private val controller: SyncOperationPreviewEventController) : () -> Unit {
    override fun invoke() {
        controller.finishSession()
    }
}
