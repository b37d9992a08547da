/*
 * Requests a system reinstall by passing uid, token, device ids and OS version unchanged to
 * dataCloneApi through executeHttp; any omitted argument is sent as null.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

/**
 * @描述：重装系统
 */
class ChangeSystemModel : BaseHomeModel() {

    /**
     * 重装系统
     * @param deviceIds 设备Id
     * @param osVersion 版本
     */
    suspend fun requestChangeSystem(
        uid: String? = null,
        token: String? = null,
        deviceIds: String? = null,
        osVersion: String? = null
    ): ApiResponse<Any?> {
        return executeHttp {
            dataCloneApi.requestChangeSystem(uid, token, deviceIds, osVersion)
        }
    }

}
