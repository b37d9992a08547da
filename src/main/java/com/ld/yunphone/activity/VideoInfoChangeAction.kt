/*
 * Action that forwards changed stream video info to the activity's onVideoInfoChange.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.StreamVideoInfo

internal class VideoInfoChangeAction(
    private val activity: YunPhoneActivity,
    private val info: StreamVideoInfo
) : () -> Unit {
    override fun invoke() {
        activity.onVideoInfoChange(info)
    }
}
