package com.ld.yunphone.model

import com.ld.lib_common.bean.RechargeRsp
import com.ld.yunphone.api.ApiHomeService
import com.ld.network.entity.ApiResponse
import network.DataCloneApiService
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Cloud-phone API paths of the order-record and device-change pages, kept apart from
 * ApiHomeService. Their models call them on `api` / `dataCloneApi` through the extension functions
 * below, which hand each call to this interface on the same base URL.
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

    /** Cancels an unpaid order of the user. */
    @POST("api/rest/cph/order/cancel")
    suspend fun cancelPayOrder(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("id") id: String
    ): ApiResponse<Any>
}

internal fun recordApi(): RecordApiService = DataCloneApiService.instance.getService(RecordApiService::class.java)

suspend fun ApiHomeService.getConsumeRecords(uid: String?, token: String?, page: Int, size: Int): ApiResponse<RechargeRsp?> =
    recordApi().getOrders(uid, token, null, null, page, size)

suspend fun ApiHomeService.cancelPayOrder(uid: String?, token: String?, id: String): ApiResponse<Any> =
    recordApi().cancelPayOrder(uid, token, id)
