package com.ld.yunphone.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.lib_base.bean.LdCallBackBean
import com.ld.lib_base.constants.AdbRequestName
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.yunphone.R
import com.ld.yunphone.databinding.FragPushFilesBinding
import com.ld.yunphone.databinding.ItemEmptyPushFilesCommonBinding
import com.ld.yunphone.utils.CloudDiskHelper
import com.ld.yunphone.viewmodel.PushFilesViewModel
import event.EventBuilder

/**
 * One page of the push-files screen (PushFilesActivity): the cloud phones listed at [KEY_URL] (the
 * user's own, or those friends authorised), picked one by one or all at once, and the push of the
 * chosen file ([KEY_FILE_RECORD]) to the picked phones, each row then showing its phone's result;
 * without one, a file is chosen in the drive.
 */
class PushFilesFragment :
    ViewBindingFragment<PushFilesViewModel, FragPushFilesBinding>(FragPushFilesBinding::inflate) {

    private val adapter get() = viewModel.phonePushAdapter

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.getString(KEY_URL)?.let { viewModel.requestUrl = it }
        (arguments?.getSerializable(KEY_FILE_RECORD) as? MineFileRecord)?.let { viewModel.mineFileRecord = it }
        binding.devicesList.layoutManager = LinearLayoutManager(requireContext())
        binding.devicesList.adapter = adapter
        adapter.setEmptyView(ItemEmptyPushFilesCommonBinding.inflate(layoutInflater).root)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.toggleSelection(position)
            showChecked()
        }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreData() }
        binding.checkBox.setOnClickListener {
            adapter.setAllSelected(binding.checkBox.isChecked)
            showChecked()
        }
        // The file comes from the cloud drive: a file tapped there goes to the push page of the
        // phones picked for it (the drive's pushFile hook, CloudDiskHelper).
        binding.selectLayout.setOnClickListener { CloudDiskHelper.launcherCloudDisk(activity, null) }
        binding.pushButton.setOnClickListener {
            viewModel.pushFiles { showToast(getString(R.string.yun_phone_push_started, viewModel.pushNum)) }
        }
        showChecked()
    }

    override fun initData() {
        viewModel.getYunPhoneList(true)
    }

    override fun initViewObservable() {
        viewModel.getYunPhoneLiveData.observeState(this) {
            onSuccess { page ->
                val records = page.records.orEmpty()
                if (page.current <= 1) adapter.setList(records) else adapter.addData(records)
                adapter.loadMoreModule.loadMoreComplete()
                showChecked()
            }
            onFailed { _, msg ->
                adapter.loadMoreModule.loadMoreFail()
                showToast(msg)
            }
        }
        addDisposable(EventBuilder.ofCode(62).onEvent { activity?.runOnUiThread { showPushResult(it) } }.build())
    }

    /** A phone's transfer result (HWFactory.push2Yuns, under the phone's address): its row shows done (3) or failed (4). */
    private fun showPushResult(result: Any?) {
        if (result !is LdCallBackBean || result.reqName != AdbRequestName.ADB_TRANSFER_FILE.name) return
        adapter.data.filter { it.pushStatus == 2 && "${it.publicIp}:${it.accessPort.toInt()}" == result.deviceid }.forEach {
            it.pushStatus = if (result.code == 0) 3 else 4
            adapter.notifyItemChanged(it.position)
        }
    }

    private fun showChecked() {
        val checked = adapter.getSelectedItems().size
        binding.checkNumText.text = getString(R.string.yun_phone_push_checked_num, checked)
        binding.checkBox.isChecked = checked > 0 && checked == adapter.data.size
    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_FILE_RECORD = "key_file_record"

        @JvmStatic
        fun newInstance(url: String, record: MineFileRecord?) = PushFilesFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putSerializable(KEY_FILE_RECORD, record)
            }
        }
    }
}
