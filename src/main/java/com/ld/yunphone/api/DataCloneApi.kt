/*
 * Declares Retrofit suspend calls, each a POST or GET to a path resolved against the base URL of
 * the service that builds it. Arguments travel as query parameters, except installApp, which sends
 * a ready request body, and saveMode, which sends a whole map. Every reply is decoded into the
 * ApiResponse envelope with a per-call data type, so callers read the code and data from that
 * wrapper.
 */
package com.ld.yunphone.api

import com.google.gson.JsonElement
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.GroupRsps
import com.ld.network.entity.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The part of the cloud-phone API the models reach through dataCloneApi: operations started from
 * the streaming screen, the group picker and device transfer. Same host and envelope as
 * ApiHomeService (Retrofit interfaces can't extend one another, so the shared paths repeat).
 */
interface DataCloneApi {

    /**
     * deviceIds is a single string, so several devices must be joined by the caller; Retrofit
     * leaves out a query parameter whose value is null, as uid and token may be.
     */
    @POST("api/rest/cph/device/restart")
    suspend fun restart(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String
    ): ApiResponse<Any?>

    /**
     * Each map entry becomes one query parameter, so the caller picks both names and values.
     */
    @POST("api/rest/cph/device/mode/save")
    suspend fun saveMode(@QueryMap map: Map<String, String>): ApiResponse<Any?>

    /**
     * The only call here whose envelope carries a list of strings as its data.
     */
    @POST("api/rest/cph/device/ip-service")
    suspend fun startIPService(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("command") command: String,
        @Query("content") content: String,
        @Query("deviceIds") deviceIds: String
    ): ApiResponse<List<String>>

    /**
     * The body is sent unchanged, with the media type the caller gave the RequestBody.
     */
    @POST("api/rest/cph/device/install")
    suspend fun installApp(@Body body: RequestBody): ApiResponse<Any?>

    /**
     * includeBorrow is an Int flag and groupName may be null, in which case Retrofit omits it.
     */
    @POST("api/rest/cph/device/group/list")
    suspend fun getGroupList(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("includeBorrow") includeBorrow: Int,
        @Query("groupName") groupName: String?
    ): ApiResponse<List<GroupRsps.DataBean>>

    @POST("api/rest/cph/device/group/save")
    suspend fun saveGroup(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("groupName") groupName: String?
    ): ApiResponse<Any?>

    @POST("api/rest/cph/device/group/set")
    suspend fun groupYunDevices(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String?,
        @Query("groupId") groupId: Int
    ): ApiResponse<Any?>

    /**
     * The data comes back as a raw JsonElement, so the caller decides how to read it.
     */
    @POST("api/rest/cph/device/transfer")
    suspend fun transferDevice(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String,
        @Query("buyer") buyer: String,
        @Query("pwd2nd") pwd2nd: String,
        @Query("type") type: Int
    ): ApiResponse<JsonElement?>

    /**
     * The only GET here; both parameters are dropped from the URL when null.
     */
    @GET("api/rest/sys/global")
    suspend fun getGlobalData(
        @Query("channelPkgCode") channelPkgCode: String?,
        @Query("userId") userId: String?
    ): ApiResponse<GlobalData?>
}
