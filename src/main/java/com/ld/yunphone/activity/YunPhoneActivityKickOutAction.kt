/*
 * Holds the activity, device handle and KickOut, so that invoking this no-argument function calls
 * onKickOut with them.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.KickOut

internal class YunPhoneActivityKickOutAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val kickOut: KickOut
) : () -> Unit {
    override fun invoke() {
        activity.onKickOut(deviceHandle, kickOut)
    }
}
