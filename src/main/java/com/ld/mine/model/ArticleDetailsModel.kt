/*
 * Loads an article's details by id and optional user id through executeHttp, without passing the
 * false flag the other models use.
 */
package com.ld.mine.model

import com.ld.lib_common.bean.ArticleDetailRsp
import com.ld.mine.model.base.BaseMineModel
import com.ld.network.entity.ApiResponse

class ArticleDetailsModel : BaseMineModel() {
    suspend fun getArticleDetail(id: String, uid: String?): ApiResponse<ArticleDetailRsp> = executeHttp {
        mineApi().getArticleDetail(id, uid)
    }
}
