/*
 * Fetches an article list and turns its records into hot-question entries. requestArticleList
 * builds the query from the current user's id and token plus fixed type, category and paging
 * fields, then posts the model's result to articleListLiveData. The page counter goes back to 1
 * only on refresh. The two generate methods are plain conversions that touch no state:
 * generateHotQsData keeps records that have an id, and generateHotFrontTenQsData caps that list at
 * ten.
 */
package com.ld.mine.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.mine.bean.ArticleItemBean
import com.ld.mine.bean.ArticleItemRecord
import com.ld.mine.bean.HotQsBean
import com.ld.mine.model.HelpModel
import com.ld.network.observer.StateLiveData
import kotlinx.coroutines.launch

class HelpViewModel : BaseViewModel<HelpModel>() {
    //热点问题问答列表
    var records: MutableList<ArticleItemRecord>? = null

    private val pageSize = 2000
    private var currentPage = 1

    val articleListLiveData = StateLiveData<ArticleItemBean>()

    fun requestArticleList(isRefresh: Boolean) {
        if (isRefresh) {
            currentPage = 1
        }
        //uid：用户id
        //token：用户token
        viewModelScope.launch {
            val uid = UserManager.getInstance().getUserId()
            val token = UserManager.getInstance().getToken()

            val fields = HashMap<String, String>()
            fields["type"] = "RTEXT"
            // A missing uid or token is left out of the query rather than sent as an empty value.
            uid?.let {
                fields["uid"] = it
            }
            token?.let {
                fields["token"] = it
            }
            fields["category"] = "0"
            fields["size"] = pageSize.toString()
            fields["current"] = currentPage.toString()
            articleListLiveData.setPendingValue(mModel?.requestArticleList(fields))
        }
    }

    /**
     * @param list MutableList<ArticleItemRecord>?
     * @return MutableList<HotQsBean>
     */
    fun generateHotQsData(list: MutableList<ArticleItemRecord>?): MutableList<HotQsBean> {
        val hotQsList = mutableListOf<HotQsBean>()
        if (!list.isNullOrEmpty()) {
            for (record in list) {
                val id = record.id
                // Records without an id are dropped and a missing title becomes an empty string,
                // so the result can be shorter than the input.
                if (id != null) {
                    val title = record.title ?: ""
                    hotQsList.add(HotQsBean(title, id.toInt()))
                }
            }
        }
        return hotQsList
    }

    /**
     * 最多只取前10条
     * @param list MutableList<ArticleItemRecord>?
     * @return MutableList<HotQsBean>
     */
    fun generateHotFrontTenQsData(list: MutableList<ArticleItemRecord>?): MutableList<HotQsBean> {
        val hotQsList = generateHotQsData(list)
        return if (hotQsList.size > 10) {
            // subList returns a view backed by hotQsList, not a copy; for example, 15 entries give
            // back the first ten.
            hotQsList.subList(0, 10)
        } else hotQsList
    }

}
