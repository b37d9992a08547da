/*
 * Callable with no arguments that ends the held SelfDiagnosisActivity through finish.
 */
package com.ld.yunphone.activity

class SelfDiagnosisFinishAction(private val activity: SelfDiagnosisActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
