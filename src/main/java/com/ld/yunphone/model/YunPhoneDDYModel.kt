/*
 * Four suspend methods, each forwarding its arguments unchanged to api() inside executeHttp and
 * returning that call's ApiResponse, so callers must run them from a coroutine.
 */
package com.ld.yunphone.model

import com.google.gson.JsonArray
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.base.BaseRepository
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class YunPhoneDDYModel : BaseHomeModel() {

    /**
     * 获取列表
     */
    suspend fun getYunPhoneList(
        uid: String?,
        token: String?,
        size: Int,
        current: Int,
        cardType: Int?,
        groupId: Int
    ): ApiResponse<PhoneRsp> {
        // Nullable uid, token and cardType are passed through without checks.
        return executeHttp { api().getYunPhoneList(uid, token, size, current, cardType, groupId) }
    }
    /**
     * 获取详情
     */
    suspend fun getPhoneInfo(
        uid: String?,
        token: String?,
        deviceId: Int
    ): ApiResponse<PhoneRsp.RecordsBean> {
        return executeHttp { api().getPhoneInfo(uid, token, deviceId) }
    }
    /**
     * The JsonArray is sent exactly as the caller built it.
     */
    suspend fun getYunInstall(joa: JsonArray): ApiResponse<Any> {
        return executeHttp { api().getYunInstall(joa) }
    }

    suspend fun restart(uid: String?, token: String?, deviceIds: String): ApiResponse<Any> {
        // deviceIds is forwarded as one String, unparsed.
        return executeHttp { api().restart(uid, token, deviceIds) }
    }
}
