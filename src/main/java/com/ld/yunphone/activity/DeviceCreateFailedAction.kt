/*
 * Runs when cloud device creation fails: it shows a tip dialog in place of any current one,
 * retries creation when that dialog is dismissed, and logs the code and message.
 */
package com.ld.yunphone.activity

import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.yunphone.R

/**
 * 云手机连接失败
 */
internal class DeviceCreateFailedAction(
    private val activity: YunPhoneActivity,
    private val code: Long?,
    private val msg: String?,
    private val targetDeviceId: Int,
    private val launchVersion: Long
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        activity.dialog = SelectDialog(false, true)
        activity.dialog?.apply {
            setTitle(activity.getString(R.string.common_tip))
            setMessage("设备连接失败，请退出重试或重启应用")
            setConfirmText(activity.getString(R.string.common_ok))
            setConfirmListener { }
            // The confirm listener is empty, so the retry depends on dismissal. retryCreateDevice
            // gets the target id, the launch version and a callback that finishes the activity.
            setDismissListener {
                activity.retryCreateDevice(targetDeviceId, launchVersion) {
                    activity.finish()
                }
            }
        }
        activity.replaceShownDialog(activity.dialog)
        LogUtils.error(
            activity.logTag,
            "create device failed: ${activity.deviceSession.deviceId}, code: $code, msg: $msg"
        )
    }
}
