/*
 * Sends the device-authorization requests for the current user: listing authorized devices, adding
 * hours, cancelling, and changing the replace and reset policy. Each public method builds
 * arguments from the user id and token in UserManager and launches a coroutine in viewModelScope.
 * The coroutine calls the matching mModel method and posts the result to that request's own
 * StateLiveData, which the UI observes. The requests share no state, so they can be called in any
 * order. If mModel is null, null is posted.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.AuthorizeDetailsRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.model.AuthorizeManageModel
import kotlinx.coroutines.launch

class AuthorizeManageViewModel : BaseViewModel<AuthorizeManageModel>() {
    /**
     * Built once when the view model is created, so a later change to the cached base URL is not
     * picked up here.
     */
    private var requestUrl: String =
        CacheUtils.getBaseUrl() + "api/rest/cph/device/lend/list"
    var refreshYunPhone: Boolean = false

    val authorizePhoneLiveData: StateLiveData<List<AuthorizeDetailsRsp>> = StateLiveData()

    val authorizeAddTimeLiveData: StateLiveData<Any> = StateLiveData()

    val cancelAuthorizeLiveData: StateLiveData<Any> = StateLiveData()
    val changeReplacePolicyLiveData: StateLiveData<Any> = StateLiveData()

    /**
     * Sends the fixed lendId and useStatus values with every list request.
     */
    fun authorizeDetails() {
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["uid"] = UserManager.getInstance().userId
            params["token"] = UserManager.getInstance().userToken
            params["lendId"] = "0"
            params["useStatus"] = "1"
            authorizePhoneLiveData.setPendingValue(
                mModel?.authorizeDetails(
                    requestUrl,
                    params
                )
            )
        }
    }

    /**
     * Device ids are sent as one comma-separated string, for example [3, 7] becomes "3,7".
     */
    fun authorizeAddTime(deviceIds: List<Int>, hours: Int) {
        viewModelScope.launch {
            authorizeAddTimeLiveData.setPendingValue(
                mModel?.authorizeAddTime(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().userToken,
                    deviceIds.joinToString(","),
                    hours
                )
            )
        }
    }

    fun cancelAuthorize(deviceIds: List<Int>) {
        // Unlike the other methods, this one reads the user id and token before launching the
        // coroutine.
        val params: HashMap<String, String> = HashMap()
        params["uid"] = UserManager.getInstance().userId
        params["token"] = UserManager.getInstance().userToken
        params["deviceIds"] = deviceIds.joinToString(",")
        viewModelScope.launch {
            cancelAuthorizeLiveData.setPendingValue(mModel?.cancelAuthorize(params))
        }
    }

    /**
     * canReplace and canReset are passed to the model unchanged.
     */
    fun changeAuthorizeReplacePolicy(deviceIds: List<Int>, canReplace: Int, canReset: Int) {
        viewModelScope.launch {
            changeReplacePolicyLiveData.setPendingValue(
                mModel?.changeAuthorizeReplacePolicy(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().userToken,
                    deviceIds.joinToString(","),
                    canReplace,
                    canReset
                )
            )
        }


    }
}
