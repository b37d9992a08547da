/*
 * Exposes only getYunPan, the same executeHttp-wrapped call that UploadAppModel also makes.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.YunPanBean

class UploadFileModel : BaseHomeModel() {

    suspend fun getYunPan(uid: String, token: String): ApiResponse<YunPanBean> =
        executeHttp { api.getYunPan(uid, token) }

}
