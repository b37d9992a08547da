/*
 * Sends an activation code to the model, along with the session's token, user id and the selected
 * device's id, either to check it or to confirm it. Each reply is published on its own
 * StateLiveData for the view to observe.
 */
package com.ld.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.PhoneRsp
import com.ld.mine.bean.CheckActiveCodeInfo
import com.ld.mine.model.RenewActiveModel
import com.ld.network.observer.StateLiveData
import session.UserSession
import kotlinx.coroutines.launch

/**
 *    desc   : 续期 验证激活码
 */
class RenewActiveViewModel : BaseViewModel<RenewActiveModel>() {

    /**
     * Set this before either call; while it is null, both requests send a null device id.
     */
    var selectDevice: PhoneRsp.RecordsBean? = null

    val checkActiveCodeInfo = StateLiveData<CheckActiveCodeInfo>()
    val confirmActiveCodeInfo = StateLiveData<Any>()

    fun checkActiveCode(activeCode: String?) {
        viewModelScope.launch {
            val token = UserSession.instance.token
            val userId = UserSession.instance.userId
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed;
            // if model is null, observers receive null.
            checkActiveCodeInfo.value = model?.checkActiveCode(
                token, userId,
                activeCode,
                selectDevice?.deviceId
            )
        }
    }

    fun confirmActiveCode(activeCode: String?) {
        viewModelScope.launch {
            val token = UserSession.instance.token
            val userId = UserSession.instance.userId
            confirmActiveCodeInfo.value = model?.confirmActiveCode(
                token, userId,
                activeCode,
                selectDevice?.deviceId
            )
        }
    }

}
