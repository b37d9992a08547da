/*
 * Loads paged device-change records, either free changes or paid ones taken from recharge records,
 * and publishes each page to its own observable holder. Both loaders share one page counter, so a
 * refresh resets it and any other call moves it forward before the request. Results arrive through
 * viewModelScope, which cancels pending requests when the view model is cleared.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.RechargeRsp
import com.ld.network.observer.StateLiveData3
import com.ld.yunphone.bean.FreeChangeRecordPage
import com.ld.yunphone.model.ChangeDeviceRecordModel
import kotlinx.coroutines.launch

class ChangeDeviceRecordViewModel : BaseViewModel<ChangeDeviceRecordModel>() {

    companion object {
        const val PAGE_SIZE = 20 //每页大小
    }

    val freeRecordsLiveData = StateLiveData3<FreeChangeRecordPage>()
    val paidRecordsLiveData = StateLiveData3<RechargeRsp>()

    var currentPage = 1 // 当前页
    var totalPages = 1 // 总页数


    //更新分页信息
    private fun updatePage(isRefresh: Boolean) {
        // For example, with currentPage at 3, loading more requests page 4, while a refresh
        // requests page 1.
        currentPage = if (isRefresh) {
            1
        } else {
            currentPage + 1
        }
    }

    /**
     * 获取免费更换设备记录列表
     */
    fun getFreeRecords(isRefresh: Boolean) {
        //更新分页信息
        updatePage(isRefresh)
        viewModelScope.launch {
            // If model is null, the holder receives null instead of a page.
            freeRecordsLiveData.value = model?.getFreeChangeRecords(
                page = currentPage,
                pageSize = PAGE_SIZE
            )
        }
    }


    /**
     * 获取付费更换设备记录列表(充值记录)
     */
    fun getPaidRecords(isRefresh: Boolean) {
        //更新分页信息
        updatePage(isRefresh)
        viewModelScope.launch {
            // User id and token are read when the request starts.
            paidRecordsLiveData.value = model?.getPaidChangeRecords(
                userId = UserManager.getInstance().getUserId(),
                token = UserManager.getInstance().getToken(),
                page = currentPage,
                pageSize = PAGE_SIZE
            )
        }
    }
}
