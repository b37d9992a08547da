/*
 * Lists the user's backups from DataCloneViewModel a page at a time, with pull-to-refresh and the
 * adapter's load-more. A row's child views start a rename, a delete or a clone. The view model's
 * live data report each result to callback objects, and create, delete and rename then reload the
 * list. Device picking goes out through the hosting activity with the mode as request code, and
 * cloneBackupId carries the chosen backup across that round trip.
 */
package com.ld.yunphone.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_common.utils.DeviceTypeUtils
import com.ld.yunphone.R
import com.ld.yunphone.adapter.BackupDataAdapter
import com.ld.yunphone.databinding.YunPhoneFragBackupDataBinding
import com.ld.yunphone.pop.CustomEditTextPopup
import com.ld.yunphone.viewmodel.DataCloneViewModel

/**
 * 云机迁移-备份数据fragment: the user's backups. A backup is created from a device picked on the
 * device picker (backup mode, which asks the name), renamed, deleted, or cloned onto devices picked
 * there in clone mode; the picker's result comes back through DeviceCloneActivity.onActivityResult.
 */
class BackupDataFragment :
    ViewBindingFragment<DataCloneViewModel, YunPhoneFragBackupDataBinding>(BackupDataFragmentInflater, true) {

    /**
     * Holds the rows; its loadMoreModule drives paging instead of the refresh layout's own
     * load-more.
     */
    val adapter = BackupDataAdapter()

    //删除弹窗
    private var deleteDialog: SelectDialog? = null

    /** The backup whose clone targets the picker is choosing. */
    private var cloneBackupId: Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.pgLayout.bindProgressLayout(this)
        binding.rfRefresh.setEnableLoadMore(false)
        binding.rcyList.adapter = adapter
        binding.rcyList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rfRefresh.setOnRefreshListener {
            // Load-more is switched off while page 1 is fetched, so a load-more cannot fire
            // against the old list; finishLoad turns it back on.
            adapter.loadMoreModule.isEnableLoadMore = false
            getBackupList(true)
        }
        adapter.loadMoreModule.setOnLoadMoreListener { getBackupList(false) }
        binding.createBackupText.setOnClickListener { pickDevices(DeviceTypeUtils.TYPE_BACKUP) }
        // Rows without an id, or a position past the data, are ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            val backupId = item.id ?: return@setOnItemChildClickListener
            when (view.id) {
                // The popup opens with the current name, and its callback passes the entered name
                // to renameBackupData for the backupId captured here.
                R.id.iv_edit_name -> CustomEditTextPopup(
                    requireContext(), getString(R.string.yun_phone_backup_data), null, null, item.name, 20, null
                ) { name -> viewModel.renameBackupData(backupId, name) }.showPopupWindow()

                R.id.tv_delete -> {
                    // The dialog is built once and reused for later deletes.
                    if (deleteDialog == null) {
                        deleteDialog = SelectDialog(true, true)
                        deleteDialog?.setTitle(getString(R.string.common_tip))
                            ?.setMessage(getString(R.string.yun_phone_tip_delete_backup))
                            ?.setCancelText(getString(R.string.common_cancel))
                            ?.setConfirmText(getString(R.string.common_confirm))
                            ?.setConfirmColor(R.color.common_F96140)
                    }
                    // The listener is set again on every tap so that confirming deletes the row
                    // tapped now, not the one that built the dialog.
                    deleteDialog?.setConfirmListener { viewModel.deleteBackupData(backupId) }
                    deleteDialog?.show(parentFragmentManager, null)
                }

                R.id.tv_clone -> {
                    // Stored before picking because the picker's result carries only the target
                    // devices.
                    cloneBackupId = backupId
                    pickDevices(DeviceTypeUtils.TYPE_CLONE)
                }
            }
        }
    }

    override fun initData() {
        getBackupList(true)
    }

    override fun initViewObservable() {
        viewModel.queryBackupDataListLiveData.observeState(this) {
            onSuccess(BackupListLoadedCallback(this@BackupDataFragment))
            // An empty reply clears the rows before the empty view shows, so old backups don't
            // linger.
            onEmpty {
                BackupDataClearAction(this@BackupDataFragment)()
                ShowEmptyList(this@BackupDataFragment)()
            }
            onError(ShowListErrorToast(this@BackupDataFragment))
            onComplete(FinishRefreshAction(this@BackupDataFragment))
        }
        viewModel.createBackupDataLiveData.observeState(this) {
            onSuccess(CreateBackupSuccessCallback(this@BackupDataFragment))
            onError(ShowBackupErrorToast)
            onComplete(ReloadBackupListAfterCreate(this@BackupDataFragment))
        }
        viewModel.deleteBackupDataLiveData.observeState(this) {
            onSuccess(DeleteBackupSuccessCallback(this@BackupDataFragment))
            onError(ShowDeleteErrorToast)
            onComplete(ReloadBackupListAfterDelete(this@BackupDataFragment))
        }
        viewModel.renameBackupDataLiveData.observeState(this) {
            onSuccess(RenameBackupSuccessCallback(this@BackupDataFragment))
            onError(ShowRenameErrorToast)
            onComplete(ReloadBackupListAfterRename(this@BackupDataFragment))
        }
        // Unlike the other results, a clone does not reload the backup list.
        viewModel.deviceCloneLiveData.observeState(this) {
            onSuccess(DeviceCloneStartedCallback(this@BackupDataFragment))
            onEmpty(BackupDataSuccessAction(this@BackupDataFragment))
            onError(BackupDataToastAction)
        }
    }

    override fun onRetryBtnClick() {
        getBackupList(true)
    }

    /** Asks for the first page (refresh) or the next one; past the last page it only ends loading. */
    fun getBackupList(isRefresh: Boolean) {
        // The page number lives in the view model. With backupCurrent 1 of 2 pages it becomes 2
        // and is queried. At 2 of 2 only loadMoreEnd runs and nothing is requested.
        if (isRefresh) {
            viewModel.backupCurrent = 1
        } else {
            if (viewModel.backupCurrent >= viewModel.backupDataTotalPages) {
                adapter.loadMoreModule.loadMoreEnd(true)
                return
            }
            viewModel.backupCurrent++
        }
        viewModel.queryBackupDataList()
    }

    /** A page arrived: stop the refresh and show the list. */
    fun finishLoad() {
        // Ends the pull-to-refresh and restores the load-more that the refresh listener disabled.
        binding.rfRefresh.finishRefresh()
        adapter.loadMoreModule.isEnableLoadMore = true
        showContent()
    }

    /** The device picker in backup or clone mode; it answers in onActivityResult. */
    private fun pickDevices(type: Int) {
        // The picker is named by class string; skip_key_int carries the mode.
        val intent = Intent().setClassName(requireContext(), SELECT_DEVICE_ACTIVITY)
            .putExtra("skip_key_int", type)
            .putExtra("skip_key_boolean", true)
        // Started from the activity, so the result reaches the activity first; the request code
        // equals the mode so the branch below can tell backup from clone.
        requireActivity().startActivityForResult(intent, type)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing intent leaves everything as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            DeviceTypeUtils.TYPE_BACKUP -> {
                // Backup mode returns one device; a missing name is sent as an empty string.
                val record = data.getParcelableExtra<PhoneRsp.RecordsBean>("yunList") ?: return
                viewModel.createBackupData(data.getStringExtra("skip_key_name") ?: "", record.deviceId)
            }

            DeviceTypeUtils.TYPE_CLONE -> {
                // Without a stored backup the picked devices are dropped.
                val backupId = cloneBackupId ?: return
                val targets = data.getParcelableArrayListExtra<PhoneRsp.RecordsBean>("yunList") ?: return
                // Only the device ids of the picked records are sent.
                viewModel.deviceClone(backupId, targets.map { it.deviceId })
            }
        }
    }

    companion object {
        /**
         * Named by string so this module starts the picker without referring to its class.
         */
        const val SELECT_DEVICE_ACTIVITY = "com.ld.yunphone.activity.SelectChangeDeviceActivity"
    }
}
