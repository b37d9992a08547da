/*
 * Loads, pages and sorts the device list for choosing devices to transfer, then hands the chosen
 * ones on through an event. getYunPhoneList fetches a page from the model inside viewModelScope,
 * caches its data and publishes the response to deviceListLivaData. loadMoreData later reads that
 * response to decide whether another page exists. currentPage and mOrderBy are shared state, and
 * sortData flips the order and restarts from page 1.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope

import account.AccountManager

import cache.DeviceListCache

import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.TransferDeviceBean
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.R
import com.ld.yunphone.adapter.CommonDeviceAdapter
import com.ld.yunphone.model.SelectTransferDeviceModel

import event.EventBuilder

import kotlinx.coroutines.launch

import util.ResourceHelper
import util.ToastHelper

class SelectTransferDeviceViewModel : BaseViewModel<SelectTransferDeviceModel>() {
    val commonDeviceAdapter by lazy { CommonDeviceAdapter() }

    //定义一个空的数据流
    val deviceListLivaData = StateLiveData<PhoneRsp>()
    //当前页
    var currentPage = 1
    //获取云手机列表数据的orderBy
    var mOrderBy: DeviceOrderBy = DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC

    fun loadMoreData() {
        val phoneRsp = deviceListLivaData.value
        val data = phoneRsp?.data
        // Paging can only advance once a response with data has been published; before the first
        // load completes this does nothing.
        if (data != null) {
            if (currentPage < data.pages) {
                currentPage++
                getYunPhoneList(false)
            } else {
                // The flag passed hides the end-of-list view when the adapter holds fewer than 15
                // items.
                commonDeviceAdapter.loadMoreModule.loadMoreEnd(commonDeviceAdapter.data.size < 15)
            }
        }
    }

    fun sortData(setIconListener: () -> Unit) {
        mOrderBy = if (mOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC) {
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC
        } else {
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
        }
        currentPage = 1
        setIconListener.invoke()
        getYunPhoneList()
    }

    fun getYunPhoneList(isRefresh: Boolean = true) {
        if (isRefresh){
            currentPage = 1
        }
        viewModelScope.launch {
            val phoneRsp = getModel()?.getYunPhoneList(
                AccountManager.getInstance().getUid(),
                AccountManager.getInstance().getToken(),
                1000,
                currentPage,
                0,
                -1,
                DeviceOrderByUtils.getDeviceOrderBy(mOrderBy)
            )
            // If the model or its response is null, the cache still receives null data and
            // observers are given a null value.
            DeviceListCache.save("https://cloud.example/api/rest/cph/device/my-device", phoneRsp?.data)
            deviceListLivaData.value = phoneRsp
        }
    }

    fun selectTransferDevice(listener: () -> Unit) {
        val selectedDeviceList: List<PhoneRsp.RecordsBean> = commonDeviceAdapter.selectData
        // An empty selection only shows a toast, and neither the event nor the listener fires.
        if (selectedDeviceList.isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.common_toast_choose_device2))
            return
        }
        // 发送选中的设备
        EventBuilder.getInstance().post(49, TransferDeviceBean(selectedDeviceList))
        // The listener runs only after the selected devices have been posted.
        listener.invoke()
    }

    var selectDialog: SelectDialog? = null
}
