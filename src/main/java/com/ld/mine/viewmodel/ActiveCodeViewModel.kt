/*
 * Checks an activation code and then confirms it for the selected device, sending the signed-in
 * user's id and token with each request through the model. Each result is posted to its own
 * StateLiveData for the UI to observe. Calls run in viewModelScope, so a pending request is
 * cancelled when the ViewModel is cleared.
 */
package com.ld.mine.viewmodel

import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.PhoneRsp
import com.ld.mine.bean.CheckActiveCodeInfo
import com.ld.mine.model.ActiveCodeModel
import com.ld.network.observer.StateLiveData
import kotlinx.coroutines.launch

class ActiveCodeViewModel : BaseViewModel<ActiveCodeModel>() {

    /**
     * Both requests read deviceId from this field when they are called. If it is still null, a
     * null device id is sent.
     */
    var selectDevice: PhoneRsp.RecordsBean? = null

    val checkActiveCodeInfo = StateLiveData<CheckActiveCodeInfo>()
    val confirmActiveCodeInfo = StateLiveData<Any>()


    fun checkActiveCode(activeCode: String?) {
        viewModelScope.launch {
            // If mModel is null, the safe call yields null and that null is what gets posted.
            checkActiveCodeInfo.setPendingValue(
                mModel?.checkActiveCode(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().token, activeCode, selectDevice?.deviceId
                )
            )
        }
    }

    fun confirmActiveCode(activeCode: String?) {
        viewModelScope.launch {
            confirmActiveCodeInfo.setPendingValue(
                mModel?.confirmActiveCode(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().token, activeCode, selectDevice?.deviceId
                )
            )
        }
    }

}
