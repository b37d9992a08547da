/*
 * Action that, when invoked, passes the captured device handle and clipboard data to the
 * activity's onCLipData.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.ClipData

/**
 * 剪切板数据
 */
internal class ClipDataAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val clipData: ClipData
) : () -> Unit {
    override fun invoke() {
        activity.onCLipData(deviceHandle, clipData)
    }
}
