/*
 * Action that tells the activity through onStreamReady that the stream is ready.
 */
package com.ld.yunphone.activity

/**
 * 可以开始播放
 */
internal class StreamReadyAction(private val activity: YunPhoneActivity) : () -> Unit {
    override fun invoke() {
        activity.onStreamReady()
    }
}
