/*
 * Loads the details of one article for the current user. Callers set id, then call
 * getArticleDetail, which publishes the model's response through articleDetailsLiveData.
 */
package com.ld.mine.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.ArticleDetailRsp
import com.ld.mine.model.ArticleDetailsModel
import com.ld.network.observer.StateLiveData2
import kotlinx.coroutines.launch

class ArticleDetailsViewModel : BaseViewModel<ArticleDetailsModel>() {
    /**
     * Must be set before getArticleDetail, because it is sent as text, so the default sends "0".
     */
    var id =0
    val articleDetailsLiveData = StateLiveData2<ArticleDetailRsp>()
    fun getArticleDetail(){
        viewModelScope.launch {
            articleDetailsLiveData.setResponse(mModel?.getArticleDetail(id.toString(), UserManager.getInstance().getUserId()))
        }
    }

}
