/*
 * Loads the paid-change details of one order page by page in viewModelScope and sets the model's
 * result on detailLiveData. currentPage resets to 1 on refresh and otherwise moves up by one
 * before each request.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.network.observer.StateLiveData3
import com.ld.yunphone.bean.PaidChangeDetailPage
import com.ld.yunphone.model.ChangeDeviceRecordModel
import kotlinx.coroutines.launch

class ChangeDeviceDetailViewModel : BaseViewModel<ChangeDeviceRecordModel>() {

    val detailLiveData = StateLiveData3<PaidChangeDetailPage>()

    var currentPage = 1

    var totalPages = 1

    fun getDetails(orderId: String, isRefresh: Boolean) {
        // Example: after a refresh and then two load-more calls, the third request is sent with
        // currentPage 3.
        currentPage = if (isRefresh) 1 else currentPage + 1
        viewModelScope.launch {
            detailLiveData.setValue(
                mModel?.getPaidChangeDetails(
                    UserManager.getInstance().getUserId(),
                    UserManager.getInstance().getToken(),
                    orderId, currentPage
                )
            )
        }
    }
}
