/*
 * Fetches the help article list, passing the caller's query map unchanged to the API through the
 * inherited request helper.
 */
package com.ld.mine.model

import com.ld.mine.bean.ArticleItemBean
import com.ld.mine.model.base.BaseMineModel
import com.ld.network.entity.ApiResponse

class HelpModel : BaseMineModel() {

    suspend fun requestArticleList(map: Map<String, String>): ApiResponse<ArticleItemBean> {
        return request(false) {
            api().requestArticleList(map)
        }
    }

}
