/*
 * Fetches a user's free device-change records, paid change records and paid change logs by
 * wrapping a dataCloneApi call in the inherited executeHttp for each. Free records send their
 * paging values as a JSON body, while the paid calls pass uid, token and paging as separate
 * arguments.
 */
package com.ld.yunphone.model

import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_common.bean.RechargeRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.FreeChangeRecordPage
import com.ld.yunphone.bean.PaidChangeDetailPage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ChangeDeviceRecordModel : BaseHomeModel() {

    /**
     * 免费换机记录
     */
    suspend fun getFreeChangeRecords(
        current: Int,
        size: Int,
    ):
            ApiResponse<FreeChangeRecordPage?> {
        // mapOf keeps insertion order, so current=1 and size=20 serialize as
        // {"current":1,"size":20}.
        val bodyStr = GsonUtils.toJson(mapOf("current" to current, "size" to size))

        val requestBody: RequestBody =
            bodyStr.toRequestBody("application/json".toMediaTypeOrNull())
        return executeHttp { dataCloneApi.getFreeChangeRecords(requestBody) }
    }


    /**
     * 付费换机记录
     */
    suspend fun getPaidChangeRecords(
        uid: String?,
        token: String?,
        current: Int,
        size: Int,
    ): ApiResponse<RechargeRsp?> {
        return executeHttp {
            dataCloneApi.getPaidChangeRecords(uid, token, 2, 1, current, size)
        }
    }

    /**
     * 付费换机日志
     */
    suspend fun getPaidChangeDetails(
        uid: String?, token: String?, orderId: String, current: Int
    ): ApiResponse<PaidChangeDetailPage?> {
        return executeHttp {
            // Only the page number is sent here; unlike the other calls, no page size is given.
            dataCloneApi.getPaidChangeDetails(uid, token, orderId, current)
        }
    }


}
