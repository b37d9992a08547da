/*
 * Invoking this no-argument function only finishes the captured activity and uses no other state.
 */
package com.ld.yunphone.activity

internal class YunPhoneActivityStreamErrorFinishAction(
    private val activity: YunPhoneActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
