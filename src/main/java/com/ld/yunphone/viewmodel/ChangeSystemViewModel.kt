/*
 * Sends a system-version change for the given devices and hands the model's result to
 * changeSystemDeviceLiveData for its observers.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.model.ChangeSystemModel
import kotlinx.coroutines.launch

class ChangeSystemViewModel : BaseViewModel<ChangeSystemModel>() {
    val changeSystemDeviceLiveData = StateLiveData<Any>()
    fun requestChangeSystem(deviceIds: String? = null, osVersion: String? = null) {
        viewModelScope.launch {
            // Both arguments default to null and are passed through unchanged; when mModel is
            // null, null is given to setPendingValue.
            changeSystemDeviceLiveData.setPendingValue(mModel?.requestChangeSystem(UserManager.getInstance().userId, UserManager.getInstance().token, deviceIds, osVersion))
        }
    }
}
