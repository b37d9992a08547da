/*
 * Declares the mine module's suspend Retrofit endpoints: push switches, per-app cloud-message
 * configs and their sync frequency, the message list, activation codes, the welfare exchange and
 * help articles. Each call suspends until the server answers. Most answers come back wrapped in
 * ApiResponse, which the models unwrap. exchangeWelfare is the exception: it returns its bean
 * directly and takes its full address from the caller.
 */
package com.ld.mine.api

import com.ld.lib_common.bean.ArticleDetailRsp
import com.ld.lib_common.bean.MessageInfo
import com.ld.mine.bean.ActiveRecordBean
import com.ld.mine.bean.ArticleItemBean
import com.ld.mine.bean.CheckActiveCodeInfo
import com.ld.mine.bean.ExchangeWelfareBean
import com.ld.mine.bean.PushAppMessageConfigBean
import com.ld.mine.bean.PushAppMessageConfigRequest
import com.ld.mine.bean.PushAppMessageFrequencyBean
import com.ld.mine.bean.PushAppMessageFrequencyRequest
import com.ld.mine.bean.PushSettingBean
import com.ld.mine.bean.PushSettingUpdateRequest
import com.ld.network.entity.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The mine module's Retrofit service (the suspend form of mine.api.MineApi, whose metadata names this class).
 */
interface ApiMineService {

    /**
     * The request object is written as the body by Retrofit's converter, and the answer's data is
     * ignored.
     */
    @POST("api/rest/sys/msg/push-settings/update")
    suspend fun updatePushSetting(@Body request: PushSettingUpdateRequest): ApiResponse<Any?>

    /**
     * The data may be null rather than an empty list, so callers must handle both.
     */
    @GET("api/rest/sys/msg/push-settings/list")
    suspend fun getPushSettings(@Query("switchVersion") switchVersion: String): ApiResponse<List<PushSettingBean>?>

    @POST("api/rest/sys/msg/push-app-message-configs/add")
    suspend fun addPushAppMessageConfigs(@Body request: PushAppMessageConfigRequest): ApiResponse<Int?>

    @POST("api/rest/sys/msg/push-app-message-configs/frequency/update")
    suspend fun updatePushAppMessageFrequency(@Body request: PushAppMessageFrequencyRequest): ApiResponse<Any?>

    /**
     * This is a POST, but every parameter goes in the query string and no body is sent.
     */
    @POST("api/rest/sys/msg/list")
    suspend fun getMsgList(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("msgType") msgType: Int,
    ): ApiResponse<List<MessageInfo>?>

    /**
     * Check and confirm take the same four query parameters; Retrofit drops a parameter whose
     * value is null, so a null deviceId is simply not sent.
     */
    @POST("api/rest/active-code/check")
    suspend fun checkActiveCode(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("activeCode") activeCode: String?,
        @Query("deviceId") deviceId: Int?,
    ): ApiResponse<CheckActiveCodeInfo?>

    @FormUrlEncoded
    @POST
    suspend fun exchangeWelfare(
        @Url url: String,
        @Field("redemptionCode") redemptionCode: String?,
        @Field("uid") uid: String?,
        @Field("timestamp") timestamp: String?,
        @Field("sign") sign: String?,
    ): ExchangeWelfareBean

    @POST("api/rest/content/article")
    suspend fun getArticleDetail(@Query("id") id: String, @Query("uid") uid: String?): ApiResponse<ArticleDetailRsp>

    /**
     * All device ids travel in this one string parameter.
     */
    @GET("api/rest/sys/msg/push-app-message-configs/list")
    suspend fun getPushAppMessageConfigs(@Query("deviceIds") deviceIds: String?): ApiResponse<PushAppMessageConfigBean?>

    /**
     * Each map entry becomes its own query parameter.
     */
    @POST("api/rest/content/article/list")
    suspend fun requestArticleList(@QueryMap map: Map<String, String>): ApiResponse<ArticleItemBean>

    @GET("api/rest/sys/msg/push-app-message-configs/frequency/list")
    suspend fun getPushAppMessageFrequency(): ApiResponse<PushAppMessageFrequencyBean?>

    /**
     * The caller builds the raw body, including its media type.
     */
    @POST("api/active-code/page-history")
    suspend fun getActiveRecords(@Body requestBody: RequestBody): ApiResponse<ActiveRecordBean?>

    @POST("api/rest/active-code/confirm")
    suspend fun confirmActiveCode(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("activeCode") activeCode: String?,
        @Query("deviceId") deviceId: Int?,
    ): ApiResponse<Any?>
}
