package com.ld.yunphone.sync

import com.ld.lib_base.utils.SendAdbUtils
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.yunphone.R

class ClearSpaceDialogAction(private val controller: SyncOperationPreviewEventController) : () -> Unit {
    override fun invoke() {
        val activity = controller.hostActivity
        // Nothing is shown while the controller is inactive, the host activity is gone, a restart
        // is in progress, or the callback dialog is already showing.
        if (!controller.isActive || activity == null || controller.isRestarting) return
        if (activity.supportFragmentManager.findFragmentByTag("sync_operation_callback_dialog") != null) return
        // Look up the bean of the device currently being synced
        val bean = controller.deviceSource.devices.firstOrNull {
            it.deviceId == controller.deviceSource.currentDeviceId
        } ?: return
        val selectDialog = SelectDialog(false, true)
        selectDialog.setTitle(activity.getString(R.string.common_warm_tip))
        selectDialog.setMessage(activity.getString(R.string.common_yun_disk_space_enough))
        selectDialog.setConfirmText(activity.getString(R.string.common_clear))
        selectDialog.setConfirmListener {
            SendAdbUtils.openFilesApp(
                controller.deviceSource.currentDeviceId,
                bean.publicIp,
                bean.accessPort
            )
        }
        // Dismissing clears the controller's dialog reference, undoing the registration made after
        // show.
        selectDialog.setDismissListener { controller.setDialog(null) }
        selectDialog.show(activity.supportFragmentManager, "sync_operation_callback_dialog")
        controller.setDialog(selectDialog)
    }
}
