/*
 * Action that passes a stream status code and message to the activity's onStreamStatus.
 */
package com.ld.yunphone.activity

internal class StreamStatusAction(
    private val activity: YunPhoneActivity,
    private val status: Long,
    private val msg: String
) : () -> Unit {
    override fun invoke() {
        activity.onStreamStatus(status, msg)
    }
}
