/*
 * Runs apiService.getIpAddress with a fixed endpoint URL through the inherited executeHttp helper
 * and returns its ApiResponse.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.IpAddressBean

class SelfDiagnosisModel : BaseHomeModel() {
    private val ipBaseUrl = "https://api.example/api/rest/sys/ip/region"

    /**
     * 获取当前网络ip归属地
     */
    suspend fun getIpAddress(): ApiResponse<IpAddressBean> {
        // No flag is passed here, so executeHttp runs with its default settings.
        return executeHttp {
            apiService.getIpAddress(ipBaseUrl)
        }
    }
}
