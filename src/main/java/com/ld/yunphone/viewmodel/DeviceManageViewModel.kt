/*
 * Drives a paged device list and a batch remark update. getYunPhoneList moves the shared page
 * counter and hands the request to the presenter. batchSetPhoneRemark calls the model in a
 * coroutine and posts the result to batchPhoneRemarkLiveData. The presenter must be assigned
 * before loading.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.FilterDeviceType
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.model.DeviceManageModel
import kotlinx.coroutines.launch
import app.presenter.YunPhoneListPresenter

class DeviceManageViewModel : BaseViewModel<DeviceManageModel>() {
    var mYunPhoneListPresenter: YunPhoneListPresenter? = null
    var yunPhone: PhoneRsp? = null
    val batchPhoneRemarkLiveData = StateLiveData2<Any?>()
    /**
     * Holds the last requested page. A refresh sets it to 1, and each load-more adds one before
     * the request, so after a refresh and two load-mores it is 3.
     */
    var currentPage = 1
    var mOrderBy: DeviceOrderBy = DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
    fun getYunPhoneList(groupId: Int, isRefresh: Boolean) {
        if (isRefresh) {
            currentPage = 1
        } else {
            currentPage++
        }
        // With no presenter set, the page counter has still changed but no request is sent.
        mYunPhoneListPresenter?.run {
            val url = CacheUtils.getBaseUrl() + "api/rest/cph/device/page-my-device"
            this.loadFilteredPageAtUrl(
                url,
                currentPage,
                groupId,
                null,
                DeviceOrderByUtils.getDeviceOrderByNewVersion(mOrderBy),
                FilterDeviceType.FILTER_DEVICE_ONLY_MY_DEVICES,
                false
            )
        }
    }

    fun batchSetPhoneRemark(deviceIds: List<Int>, note: String?) {
        viewModelScope.launch {
            // The call runs in viewModelScope, so it ends with this view model, and a null mModel
            // posts a null response.
            batchPhoneRemarkLiveData.setResponse(
                mModel?.batchSetPhoneRemark(
                    UserManager.getInstance().getUserId(),
                    UserManager.getInstance().getToken(),
                    deviceIds,
                    note
                )
            )
        }
    }

}
