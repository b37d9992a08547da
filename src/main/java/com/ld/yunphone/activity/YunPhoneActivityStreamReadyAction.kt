/*
 * Builds a warning dialog, stores it on the activity, and then hands it to updateDialog. The
 * dialog is tied to one launch, given by a target device id and a launch version. Both listeners
 * check that pair with isLaunchValid before they act.
 */
package com.ld.yunphone.activity

import com.ld.lib_base.utils.SendAdbUtils
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.yunphone.R

internal class YunPhoneActivityStreamReadyAction(
    private val activity: YunPhoneActivity,
    private val targetDeviceId: Int,
    private val launchVersion: Long
) : () -> Unit {
    override fun invoke() {
        // The dialog is stored first because every later step reads it back through getDialog
        // instead of keeping a local reference.
        YunPhoneActivity.setDialog(activity, SelectDialog(false, true))
        // Every setter is reached by a safe call, so the whole setup is skipped if getDialog
        // yields null.
        YunPhoneActivity.getDialog(activity)
            ?.setTitle(activity.getString(R.string.common_warm_tip))
            ?.setMessage(activity.getString(R.string.common_yun_disk_space_enough))
            ?.setConfirmListener { view ->
                // Ignore clicks once the dialog no longer belongs to the current launch
                if (!YunPhoneActivity.isLaunchValid(activity, targetDeviceId, launchVersion)) return@setConfirmListener
                SendAdbUtils.createFile(
                    activity.getLaunchInfo().getPackageName(),
                    activity.getLaunchInfo().getChannel(),
                    activity.getLaunchInfo().getVersion()
                )
                // Dismissal happens only after createFile has run, and the reference is cleared in
                // the dismiss listener rather than here.
                if (YunPhoneActivity.getDialog(activity) != null) {
                    YunPhoneActivity.getDialog(activity)?.dismiss()
                }
            }
            ?.setDismissListener(SelectDialog.DismissListener {
                // If isLaunchValid rejects the captured device id and version, the dialog stored
                // on the activity is left as it is.
                if (YunPhoneActivity.isLaunchValid(activity, targetDeviceId, launchVersion)) {
                    YunPhoneActivity.setDialog(activity, null)
                }
            })
            ?.setConfirmText(activity.getString(R.string.common_clear))
        // This is the final step, and it passes the configured dialog, read back from the
        // activity, to updateDialog.
        YunPhoneActivity.updateDialog(activity, YunPhoneActivity.getDialog(activity))
    }
}
