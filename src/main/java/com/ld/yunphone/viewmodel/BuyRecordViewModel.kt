/*
 * Loads the user's consume records page by page and cancels payment orders. Each call runs in
 * viewModelScope and hands the model's response to a StateLiveData for observers. Both requests
 * send the user id and token from UserManager. page and totalPages are shared state that
 * getConsumeRecords advances and updates.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.RechargeRsp
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.model.BuyRecordModel
import kotlinx.coroutines.launch

class BuyRecordViewModel : BaseViewModel<BuyRecordModel>() {

    val consumeRecordsLivaData = StateLiveData<RechargeRsp>()
    val cancelOrderLd = StateLiveData<Any>()

    /** 当前页码 */
    var page = 1

    /** 总页数 */
    var totalPages = 1

    /**
     * 获取消费记录
     */
    fun getConsumeRecords(isRefresh: Boolean) {
        page = if (isRefresh) 1 else page + 1
        viewModelScope.launch {
            val response = mModel?.getConsumeRecords(UserManager.getInstance().getUserId(), UserManager.getInstance().getToken(), page,2000)
            // Keeps the previous page count when the response or its data is null.
            totalPages = response?.data?.pages ?: totalPages
            consumeRecordsLivaData.setPendingValue(response)
        }
    }

    /**
     * 取消订单
     */
    fun cancelPayOrder(id: String) {
        viewModelScope.launch {
            cancelOrderLd.setPendingValue(mModel?.cancelPayOrder(UserManager.getInstance().getUserId(), UserManager.getInstance().getToken(), id))
        }
    }

}
