/*
 * Fetches one article's details by id and uid through the inherited executeHttp wrapper, returning
 * its ApiResponse unchanged.
 */
package com.ld.help.model

import com.ld.help.model.base.BaseHelpModel
import com.ld.lib_common.bean.ArticleDetailRsp
import com.ld.network.entity.ApiResponse

class ArticleDetailsModel: BaseHelpModel(){
    suspend fun getArticleDetail(id: String, uid: String): ApiResponse<ArticleDetailRsp> {
        return executeHttp {
            api.getArticleDetail(id,uid)
        }
    }
}
