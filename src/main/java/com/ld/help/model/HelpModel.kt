/*
 * Makes the same api.requestArticleList call as ArticleModel, but passes false as executeHttp's
 * first argument instead of its default.
 */
package com.ld.help.model

import com.ld.help.bean.ArticleItemBean
import com.ld.help.model.base.BaseHelpModel
import com.ld.network.entity.ApiResponse

class HelpModel: BaseHelpModel() {

    suspend fun requestArticleList(map: Map<String, String>): ApiResponse<ArticleItemBean> {
        return executeHttp(false) {
            api.requestArticleList(map)
        }
    }
}
