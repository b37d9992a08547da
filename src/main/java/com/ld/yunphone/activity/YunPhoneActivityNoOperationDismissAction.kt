/*
 * Invoking it dismisses the activity's stored dialog if getDialog returns one, then always
 * finishes the activity.
 */
package com.ld.yunphone.activity

internal class YunPhoneActivityNoOperationDismissAction(
    private val activity: YunPhoneActivity
) : () -> Unit {
    override fun invoke() {
        YunPhoneActivity.getDialog(activity)?.dismiss()
        activity.finish()
    }
}
