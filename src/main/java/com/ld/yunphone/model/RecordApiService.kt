package com.ld.yunphone.model

import com.ld.lib_common.bean.RechargeRsp
import com.ld.yunphone.api.ApiHomeService
import com.ld.network.entity.ApiResponse
import network.DataCloneApiService
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Cloud-phone API path of the order-record page's list, kept apart from
 * ApiHomeService. Its model calls it on `api` through the extension function below, which hands
 * the call to this interface on the same base URL.
 */
interface RecordApiService {

    /** A page of the user's orders, newest first; type (1 buy/renew, 2 device change) and status (0 unpaid, 1 paid, 2 cancelled) filter when given. */
    @POST("api/rest/cph/order/list")
    suspend fun getOrders(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("type") type: Int?,
        @Query("status") status: Int?,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiResponse<RechargeRsp?>
}

internal fun recordApi(): RecordApiService = DataCloneApiService.instance.getService(RecordApiService::class.java)

suspend fun ApiHomeService.getConsumeRecords(uid: String?, token: String?, page: Int, size: Int): ApiResponse<RechargeRsp?> =
    recordApi().getOrders(uid, token, null, null, page, size)

/** The cancel of an unpaid order is ApiHomeService's own cancelOrderId (the main screen's cancel). */
@Suppress("UNCHECKED_CAST")
suspend fun ApiHomeService.cancelPayOrder(uid: String?, token: String?, id: String): ApiResponse<Any> =
    cancelOrderId(uid, token, id) as ApiResponse<Any>
