/*
 * Sends one request that applies the same note to a list of device ids, passing the caller's uid
 * and token unchanged to the api call inside executeHttp.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class DeviceManageModel : BaseHomeModel() {

    suspend fun batchSetPhoneRemark(
        uid: String?,
        token: String?,
        deviceIds: List<Int>,
        note: String?,
    ): ApiResponse<Any?> {
        return executeHttp {
            val api = api()
            api.batchSetPhoneRemark(uid, token, deviceIds, note)
        }
    }
}
