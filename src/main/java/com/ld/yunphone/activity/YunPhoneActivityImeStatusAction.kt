/*
 * Holds the activity, device handle and IMEStatus, so that invoking this no-argument function
 * calls onImeStatus with them.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.IMEStatus

internal class YunPhoneActivityImeStatusAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val imeStatus: IMEStatus
) : () -> Unit {
    override fun invoke() {
        activity.onImeStatus(deviceHandle, imeStatus)
    }
}
