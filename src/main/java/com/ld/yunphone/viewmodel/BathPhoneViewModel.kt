/*
 * Exposes device-list and group-management requests to the UI. Each public method launches a
 * coroutine in viewModelScope, calls the matching suspend method on the model with the current
 * user's id and token, and hands the result to a StateLiveData2 that observers watch. Nothing
 * orders the calls, so repeated calls of one method post to the same LiveData, and the last one to
 * finish posts last.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.model.BathPhoneModel
import kotlinx.coroutines.launch

class BathPhoneViewModel : BaseViewModel<BathPhoneModel>() {


    val yunPhoneLivaData = StateLiveData2<PhoneRsp>()

    val groupDeleteLivaData = StateLiveData2<Any>()

    /**
     * 分组保存
     */
    fun groupSave( groupName: String, id: Int) {
        // Credentials are read inside the coroutine, so they are the ones current when it runs. If
        // the ViewModel is cleared first, viewModelScope cancels the request.
        viewModelScope.launch {
            // If mModel is null, the safe call skips the request and null is passed to
            // setResponse.
            groupDeleteLivaData.setResponse(
                mModel?.groupSave(
                    UserManager.getInstance().userId,

                    UserManager.getInstance().userToken, groupName, id
                )
            )
        }
    }


    val groupSaveLivaData = StateLiveData2<Any>()

    /**
     * 分组删除
     */
    fun groupDelete(groupId: Int) {
        viewModelScope.launch {
            groupSaveLivaData.setResponse(
                mModel?.groupDelete(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().userToken, groupId
                )
            )
        }
    }
    /** One page of the user's devices (loadPhoneList); -1 as group means all groups. */
    val phoneListData = StateLiveData2<PhoneRsp>()

    /**
     * The arguments are passed through unchanged, and orderBy may be null.
     */
    fun loadPhoneList(pageSize: Int, pageIndex: Int, orderBy: String?, groupId: Int) {
        viewModelScope.launch {
            phoneListData.setResponse(
                mModel?.loadPhoneList(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().userToken, pageSize, pageIndex, orderBy, groupId
                )
            )
        }
    }

    val groupYunDevicesLivaData = StateLiveData2<Any>()
    /**
     * 设置分组的托管设备
     */
    fun groupYunDevices( deviceIds: String, groupId: Int) {
        viewModelScope.launch {
            groupYunDevicesLivaData.setResponse(
                mModel?.groupYunDevices(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().userToken, deviceIds, groupId
                )
            )
        }
    }

}
