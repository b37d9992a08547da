/*
 * Shows the user's cloud-disk file list in one of two modes taken from the arguments: a delete
 * mode with multi-selection and a confirm dialog, or a show mode where tapping a file opens it or,
 * when a target device was passed, pushes it to that device. Data flows from CloudDiskViewModel's
 * LiveData into the view model's shared adapter, and setFileType reclassifies records and seeds
 * their btState before they are shown. Push progress lives in each record's btState: 1 or 4 allow
 * a push, 2 means pushing, 3 means done and 4 means failed. The transfer callback on bus event 62
 * moves matching records to 3 or 4 on the UI thread. deviceInfo must be read before the first
 * load, because both setFileType and the item click handler consult it.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.bean.LdCallBackBean
import com.ld.lib_base.ui.BaseActivity
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.bean.CloudDiskDeviceInfo
import com.ld.lib_common.bean.MineFileBean
import com.ld.lib_common.bean.MineFileRecord
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.sdk_api.LdCloudSdkApi
import com.ld.yunphone.R
import com.ld.yunphone.activity.YunPhoneActivity
import com.ld.yunphone.adapter.CloudDiskAdapter
import com.ld.yunphone.bean.CloudDiskShowType
import com.ld.yunphone.databinding.FragCloudDiskBinding
import com.ld.yunphone.service.HWFactory
import com.ld.yunphone.viewmodel.CloudDiskViewModel
import bus.MessageBus
import cloudfile.CloudFileHelper
import cloudfile.InstallMessageHelper
import fileaction.FileOpener
import util.PathUtil
import util.ToastUtil

/**
 * 云盘页面
 */
