/*
 * Sends group-listing, group-creation and device-to-group requests to the model and posts each
 * reply to its own StateLiveData2 for observers. Each method reads the current user id and token
 * from UserManager when it is called, so a changed login applies to the next request. If mModel is
 * null, the `?.` call yields null and that null is what reaches setResponse.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.GroupRsps
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.model.NewYunGroupModel
import kotlinx.coroutines.launch

class NewYunGroupViewModel : BaseViewModel<NewYunGroupModel>() {

    //T 应该等于你请求接口并解析后的实体类
    val groupListLiveData: StateLiveData2<List<GroupRsps.DataBean>> = StateLiveData2()
    /**
     * Holds the reply to groupSave; it is typed Any, so observers get no parsed body type.
     */
    val groupSaveLiveData: StateLiveData2<Any> = StateLiveData2()
    val groupYunDevicesLiveData: StateLiveData2<Any> = StateLiveData2()
    val SUCCESS__THIS = 123456
    /**
     * groupName may be null and is passed to the model unchanged.
     */
    fun groupList(groupName: String?) {
        // Each call starts its own coroutine in viewModelScope, so it is cancelled when the
        // ViewModel is cleared, and overlapping calls post in the order they finish.
        viewModelScope.launch {
            //发送返回给结果观察者
            groupListLiveData.setResponse(
                mModel?.groupList(
                    UserManager.getInstance().getUserId(),
                    UserManager.getInstance().token,
                    groupName
                )
            )
        }
    }

    fun groupSave(groupName: String) {
        viewModelScope.launch {
            //发送返回给结果观察者
            groupSaveLiveData.setResponse(
                mModel?.groupSave(
                    UserManager.getInstance().getUserId(),
                    UserManager.getInstance().token,
                    groupName
                )
            )
        }
    }

    /**
     * deviceIds is one String passed as is, and groupId selects the target group.
     */
    fun groupYunDevices(deviceIds: String, groupId: Int) {
        viewModelScope.launch {
            //发送返回给结果观察者
            groupYunDevicesLiveData.setResponse(
                mModel?.groupYunDevices(
                    UserManager.getInstance().getUserId(),
                    UserManager.getInstance().token,
                    deviceIds,
                    groupId
                )
            )
        }
    }
}
