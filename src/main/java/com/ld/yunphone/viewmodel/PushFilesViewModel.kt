/*
 * Drives pushing one chosen file to a set of cloud-phone devices. getFragments builds one list
 * fragment per device endpoint and hands each the current mineFileRecord. getYunPhoneList and
 * loadMoreData page through devices at requestUrl and publish each response on
 * getYunPhoneLiveData, while phonePushAdapter holds the rows and their selection. pushFiles reads
 * the selected rows, marks them as pushing and passes their addresses to HWFactory according to
 * the record's file type, so mineFileRecord should be set before either is called.
 */
package com.ld.yunphone.viewmodel

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PhonePushAdapter
import com.ld.yunphone.fragment.PushFilesFragment
import com.ld.yunphone.model.PushFilesModel
import com.ld.yunphone.service.HWFactory
import constant.Constants
import kotlinx.coroutines.launch
import com.ld.lib_base.utils.LogUtils
import app.account.UserManager
import util.ResourceUtil
import com.ld.lib_base.utils.ToastUtils2

class PushFilesViewModel : BaseViewModel<PushFilesModel>() {
    var mineFileRecord: MineFileRecord? = null
    val title = listOf(ResourceUtil.getString(R.string.common_all_device2),ResourceUtil.getString(R.string.common_auth_friends_devices))
    var requestUrl = CacheUtils.getBaseUrl() + "api/rest/cph/device/my-device"
    val getYunPhoneLiveData = StateLiveData<PhoneRsp>()
    /**
     * Created lazily once, so loadMoreData and pushFiles work on the same adapter instance and its
     * selection.
     */
    val phonePushAdapter by lazy { PhonePushAdapter(Constants.PUSH_ADAPTER_TYPE) }

    var currentPage = 1

    /**
     * Sent as the page size; the server's page count in the response is what loadMoreData compares
     * currentPage against.
     */
    val pageSize = 1000

    var pushNum = 0

    fun getFragments(): MutableList<Fragment> {
        // Each call builds new fragments and passes mineFileRecord as it is at that moment; the
        // first uses the my-device endpoint and the second the borrow-device one.
        return mutableListOf(
            PushFilesFragment.newInstance(CacheUtils.getBaseUrl() + "api/rest/cph/device/my-device", mineFileRecord),
            PushFilesFragment.newInstance(CacheUtils.getBaseUrl() + "api/rest/cph/device/borrow-device", mineFileRecord)
        )
    }

    fun loadMoreData() {
        // Does nothing until a response with data has arrived. Example: with pages = 3,
        // currentPage = 2 fetches page 3. At currentPage = 3 loading ends, and the end view is
        // hidden when fewer than 15 rows are shown.
        getYunPhoneLiveData.value?.data?.let { data ->
            if (currentPage < data.pages) {
                currentPage++
                getYunPhoneList(false)
            } else {
                phonePushAdapter.loadMoreModule.loadMoreEnd(phonePushAdapter.data.size < 15)
            }
        }
    }

    fun getYunPhoneList(isRefresh: Boolean = false) {
        if (isRefresh) {
            // Only a refresh rewinds to page 1; otherwise the existing currentPage, already
            // advanced by loadMoreData, is requested.
            currentPage = 1
        }
        viewModelScope.launch {
            val response = mModel?.getYunPhoneList(
                requestUrl,
                UserManager.getInstance().getUserId(),
                UserManager.getInstance().getToken(),
                pageSize,
                currentPage,
                0,
                -1
            )
            LogUtils.debug(requestUrl, response?.data.toString())
            // If mModel is null the safe call yields null, and that null is what observers
            // receive.
            getYunPhoneLiveData.value = response

        }
    }

    fun pushFiles(listener: () -> Unit) {
        val selectedRecords = phonePushAdapter.getSelectedItems()
        // The checks run in order: a selected device, then a record, then a non-empty path. The
        // first failure shows a toast and returns, so no row is marked and nothing is pushed.
        if (selectedRecords.isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.common_toast_choose_device3)
            return
        }

        if (mineFileRecord == null) {
            ToastUtils2.showShort(ResourceUtil.getString(R.string.common_upload_please_select_files))
            return
        }

        val filePath = mineFileRecord?.path
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils2.showShort(ResourceUtil.getString(R.string.common_upload_path_is_null))
            return
        }

        // ips and ports are filled in the same loop, so index i in both lists belongs to the same
        // device; each accessPort must parse as an Int.
        val ips = arrayListOf<String>()
        val ports = arrayListOf<Int>()
        val fileType = mineFileRecord!!.fileType
        selectedRecords.forEach {
            ips.add(it.publicIp)
            ports.add(it.accessPort.toInt())
            // Every selected row is marked and redrawn by its stored position before any transfer
            // starts.
            it.pushType = if (fileType == Constants.PUSH_FILE_TYPE) 0 else 1
            it.pushStatus = 2
            phonePushAdapter.notifyItemChanged(it.position)
        }
        pushNum = selectedRecords.size
        // The listener runs after the rows are marked and pushNum is set, but before the transfer
        // is handed to HWFactory.
        listener.invoke()

        // Uses the type captured before the listener ran, so it matches the file path
        when (fileType) {
            1 -> {
                //安装包
                HWFactory.pushAPK2Yuns(filePath!!, ips, ports)
            }
            2, 3 -> {
                HWFactory.pushFile2Yuns(filePath!!, ips, ports)
            }
        }

    }
}
