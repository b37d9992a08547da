/*
 * Wraps two suspending yunPhoneApi calls in executeHttp: one fetches authorization details from a
 * caller-supplied url, the other cancels an authorization, each forwarding the caller's map
 * unchanged.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.AuthorizeDetailsRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class AuthorizeDetailsModel : BaseHomeModel(){
    suspend fun authorizeDetails(
        url: String,
        map: Map<String, String>
    ): ApiResponse<List<AuthorizeDetailsRsp>> {
        // The endpoint url comes from the caller rather than being fixed here.
        return executeHttp { yunPhoneApi().authorizeDetails(url,map) }
    }

    suspend fun cancelAuthorize(
        map: Map<String, String>
    ): ApiResponse<Any> {
        return executeHttp { yunPhoneApi().cancelAuthorize(map) }
    }
}
