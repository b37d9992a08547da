/*
 * Fetches the user's device lend history: authorizeRecord runs the model call in viewModelScope
 * with requestUrl and UserManager credentials, then pushes the result into
 * authorizeRecordLiveData. The lazy adapter reads requestUrl only on first access, so later
 * changes to requestUrl never reach it.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.AuthorizeRecord
import com.ld.lib_common.utils.CacheUtils
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.adapter.AuthorizePhoneListAdapter
import com.ld.yunphone.model.AuthorizePhoneListModel
import kotlinx.coroutines.launch

class AuthorizePhoneListViewModel : BaseViewModel<AuthorizePhoneListModel>() {
    var requestUrl =
        CacheUtils.getBaseUrl() + "api/rest/cph/device/lend/history"

    val authorizeRecordLiveData = StateLiveData<AuthorizeRecord>()

    // 适配器，它绑定视图和数据。
    val authPhoneListAdapter by lazy {
        AuthorizePhoneListAdapter(requestUrl)
    }

    fun authorizeRecord(){
        viewModelScope.launch {
            authorizeRecordLiveData.setPendingValue(mModel?.authorizeRecord(requestUrl,HashMap<String, String>().apply {
                put("uid", UserManager.getInstance().userId.toString())
                put("token", UserManager.getInstance().token.toString())
                put("status", "2")
                // Fixed paging: one request asks for page 1 with up to 2000 records.
                put("current", "1")
                put("size", "2000")
            }))
        }
    }
}
