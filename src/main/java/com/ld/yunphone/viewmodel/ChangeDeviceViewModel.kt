/*
 * Loads the device models a user may switch to and submits a device-change request, publishing
 * each result through LiveData for the UI to observe. Both calls run on viewModelScope and do
 * nothing when mModel is null. The list query reads the isBorrow and isRetainData fields, so set
 * them before calling it.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.WrapMsgChangeDeviceRsp
import com.ld.network.entity.ApiEmptyResponse
import com.ld.network.entity.ApiErrorResponse
import com.ld.network.entity.ApiFailedResponse
import com.ld.network.entity.ApiSuccessResponse
import com.ld.yunphone.model.ChangeDeviceModel
import kotlinx.coroutines.launch

class ChangeDeviceViewModel : BaseViewModel<ChangeDeviceModel>() {
    val changeDeviceCardTypeList = MutableLiveData<List<CardTypeOrder.TypesBean>>()
    val requestChangeDeviceLiveData = MutableLiveData<WrapMsgChangeDeviceRsp>()
    /**
     * Both flags go as filters with every list query, so changing them has no effect until
     * getChangeDeviceCardTypeList runs again.
     */
    var isBorrow = "0"
    var isRetainData = false

    /**
     *  - 获取可更换的型号列表。
     */
    fun getChangeDeviceCardTypeList(cardType: String) {
        viewModelScope.launch {
            mModel?.getChangeDeviceCardTypeList(cardType, isBorrow, isRetainData)
                ?.let { response ->
                    changeDeviceCardTypeList.value = response.data
                }
        }
    }

    /**
     * 更换设备
     * @param deviceIds 设备ID
     * @param newCardType 型号
     * @param backup 备份标记
     */
    fun requestChangeDevice(deviceIds: String, newCardType: Int, backup: Int) {
        viewModelScope.launch {
            val response = mModel?.requestChangeDevice(UserManager.getInstance().userId, UserManager.getInstance().token, deviceIds, newCardType, backup)
            // Success, empty and failed responses all reach the observer with their code and msg,
            // so the UI decides how to show a failure; an error response only shows a toast and
            // leaves the LiveData unchanged.
            if (response is ApiSuccessResponse || response is ApiEmptyResponse) {
                requestChangeDeviceLiveData.value = WrapMsgChangeDeviceRsp(response.msg, response.code, response.data)
            } else if (response is ApiFailedResponse) {
                requestChangeDeviceLiveData.value = WrapMsgChangeDeviceRsp(response.msg, response.code, response.data)
            } else if (response is ApiErrorResponse) {
                ToastUtils2.showShort(response.msg)
            }
        }
    }

}
