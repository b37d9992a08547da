package com.ld.yunphone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserManager
import app.presenter.YunPhoneListPresenter
import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.DeviceOrder
import com.ld.lib_common.bean.DeviceRequestBean
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.entity.ApiResponse
import com.ld.network.observer.StateLiveData
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.bean.GuidePageInfo
import com.ld.yunphone.model.HomeModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * View model of the device list (home tab) and of the pages that borrow it (sync operation, cloud
 * message, settings). List pages load through [presenter]; the rest goes through HomeModel.
 */
class HomeViewModel : BaseViewModel<HomeModel>() {

    /** Set by the page that owns the list; reports to that page. */
    var presenter: YunPhoneListPresenter? = null

    val groupListLiveData = StateLiveData2<List<GroupRsps.DataBean>>()

    /** Device pages for status polling (sync operation). */
    val phoneRspState = StateLiveData<PhoneRsp>()

    /** Result of the single-device rename/note change, restart and reset. */
    val remarkLiveData = StateLiveData2<Any>()
    val restartLiveData = StateLiveData2<Any>()
    val resetLiveData = StateLiveData2<Any>()

    /** The beginner guide's tier cards. */
    val guidePageLiveData = StateLiveData2<List<GuidePageInfo>>()

    /** Result of deleting (invalidating) the account. */
    val resultOfDeleteAccount = MutableLiveData<ApiResponse<Any?>>()

    private val model: HomeModel
        get() = mModel

    /**
     * One page of devices of groupId through the presenter; filterType is a FilterDeviceType
     * value. Nothing happens before a page sets [presenter].
     */
    fun getDeviceList(page: Int, groupId: Int, filterType: Int, orders: List<DeviceOrder>?) {
        presenter?.loadPageNoSearch(page, groupId, filterType, orders, page > 1)
    }

    /** Page of every device, server order (the "default" group). */
    fun getDefaultDeviceList(page: Int, filterType: Int) {
        presenter?.loadPageNoSearch(page, -1, filterType, null, page > 1)
    }

    fun getGroupList(groupName: String) {
        viewModelScope.launch {
            groupListLiveData.setValue(model.groupList(uid(), token(), groupName))
        }
    }

    /** First `count` devices in server order, for status polling. */
    fun requestSyncStatus(count: Int) {
        viewModelScope.launch {
            val request = DeviceRequestBean(
                null, 1, null, -1, null, null, null, "", count.coerceAtLeast(1), null, 1
            )
            val body = GsonUtils.toJson(request).toRequestBody("application/json".toMediaType())
            phoneRspState.value = model.requestYunPhoneList(body)
        }
    }

    fun setPhoneRemark(deviceId: Int, alias: String?, note: String) {
        viewModelScope.launch {
            remarkLiveData.setValue(model.setPhoneRemark(uid(), token(), deviceId, alias, note))
        }
    }

    fun restart(deviceIds: String) {
        viewModelScope.launch {
            restartLiveData.setValue(model.restart(uid(), token(), deviceIds))
        }
    }

    fun reset(deviceIds: String) {
        viewModelScope.launch {
            resetLiveData.setValue(model.reset(uid(), token(), deviceIds))
        }
    }

    /** Restarts the devices (ids joined by ',') and reports whether the server took it. */
    fun restartPhone(deviceIds: String, callback: RestartCallback) {
        viewModelScope.launch {
            val response = model.restart(uid(), token(), deviceIds)
            callback.onRestartResult(response.isSuccess, deviceIds)
        }
    }

    fun getGuidePageInfoList() {
        viewModelScope.launch {
            guidePageLiveData.setValue(model.getGuidePageInfoList())
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            resultOfDeleteAccount.value = model.invalidUser()
        }
    }

    override fun onCleared() {
        presenter?.disposeRequests()
        presenter = null
        super.onCleared()
    }

    interface RestartCallback {
        fun onRestartResult(success: Boolean, deviceIds: String)
    }

    private fun uid(): String = UserManager.getInstance().userId ?: ""

    private fun token(): String = UserManager.getInstance().token ?: ""
}
