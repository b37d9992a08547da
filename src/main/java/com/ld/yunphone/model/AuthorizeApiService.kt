package com.ld.yunphone.model

import com.ld.lib_common.bean.AuthorizeDetailsRsp
import com.ld.lib_common.bean.AuthorizeRecord
import com.ld.lib_common.bean.AuthorizeResult
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.api.ApiHomeService
import network.DataCloneApiService
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Cloud-phone API paths of the authorize (lend a device to a friend) pages, kept apart from
 * ApiHomeService. The authorize models call them on their `api` (an ApiHomeService) through the
 * extension functions below, which hand each call to this interface on the same base URL.
 */
interface AuthorizeApiService {

    /** Lends the devices (ids joined by ',') to the borrower's account for some hours. */
    @POST("api/rest/cph/device/lend")
    suspend fun lendDevice(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String,
        @Query("borrower") borrower: String,
        @Query("hours") hours: String,
        @Query("canReplace") canReplace: Int,
        @Query("canReset") canReset: Int
    ): ApiResponse<AuthorizeResult?>

    /** The lent devices at the URL the caller names (lend list or borrow list). */
    @POST
    suspend fun authorizeDetails(@Url url: String, @QueryMap map: Map<String, String>): ApiResponse<List<AuthorizeDetailsRsp>>

    /** The authorize history at the URL the caller names, newest first when desc. */
    @POST
    suspend fun authorizeRecord(
        @Url url: String,
        @QueryMap map: Map<String, String>,
        @Query("desc") desc: Boolean
    ): ApiResponse<AuthorizeRecord>

    @POST("api/rest/cph/device/lend/add-time")
    suspend fun authorizeAddTime(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String?,
        @Query("hours") hours: Int
    ): ApiResponse<Any?>

    @POST("api/rest/cph/device/lend/policy")
    suspend fun changeAuthorizeReplacePolicy(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String?,
        @Query("canReplace") canReplace: Int,
        @Query("canReset") canReset: Int
    ): ApiResponse<Any?>
}

internal fun authorizeApi(): AuthorizeApiService = DataCloneApiService.instance.getService(AuthorizeApiService::class.java)

suspend fun ApiHomeService.lendDevice(
    uid: String?, token: String?, deviceIds: String, borrower: String, hours: String, canReplace: Int, canReset: Int
): ApiResponse<AuthorizeResult?> = authorizeApi().lendDevice(uid, token, deviceIds, borrower, hours, canReplace, canReset)

suspend fun ApiHomeService.authorizeDetails(url: String, map: Map<String, String>): ApiResponse<List<AuthorizeDetailsRsp>> =
    authorizeApi().authorizeDetails(url, map)

suspend fun ApiHomeService.authorizeRecord(url: String, map: Map<String, String>, desc: Boolean): ApiResponse<AuthorizeRecord> =
    authorizeApi().authorizeRecord(url, map, desc)

suspend fun ApiHomeService.authorizeAddTime(uid: String?, token: String?, deviceIds: String?, hours: Int): ApiResponse<Any?> =
    authorizeApi().authorizeAddTime(uid, token, deviceIds, hours)

suspend fun ApiHomeService.changeAuthorizeReplacePolicy(
    uid: String?, token: String?, deviceIds: String?, canReplace: Int, canReset: Int
): ApiResponse<Any?> = authorizeApi().changeAuthorizeReplacePolicy(uid, token, deviceIds, canReplace, canReset)
