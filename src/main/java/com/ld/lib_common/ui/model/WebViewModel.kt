/*
 * Runs the web view screen's network request. It lazily gets an ApiWebViewService from NetApi and
 * wraps its netWorkDetectionFilterAd call in the base class's executeHttp, returning an
 * ApiResponse.
 */
package com.ld.lib_common.ui.model

import com.ld.lib_base.ui.BaseModel
import com.ld.lib_common.bean.NetworkDetectionFilterAdRsp
import com.ld.lib_common.ui.api.ApiWebViewService
import com.ld.network.entity.ApiResponse
import network.NetApi

class WebViewModel : BaseModel() {

    val mService: ApiWebViewService by lazy {
        NetApi.instance().getService(
            ApiWebViewService::class.java
        )
    }

    suspend fun netWorkDetectionFilterAd(): ApiResponse<NetworkDetectionFilterAdRsp> {
        return executeHttp { mService.netWorkDetectionFilterAd() }
    }
}
