/*
 * Callable that closes the held SelfDiagnosisActivity by calling its finish.
 */
package com.ld.yunphone.activity

class SelfDiagnosisExitAction(private val activity: SelfDiagnosisActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
