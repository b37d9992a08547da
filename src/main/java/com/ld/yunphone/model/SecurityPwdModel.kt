/*
 * Suspend wrappers that run apiService calls for sending a code, setting a security password and
 * fetching global data, each through the inherited executeHttp helper.
 */
package com.ld.yunphone.model

import app.account.UserManager
import com.ld.lib_common.bean.GlobalData
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class SecurityPwdModel : BaseHomeModel() {
    suspend fun sendCode(mobile: String?, type: Int): ApiResponse<Any?> {
        return executeHttp { apiService.sendCode(mobile, type) }
    }

    suspend fun setSecurityPwd(map: Map<String, String>): ApiResponse<Any?> {
        return executeHttp { apiService.setSecurityPwd(map) }
    }

    /**
     * Unlike the other two calls, this one passes false to executeHttp and sends a fixed channel
     * code with the current user's id.
     */
    suspend fun getGlobalData(): ApiResponse<GlobalData?> = executeHttp(false) {
        apiService.getGlobalData(
            channelPkgCode = "CPH",
            userId = UserManager.getInstance().getUserId()
        )
    }
}
