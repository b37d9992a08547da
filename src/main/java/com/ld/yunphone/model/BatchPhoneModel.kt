/*
 * Suspending wrappers that forward batch reboot and reset requests to api(), each returning the
 * ApiResponse built by executeHttp.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

/**
 * 批量操作相关逻辑
 */
class BatchPhoneModel : BaseHomeModel() {

    /**
     * 批量重启
     */
    suspend fun batchReboot(
        uid: String?,
        token: String?,
        joa: String
    ): ApiResponse<Any?> = executeHttp {
        // Nullable uid and token pass through unchanged.
        api().batchReboot(uid, token, joa)
    }

    /**
     * 批量重置
     */
    suspend fun batchReset(
        uid: String?,
        token: String?,
        joa: String
    ): ApiResponse<Any?> = executeHttp {
        // Same as batchReboot, but it calls a different endpoint.
        api().batchReset(uid, token, joa)
    }
}
