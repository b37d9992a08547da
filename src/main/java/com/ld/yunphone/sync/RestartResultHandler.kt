/*
 * Receives a restart outcome and posts a ShowRestartMessageAction to the main thread through the
 * controller.
 */
package com.ld.yunphone.sync

internal class RestartResultHandler(private val controller: SyncOperationPreviewEventController) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        controller.postToMain(ShowRestartMessageAction(success, controller, message))
    }
}
