/*
 * Holds the activity, device handle and RecordStart, so that invoking this no-argument function
 * calls onRecordStart with them.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.RecordStart

internal class YunPhoneActivityRecordStartAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val recordStart: RecordStart
) : () -> Unit {
    override fun invoke() {
        activity.onRecordStart(deviceHandle, recordStart)
    }
}
