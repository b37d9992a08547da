/*
 * Holds the activity, device handle and RecordStop, so that invoking this no-argument function
 * calls onRecordStop with them.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.RecordStop

internal class YunPhoneActivityRecordStopAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val recordStop: RecordStop
) : () -> Unit {
    override fun invoke() {
        activity.onRecordStop(deviceHandle, recordStop)
    }
}
