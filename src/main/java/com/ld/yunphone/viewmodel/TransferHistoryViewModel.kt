/*
 * Loads the current user's transfer history, asking for page "1" with size "2000", and assigns the
 * result to transferHistoryLiveData.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.network.observer.StateLiveData3
import com.ld.yunphone.bean.TransferHistoryBean
import com.ld.yunphone.model.TransferHistoryModel
import kotlinx.coroutines.launch

class TransferHistoryViewModel : BaseViewModel<TransferHistoryModel>() {

    // Its page ends loading in onComplete after every result (StateLiveData3's), not only an empty one.
    val transferHistoryLiveData = StateLiveData3<TransferHistoryBean>()

    fun transferHistory() {
        val maps = mutableMapOf<String, String>()
        // The user id and token are read on each call, so a change of user is picked up by the
        // next request.
        maps["uid"] = UserManager.getInstance().userId
        maps["token"] = UserManager.getInstance().userToken
        maps["current"] = "1"
        maps["size"] = "2000"

        viewModelScope.launch {
            // If mModel is null, the assigned value is null.
            transferHistoryLiveData.value = mModel?.transferHistory(maps)
        }
    }
}
