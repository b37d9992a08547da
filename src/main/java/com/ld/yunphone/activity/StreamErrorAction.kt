/*
 * Action that passes a stream error code and message to the activity's onStreamError.
 */
package com.ld.yunphone.activity

/**
 * 播放失败
 */
internal class StreamErrorAction(
    private val activity: YunPhoneActivity,
    private val code: Long,
    private val msg: String
) : () -> Unit {
    override fun invoke() {
        activity.onStreamError(code, msg)
    }
}
