/*
 * Wraps two activation code calls to the mine API, each run through executeHttp with false passed.
 * Checking a code returns its details, and confirming it returns an untyped result.
 */
package com.ld.mine.model

import com.ld.mine.bean.CheckActiveCodeInfo
import com.ld.mine.model.base.BaseMineModel
import com.ld.network.entity.ApiResponse

class ActiveCodeModel : BaseMineModel() {

    suspend fun checkActiveCode(
        uid: String?, token: String?, activeCode: String?, deviceId: Int?
    ): ApiResponse<CheckActiveCodeInfo?> = executeHttp(false) {
        mineApi().checkActiveCode(uid, token, activeCode, deviceId)
    }

    suspend fun confirmActiveCode(
        uid: String?, token: String?, activeCode: String?, deviceId: Int?
    ): ApiResponse<Any?> = executeHttp(false) {
        mineApi().confirmActiveCode(uid, token, activeCode, deviceId)
    }


}
