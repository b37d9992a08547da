/*
 * Loads the article list for one category page by page and keeps the paging state between
 * requests. requestArticleList builds a query map from the user, the chosen category bean and the
 * paging fields, then posts the repository's result to articleListLiveData. loadMoreData reads the
 * page count from the last result. It either requests the next page or tells articleAdapter's
 * load-more module that loading has ended.
 */
package com.ld.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.help.adapter.ArticleAdapter
import com.ld.help.bean.ArticleItemBean
import com.ld.help.model.ArticleModel
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.ArticleCategoryBean
import com.ld.network.observer.StateLiveData
import app.account.UserManager
import kotlinx.coroutines.launch
import java.util.HashMap

class ArticleViewModel : BaseViewModel<ArticleModel>() {
    private var category: Int = 0
    private var articleCategoryBean: ArticleCategoryBean? = null
    private val pageSize = 2000
    private var currentPage = 1


    fun getPageSize() = pageSize
    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    fun getCurrentPage(): Int = currentPage
    private val articleListLiveData = StateLiveData<ArticleItemBean>()
    fun getArticleListLiveData() = articleListLiveData
    fun setCategory(category: Int) {
        this.category = category
    }

    fun getCategory() = category
    fun setArticleCategoryBean(articleCategoryBean: ArticleCategoryBean?) {
        this.articleCategoryBean = articleCategoryBean
    }

    fun getArticleCategoryBean() = articleCategoryBean

    /**
     * Created lazily with no initial data.
     */
    val articleAdapter by lazy {
        ArticleAdapter(null)
    }

    fun requestArticleList(isRefresh: Boolean) {
        // A refresh restarts at page 1. A load-more call keeps the page that loadMoreData has
        // already advanced.
        if (isRefresh) {
            currentPage = 1
        }
        viewModelScope.launch {
            val uid = UserManager.getInstance().userId
            val token = UserManager.getInstance().userToken
            val map = HashMap<String, String>()
            map["type"] = "RTEXT"
            map["uid"] = uid
            map["token"] = token
            // category is recomputed from the bean on every request. A value set through
            // setCategory without a bean is overwritten with 0.
            setCategory(getArticleCategoryBean()?.id ?: 0)
            map["category"] = getCategory().toString()
            map["size"] = getPageSize().toString()
            map["current"] = getCurrentPage().toString()
            getArticleListLiveData().value = mRepository?.getArticleList(map)
        }
    }

    fun loadMoreData() {
        // Nothing happens until a first response has arrived.
        val articleItemBeanApi = (getArticleListLiveData().value) ?: return
        if (null != articleItemBeanApi.data) {
            // Example: with pages = 3, pages 2 and 3 are requested in turn. Once currentPage is 3,
            // the else branch ends loading.
            if (currentPage < articleItemBeanApi.data!!.pages) {
                setCurrentPage(getCurrentPage() + 1)
                requestArticleList(false)
            } else {
                // The flag passed is true when the adapter holds fewer than 15 items.
                articleAdapter.loadMoreModule.loadMoreEnd(articleAdapter.data.size < 15)
            }
        }
    }

}
