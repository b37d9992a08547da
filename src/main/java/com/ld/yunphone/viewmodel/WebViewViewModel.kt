/*
 * Keeps state for a web view screen and runs two requests in viewModelScope, so they are cancelled
 * along with the view model. One request stores an ad-filter result in a field, and the other
 * posts a purchase result to a live data for observers.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.NetworkDetectionFilterAdRsp
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.model.WebViewModel
import kotlinx.coroutines.launch

class WebViewViewModel : BaseViewModel<WebViewModel>() {
    var url: String? = null
    var id: Int = 0
    var isFilterAd: Boolean = false
    var filterAdRsp: NetworkDetectionFilterAdRsp? = null
    val getPhoneBuyLiveData = StateLiveData<YunPhonePayBean>()

    /**
     * 网络探测广告过滤筛选
     */
    fun netWorkDetectionFilterAd() {
        viewModelScope.launch {
            // This field stays null until the coroutine completes, because launch returns at once;
            // it also stays null if mModel or data is null.
            filterAdRsp = mModel?.netWorkDetectionFilterAd()?.data
        }
    }

    fun getPhoneBuy(priceId: Int, num: Int) {
        viewModelScope.launch {
            // If mModel is null, null is passed to postResponse.
            getPhoneBuyLiveData.postResponse(
                mModel?.getPhoneBuy(
                    UserManager.instance.userId,
                    UserManager.instance.token,
                    priceId,
                    num
                )
            )
        }
    }
}
