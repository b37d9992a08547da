/*
 * Requests an article list with the given parameter map, running the api call through inherited
 * executeHttp with default arguments.
 */
package com.ld.help.model

import com.ld.help.bean.ArticleItemBean
import com.ld.help.model.base.BaseHelpModel
import com.ld.network.entity.ApiResponse

class ArticleModel :BaseHelpModel(){
    suspend fun requestArticleList(map: Map<String, String>): ApiResponse<ArticleItemBean> {
        return executeHttp {
            api.requestArticleList(map)
        }
    }
}
