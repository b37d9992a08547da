/*
 * Loads cloud phone details and lists, and restarts devices. Each request launches a coroutine in
 * viewModelScope and calls the model with the current uid and token from UserManager. It writes
 * the result into its own StateLiveData2, which the view observes through the matching getter.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.model.YunPhoneDDYModel
import app.account.UserManager
import kotlinx.coroutines.launch

class YunPhoneDDYViewModel : BaseViewModel<YunPhoneDDYModel>() {

    /**
     * Each live data is private and handed out only by its getter, so only this class sets values.
     */
    private val phoneInfoLivaData = StateLiveData2<PhoneRsp.RecordsBean>()

    private val phoneListLivaData = StateLiveData2<PhoneRsp>()

    private val restartLivaData = StateLiveData2<Any?>()

    fun getPhoneInfoLivaData(): StateLiveData2<PhoneRsp.RecordsBean> {
        return phoneInfoLivaData
    }

    fun getPhoneListLivaData(): StateLiveData2<PhoneRsp> {
        return phoneListLivaData
    }

    fun getRestartLivaData(): StateLiveData2<Any?> {
        return restartLivaData
    }

    fun getPhoneInfo(deviceId: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed. If
            // mModel is null, observers receive null.
            phoneInfoLivaData.value =
                mModel?.getPhoneInfo(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), deviceId)
        }
    }

    fun getYunInstall(joa: JsonArray) {
        viewModelScope.launch {
            mModel?.getYunInstall(joa)
        }
    }

    /**
     * size and current page the list, and a null cardType is passed through unchanged.
     */
    fun getYunPhoneList(size: Int, current: Int, cardType: Int?, groupId: Int) {
        viewModelScope.launch {
            phoneListLivaData.value = mModel?.getYunPhoneList(
                UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), size, current, cardType, groupId
            )
        }
    }

    fun restart(deviceIds: String) {
        viewModelScope.launch {
            restartLivaData.value =
                mModel?.restart(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), deviceIds)
        }
    }
}
