package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.api.ApiHomeService
import com.ld.yunphone.bean.TransferHistoryBean
import com.ld.yunphone.bean.TransferVerifyStatusInfo
import network.DataCloneApiService
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Cloud-phone API paths of the buy/renew, coupon, transfer, security and clone pages (the
 * money+services part), kept apart from ApiHomeService. The models call them on their `api`
 * (an ApiHomeService) through the extension functions below, which hand each call to this
 * interface on the same base URL.
 */
interface MoneyApiService {

    @GET("api/rest/cph/transfer/verify/status")
    suspend fun getTransferVerifyStatus(@Query("verifyTaskId") verifyTaskId: String): ApiResponse<TransferVerifyStatusInfo?>

    @GET("api/rest/cph/transfer/history")
    suspend fun transferHistory(
        @QueryMap map: Map<String, String>,
        @Query("onlyOut") onlyOut: Boolean
    ): ApiResponse<TransferHistoryBean>
}

internal fun moneyApi(): MoneyApiService = DataCloneApiService.instance.getService(MoneyApiService::class.java)

suspend fun ApiHomeService.getTransferVerifyStatus(verifyTaskId: String): ApiResponse<TransferVerifyStatusInfo?> =
    moneyApi().getTransferVerifyStatus(verifyTaskId)

suspend fun ApiHomeService.transferHistory(map: Map<String, String>, onlyOut: Boolean): ApiResponse<TransferHistoryBean> =
    moneyApi().transferHistory(map, onlyOut)
