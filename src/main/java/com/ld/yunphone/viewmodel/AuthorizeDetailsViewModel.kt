/*
 * Loads authorization details for one record and cancels authorization for its device, sending the
 * current user's id and token from UserManager. The caller sets recordsBean, and optionally
 * requestUrl, before calling either action. Each action builds a parameter map, runs the model
 * call in viewModelScope and stores the result in its StateLiveData. requestUrl chooses between
 * the borrow and lend lists.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.AuthorizeDetailsRsp
import com.ld.lib_common.bean.Record
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.model.AuthorizeDetailsModel
import kotlinx.coroutines.launch
import app.account.UserManager

class AuthorizeDetailsViewModel : BaseViewModel<AuthorizeDetailsModel>() {

    var recordsBean: Record? = null

    val authorizeDetailsLiveData: StateLiveData<List<AuthorizeDetailsRsp>> = StateLiveData()

    val cancelAuthorizeLiveData: StateLiveData<Any> = StateLiveData()

    var requestUrl = "https://cloudphone.example/api/rest/cph/device/borrow/list"

    // True when the details are loaded from the lend list instead of the borrow list
    fun isLendPhone(): Boolean {
        return requestUrl == "https://cloudphone.example/api/rest/cph/device/lend/list"
    }

    fun cancelAuthorize() {
        val phone = recordsBean?.deviceId
        // Without a record or deviceId nothing is sent and cancelAuthorizeLiveData keeps its old
        // value.
        phone?.let {
            val uid = UserManager.getInstance().userId
            val token = UserManager.getInstance().userToken
            val map = hashMapOf<String, String>(
                "uid" to uid,
                "token" to token,
                "deviceIds" to it
            )
            viewModelScope.launch {
                // A null model makes the LiveData receive null.
                cancelAuthorizeLiveData.value = modelOf()?.cancelAuthorize(map)
            }
        }
    }

    fun getAuthorizeDetails() {
        val map = hashMapOf<String, String>()
        val uid = UserManager.getInstance().userId
        val token = UserManager.getInstance().userToken
        map["uid"] = uid
        map["token"] = token
        // A missing id or status just leaves that key out of the request.
        recordsBean?.id?.let {
            map["lendId"] = it.toInt().toString()
        }
        recordsBean?.status?.let {
            map["useStatus"] = it.toInt().toString()
        }
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed here.
        viewModelScope.launch {
            authorizeDetailsLiveData.value =
                modelOf()?.authorizeDetails(requestUrl, map)
        }
    }
}
