/*
 * Fetches help articles through HelpModel and turns article records into HotQsBean lists.
 * requestArticleList builds query parameters from fixed values, the user's uid and token, and the
 * paging fields, then sets the model's result on articleListLiveData.
 */
package com.ld.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.help.bean.ArticleItemBean
import com.ld.help.bean.ArticleItemRecord
import com.ld.help.bean.HotQsBean
import com.ld.help.model.HelpModel
import com.ld.lib_base.ui.BaseViewModel
import com.ld.network.observer.StateLiveData
import app.account.UserManager
import kotlinx.coroutines.launch

class HelpViewModel : BaseViewModel<HelpModel>() {

    /**
     * Sent as "current"; a refresh resets it to 1 before the parameters are built.
     */
    var currentPage = 1
    val pageSize = 2000
    val articleListLiveData = StateLiveData<ArticleItemBean>()
    var records: MutableList<ArticleItemRecord>? = null


    fun requestArticleList(isRefresh: Boolean) {
        if (isRefresh) currentPage = 1
        viewModelScope.launch {
            val params = HashMap<String, String>().apply {
                put("type", "RTEXT")
                // uid and token are added only when not null; otherwise those keys are left out.
                UserManager.get().uid?.let {
                    put("uid", it)
                }
                UserManager.get().token?.let {
                    put("token", it)
                }
                put("category", "0")
                put("size", "$pageSize")
                put("current", "$currentPage")
            }
            // Set from inside the coroutine after the model call returns.
            articleListLiveData.value = mModel.requestArticleList(params)
        }
    }


    // Records without an id are skipped
    fun generateHotQsData(list: List<ArticleItemRecord>?): List<HotQsBean> {
        val mutableList = mutableListOf<HotQsBean>()
        // Null or empty input yields an empty list, never null.
        if (list.isNullOrEmpty()) return mutableList
        list.forEach { record ->
            record.id?.let { id ->
                mutableList.add(HotQsBean(record.title.orEmpty(), id.toInt()))
            }
        }
        return mutableList
    }

    /**
     * Caps the result at 10 items: 14 records with ids give items 0 to 9, while 10 or fewer come
     * back whole.
     */
    fun generateHotFrontFiveQsData(list: List<ArticleItemRecord>?): List<HotQsBean> {
        val generateHotQsData = generateHotQsData(list)
        return if (generateHotQsData.size > 10) generateHotQsData.subList(0, 10) else generateHotQsData
    }


}
