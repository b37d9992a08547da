/*
 * Sends batch reboot and reset requests with the current user's credentials, publishing each
 * response to its own StateLiveData2, and keeps the sort order and page number for a device list.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.model.BatchPhoneModel
import kotlinx.coroutines.launch

class BatchPhoneViewModel : BaseViewModel<BatchPhoneModel>() {
    val rebootLiveData = StateLiveData2<Any>()
    val resetLiveData = StateLiveData2<Any>()
    var mOrderBy: DeviceOrderBy = DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
    var currentPage: Int = 1

    /**
     * joa goes to the model unchanged; if mModel is null the call is skipped and null reaches
     * setResponse.
     */
    fun batchReboot(joa: String) {
        viewModelScope.launch {
            rebootLiveData.setResponse(
                mModel?.batchReboot(
                    UserManager.getInstance().userId, UserManager.getInstance().token, joa
                )
            )
        }
    }

    fun batchReset(joa: String) {
        viewModelScope.launch {
            resetLiveData.setResponse(
                mModel?.batchReset(
                    UserManager.getInstance().userId, UserManager.getInstance().token, joa
                )
            )
        }
    }

    /**
     * Flips ASC to DESC and any other order to ASC, then restarts paging at page 1.
     */
    fun sortData() {
        mOrderBy =
            if (mOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC) DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC else DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
        currentPage = 1
    }
}
