/*
 * Action that forwards a server-pushed JSON message and its device handle to the activity.
 */
package com.ld.yunphone.activity

internal class ServerPushMsgAction(
    private val activity: YunPhoneActivity,
    private val deviceHandle: Long,
    private val json: String
) : () -> Unit {
    override fun invoke() {
        activity.onServerPushMsg(deviceHandle, json)
    }
}
