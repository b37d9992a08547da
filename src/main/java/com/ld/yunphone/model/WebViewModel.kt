/*
 * Offers two suspending requests, each made through the lazily created ApiHomeService and wrapped
 * by executeHttp into an ApiResponse.
 */
package com.ld.yunphone.model

import com.ld.lib_base.ui.BaseModel
import com.ld.lib_common.bean.NetworkDetectionFilterAdRsp
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.api.ApiHomeService
import network.DataCloneApiService

class WebViewModel : BaseModel() {
    /**
     * Built from the shared DataCloneApiService instance on first access, then reused for every
     * later request.
     */
    val mService: ApiHomeService by lazy {
        DataCloneApiService.instance.getService(ApiHomeService::class.java)
    }

    suspend fun netWorkDetectionFilterAd(): ApiResponse<NetworkDetectionFilterAdRsp> {
        return executeHttp { mService.netWorkDetectionFilterAd() }
    }

    suspend fun getPhoneBuy(
        uid: String?,
        token: String?,
        priceId: Int,
        num: Int,
    ): ApiResponse<YunPhonePayBean?> {
        // Nullable uid and token are passed on unchanged.
        return executeHttp { mService.getPhoneBuy(uid, token, priceId, num) }
    }
}
