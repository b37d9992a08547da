/*
 * Action that tells the activity the first video frame has arrived.
 */
package com.ld.yunphone.activity

/**
 * 首帧出现
 */
internal class FirstVideoFrameAction(private val activity: YunPhoneActivity) : () -> Unit {
    override fun invoke() {
        activity.onFirstVideoFrame()
    }
}