class CloudDiskFragment : ViewBindingFragment<CloudDiskViewModel, FragCloudDiskBinding>(FragCloudDiskBinding::inflate) {
    companion object {
        const val CODE_0 = 0
        const val CODE_1 = 1
        const val CODE_2 = 2
        const val CODE_3 = 3

        /**
         * The three argument keys written here are read back in initData. A null deviceData leaves
         * deviceInfo null, so in show mode taps open the file instead of pushing it.
         */
        fun newInstance(fileType: Int, cloudDiskShowType: CloudDiskShowType, deviceData: CloudDiskDeviceInfo?): CloudDiskFragment =
            CloudDiskFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_cloud_disk", fileType)
                    putSerializable("key_cloud_disk_show_type", cloudDiskShowType)
                    putParcelable("skip_disk_device_info", deviceData)
                }
            }
    }
    /**
     * Holds the push target. When it is set, every loaded record starts in state CODE_1 and item
     * clicks push files instead of opening them.
     */
    private var deviceInfo: CloudDiskDeviceInfo? = null
    /**
     * Collects non-APK records as they are pushed, and is handed to
     * CloudFileHelper.savePushRecords when a transfer succeeds. APK and XAPK records (fileType 1
     * or 4) are never added.
     */
    private val pushRecords = mutableListOf<MineFileRecord>()

    override fun initViewObservable() {
        viewModel.fileTypeLiveData.observeState(this) {
            // setFileType changes the records in place before the adapter shows them.
            onSuccess {
                setFileType(it)
            }
            onComplete {
                updateSelectCount()
            }
            onFailed {
                showToast(it)
            }
            // An empty result still refreshes the counter, so a stale "(n)" from an earlier list
            // is cleared.
            onEmpty {
                updateSelectCount()
            }
        }
        viewModel.deleteFileLiveData.observeState(this) {
            onSuccess {
                refreshDeleteSuccess()
            }
            onFailed { ToastUtil.show(it) }
            // An empty response to a delete is handled the same as a success.
            onEmpty {
                refreshDeleteSuccess()
            }
            onComplete {
                updateSelectCount()
            }
        }
        addDisposable(
            MessageBus.observe(53)
                .onReceive {
                    // Both reload triggers are ignored once the fragment is no longer attached,
                    // because viewModel calls would then act on a fragment that is going away.
                    if (isAdded && !isDetached) {
                        viewModel.getMineFile()
                    }
                }.build()
        )
        addDisposable(
            MessageBus.observe(55)
                .onReceive {
                    if (isAdded && !isDetached) {
                        viewModel.getMineFile()
                    }
                }.build()
        )

        addDisposable(
            MessageBus.observe(69)
                .onReceive {
                    // Event 69 is also posted by pushFileToDevice with the record being pushed, so
                    // every visible listener, this one included, syncs a matching record to state
                    // 2.
                    if (isAdded && isVisible && it is MineFileRecord) {
                        updateRecordState(it)
                    }
                }.build()
        )

        addDisposable(
            MessageBus.observe(62)
                .onReceive {
                    // Only transfer callbacks are handled here: the event must be an
                    // LdCallBackBean with a device id and a reqName equal to TransferFileKeyName.
                    if (it is LdCallBackBean && it.deviceid != null && it.reqName != null &&
                        it.reqName == LdCloudSdkApi.TransferFileKeyName
                    ) {
                        it.run {
                            val path = PathUtil.getFilePath(it.url)
                            // A code of 0 records the push and moves the record to state CODE_3.
                            // Any other code moves it to 4, which pushFileToDevice treats as
                            // retryable. A null path becomes "", which applyHWState never matches.
                            if (code == 0) {
                                //推送成功
                                CloudFileHelper.savePushRecords(
                                    it.ucid,
                                    it.deviceid,
                                    path,
                                    pushRecords,
                                    BaseApplication.getInstance()
                                )
                                changeHWState(CODE_3, path ?: "", msg ?: "")
                            } else {
                                //推送失败
                                changeHWState(4, path ?: "", msg ?: "")
                            }
                        }
                    }
                }.build()
        )
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarEnable(false)
            .statusBarColor(R.color.common_white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    fun getCloudDiskAdapter(): CloudDiskAdapter? = viewModel.cloudDiskAdapter

    /**
     * The select-all box is checked only when at least one item is selected and every item is
     * selected. For example, 3 of 3 gives checked with "(3)", 2 of 3 gives unchecked with "(2)",
     * and 0 of 0 gives unchecked with empty text.
     */
    private fun updateSelectCount() {
        val selectCount = viewModel.cloudDiskAdapter.selectCloudDisk.size
        val allCount = viewModel.cloudDiskAdapter.data.size
        binding.checkBox.isChecked = selectCount > 0 && selectCount == allCount
        binding.checkNumText.text = "($selectCount)"
        if (selectCount == 0) {
            binding.checkNumText.text = ""
        }
    }

    /**
     * Posts event 54 with value 0, shows the success toast and reloads the list.
     */
    private fun refreshDeleteSuccess() {
        MessageBus.getInstance().post(54, 0)
        ToastUtil.show(getString(R.string.common_toast_delete_succeed))
        viewModel.getMineFile(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.cloudDiskList.apply {
            layoutManager = LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.VERTICAL, false)
            adapter = viewModel.cloudDiskAdapter
        }
        // Paging is handled by the view model. The adapter only forwards the load-more trigger.
        viewModel.cloudDiskAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreData() }
    }

    override fun initData() {
        // If the show-type argument is missing, this whole block is skipped, so the adapter keeps
        // its default show type and no click listeners are set.
        arguments?.getSerializable("key_cloud_disk_show_type")?.let {
            if (it is CloudDiskShowType) viewModel.cloudDiShowType = it
            viewModel.cloudDiskAdapter.cloudDiskShowType = viewModel.cloudDiShowType
            if (viewModel.cloudDiShowType == CloudDiskShowType.DELETE_CLOUD_DISK) {
                viewModel.cloudDiskAdapter.setOnItemClickListener { _, _, position ->
                    viewModel.cloudDiskAdapter.changeStatus(position)
                    updateSelectCount()
                }
                // The box has already toggled when the click runs, so isChecked is the new
                // select-all state.
                binding.checkBox.setOnClickListener {
                    viewModel.cloudDiskAdapter.selectOrUnSelectAll(binding.checkBox.isChecked)
                    updateSelectCount()
                }
                binding.checkNumText.text = ""
                binding.checkBox.isChecked = false
                binding.confirmButton.setOnClickListener {
                    val selectCloudDisk = viewModel.cloudDiskAdapter.selectCloudDisk
                    // An empty selection is refused with a toast before any dialog is shown.
                    if (selectCloudDisk.size == 0) {
                        ToastUtil.show(getString(R.string.common_taost_choice_one))
                        return@setOnClickListener
                    }
                    showDeleteFileTipDialog(selectCloudDisk)
                }
            }
            if (viewModel.cloudDiShowType == CloudDiskShowType.SHOW_CLOUD_DISK) {
                viewModel.cloudDiskAdapter.setOnItemClickListener { _, _, position ->
                    if (null != deviceInfo) {
                        pushFileToDevice(deviceInfo as CloudDiskDeviceInfo, position)
                    } else {
                        FileOpener.open(viewModel.cloudDiskAdapter.data[position] as MineFileRecord)
                    }
                }
            }
        }
        deviceInfo = arguments?.getParcelable("skip_disk_device_info")
        // The selection bar (select-all box, counter and confirm button) is hidden in show mode
        // and visible in every other mode.
        binding.selectLayout.visibility =
            if (viewModel.cloudDiskAdapter.cloudDiskShowType == CloudDiskShowType.SHOW_CLOUD_DISK) {
                View.GONE
            } else {
                View.VISIBLE
            }
        arguments?.let {
            viewModel.fileType = it.getInt("key_cloud_disk")
        }
        // deviceInfo is already set at this point, so setFileType can seed btState on the first
        // result.
        showLoading()
        viewModel.getMineFile(true)
    }

    private fun updateRecordState(record: MineFileRecord) {
        // Records without a path are ignored, so an empty path cannot match anything below.
        if (record.path.isNullOrEmpty()) {
            return
        }
        viewModel.cloudDiskAdapter.data.forEachIndexed { index, mineFileRecord ->
            record.let {
                // Matches when the incoming path contains this record's path. Only the first match
                // that is not already in state CODE_2 is updated, and the non-local return then
                // leaves updateRecordState.
                if (mineFileRecord.path?.let { p -> it.path?.contains(p) } == true &&
                    mineFileRecord.btState != CODE_2
                ) {
                    mineFileRecord.btState = CODE_2
                    viewModel.cloudDiskAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    private fun setFileType(fileBean: MineFileBean?) {
        fileBean?.let {
            if (!it.records.isNullOrEmpty()) {
                it.records?.forEach { record ->
                    if (record.fileType == 3) {
                        if (CloudFileHelper.isApk(record)) {
                            record.fileType = 1
                        }
                        if (CloudFileHelper.isXapk(record)) {
                            record.fileType = 4
                        }
                        if (CloudFileHelper.isImage(record)) {
                            record.fileType = 2
                        }
                        if (CloudFileHelper.isVideo(record)) {
                            record.fileType = 5
                        }
                    }
                    // With a push target present, every record starts in the pushable state
                    // CODE_1, including records whose btState was already set.
                    if (deviceInfo != null) {
                        record.btState = CODE_1
                    }
                }
            }
        }
    }

    /**
     * 推送文件到设备
     */
    private fun pushFileToDevice(deviceInfo: CloudDiskDeviceInfo, position: Int) {
        val mData = viewModel.cloudDiskAdapter.data
        // Guards against a stale position after a reload and against records without a path, since
        // both push calls need a path.
        if (mData.size > position && mData[position].path != null) {
            val mineFileRecord = mData[position]
            when (mineFileRecord.btState) {
                // States 1 and 4 start a push, but only for cards that isLDYun accepts. For other
                // cards the click does nothing.
                CODE_1, 4 -> {
                    if (PhoneRsp.RecordsBean.isLDYun(deviceInfo.cardType)) {
                        // The record is marked as pushing and redrawn before the push call, so it
                        // shows the in-progress state right away.
                        mineFileRecord.btState = CODE_2
                        viewModel.cloudDiskAdapter.notifyItemChanged(position)
                        if (mineFileRecord.fileType == 1 || mineFileRecord.fileType == 4) {
                            HWFactory.pushAPK2Yun(
                                deviceInfo.deviceId.toString(),
                                mineFileRecord.path,
                                BaseApplication.getInstance()
                            )
                        } else {
                            pushRecords.add(mineFileRecord)
                            HWFactory.pushFile2Yun(
                                deviceInfo.deviceId.toString(),
                                mineFileRecord.path,
                                BaseApplication.getInstance()
                            )
                        }
                        MessageBus.getInstance().post(69, mineFileRecord)
                    }
                }

                // A record that was already pushed successfully opens the device screen instead,
                // passing 2 and 0 as fixed arguments. The host activity is then finished.
                CODE_3 -> {
                    if (PhoneRsp.RecordsBean.isLDYun(deviceInfo.cardType) && activity is BaseActivity<*>) {
                        YunPhoneActivity.start(
                            activity as BaseActivity<*>,
                            deviceInfo.phoneId,
                            deviceInfo.deviceId,
                            deviceInfo.ip,
                            deviceInfo.accessPort,
                            2, 0,
                            deviceInfo.cardType,
                            deviceInfo.note,
                            deviceInfo.alias
                        )
                        (activity as BaseActivity<*>).finish()
                    }
                }
            }
        }
    }

    private fun changeHWState(state: Int, url: String, msg: String) {
        // The transfer callback may arrive off the main thread, and adapter notifications must run
        // on the UI thread. If the fragment has no activity, the update is dropped.
        activity?.runOnUiThread { applyHWState(url, state, msg) }
    }

    private fun applyHWState(url: String, state: Int, msg: String) {
        val data = viewModel.cloudDiskAdapter.data
        if (data.size > 0) {
            data.forEach {
                // A record matches when its path contains the callback's path. Every matching
                // record is updated and gets its own toast.
                if (!TextUtils.isEmpty(url) &&
                    !TextUtils.isEmpty(it.path) &&
                    it.path?.contains(url) == true
                ) {
                    it.btState = state
                    viewModel.cloudDiskAdapter.notifyDataSetChanged()
                    // By Kotlin precedence, && binds tighter than ||. Install wording is used for
                    // fileType 1 or 4, or for any record whose non-empty packageName lacks
                    // "other". Push wording is used for everything else.
                    if (it.fileType == 1 || it.fileType == 4 || !TextUtils.isEmpty(it.packageName) && !it.packageName!!.contains("other")) {
                        showToast(it.appName + if (state == CODE_3) " 安装成功" else InstallMessageHelper.getInstallFailMessage(msg))
                    } else {
                        showToast(it.appName + if (state == CODE_3) " 推送成功" else "推送失败:$msg")
                    }
                }
            }
        }
    }

    /**
     * 显示删除文件tip提示弹窗
     */
    private fun showDeleteFileTipDialog(list: MutableList<MineFileRecord>) {
        SelectDialog(true, true).apply {
            setTitle(this@CloudDiskFragment.getString(R.string.common_tip))
            setCancelText(this@CloudDiskFragment.getString(R.string.common_cancel))
            setContent(this@CloudDiskFragment.getString(R.string.common_upload_delete_file_confirm))
            setConfirmText(this@CloudDiskFragment.getString(R.string.common_confirm))
            // The loading indicator shown here stays visible until the delete result reaches
            // deleteFileLiveData.
            setOnConfirmClickListener {
                this@CloudDiskFragment.showLoading()
                viewModel.deleteFile(list)
            }
        }.show(childFragmentManager, getFragmentTag())
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
