/*
 * Holds one article id and loads that article's details into articleDetailsLiveData for observers.
 * Callers must call setId before getArticleDetail, because the id defaults to 0.
 */
package com.ld.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.help.model.ArticleDetailsModel
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.ArticleDetailRsp
import com.ld.network.observer.StateLiveData2
import app.account.UserManager
import kotlinx.coroutines.launch

class ArticleDetailsViewModel : BaseViewModel<ArticleDetailsModel>() {
    private var id: Int = 0
    fun getId(): Int = id
    fun setId(id: Int) {
        this.id = id
    }

    private val articleDetailsLiveData = StateLiveData2<ArticleDetailRsp>()
    fun getArticleDetailsLiveData(): StateLiveData2<ArticleDetailRsp> = articleDetailsLiveData

    fun getArticleDetail() {
        viewModelScope.launch {
            // The id is sent as a string, along with the current user id. If mRepository is null,
            // the value is set to null.
            articleDetailsLiveData.value = mRepository?.getArticleDetail(
                articleId = id.toString(),
                uid = UserManager.getInstance().userId
            )
        }
    }
}
