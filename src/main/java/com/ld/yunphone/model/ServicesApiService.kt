/*
 * Declares the backend calls for trade-password setup and for device backup and clone records, and
 * reaches them from ApiHomeService. Each extension function at the bottom fetches a
 * ServicesApiService from DataCloneApiService.instance and forwards its arguments to the matching
 * interface method unchanged. Callers must build the RequestBody for create, rename and clone
 * themselves.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.api.ApiHomeService
import com.ld.yunphone.bean.BackupDataList
import com.ld.yunphone.bean.CloneRecordList
import com.ld.yunphone.bean.DeviceCloneBean
import network.DataCloneApiService
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Cloud-phone API paths of the security password and data clone pages (the services part), kept apart from ApiHomeService
 * like MoneyApiService: the models call them on their `api` through the extension functions below.
 */
interface ServicesApiService {

    /** The SMS code to the account's phone (type 4: trade password). */
    @POST("api/account/sms/send")
    suspend fun sendCode(@Query("mobile") mobile: String?, @Query("type") type: Int): ApiResponse<Any?>

    /** Sets or changes the trade (security) password: uid, token, pwd2nd, smsCode. */
    @POST("api/rest/cph/user/pwd2nd/set")
    suspend fun setSecurityPwd(@QueryMap map: Map<String, String>): ApiResponse<Any?>

    /**
     * The caller supplies the whole request body, including its content type; Retrofit posts a
     * RequestBody as it is, without a converter.
     */
    @POST("api/rest/cph/backup/create")
    suspend fun createBackupData(@Body body: RequestBody): ApiResponse<Any?>

    @POST("api/rest/cph/backup/delete")
    suspend fun deleteBackupData(@Query("backupId") backupId: Int): ApiResponse<Any?>

    @POST("api/rest/cph/backup/rename")
    suspend fun renameBackupData(@Body body: RequestBody): ApiResponse<Any?>

    /**
     * Paged query: current and size go out as query parameters, and a null data field is allowed
     * in the response.
     */
    @GET("api/rest/cph/backup/page")
    suspend fun queryBackupDataList(@Query("current") current: Int, @Query("size") size: Int): ApiResponse<BackupDataList?>

    /**
     * Answers with a list of DeviceCloneBean, or null.
     */
    @POST("api/rest/cph/backup/clone")
    suspend fun deviceClone(@Body body: RequestBody): ApiResponse<List<DeviceCloneBean>?>

    @GET("api/rest/cph/clone/page")
    suspend fun queryDeviceCloneList(@Query("current") current: Int, @Query("size") size: Int): ApiResponse<CloneRecordList?>

    @POST("api/rest/cph/clone/delete")
    suspend fun deleteDeviceCloneRecord(@Query("id") id: Int): ApiResponse<Any?>
}

/**
 * getService runs again on every extension call, so whether one instance is reused depends on
 * DataCloneApiService.
 */
internal fun servicesApi(): ServicesApiService = DataCloneApiService.instance.getService(ServicesApiService::class.java)

/**
 * These forwarders have no declared return type, so each one takes the ApiResponse type of the
 * interface method it calls.
 */
suspend fun ApiHomeService.createBackupData(body: RequestBody) = servicesApi().createBackupData(body)

suspend fun ApiHomeService.deleteBackupData(backupId: Int) = servicesApi().deleteBackupData(backupId)

suspend fun ApiHomeService.renameBackupData(body: RequestBody) = servicesApi().renameBackupData(body)

suspend fun ApiHomeService.queryBackupDataList(current: Int, size: Int) = servicesApi().queryBackupDataList(current, size)

suspend fun ApiHomeService.deviceClone(body: RequestBody) = servicesApi().deviceClone(body)

suspend fun ApiHomeService.queryDeviceCloneList(current: Int, size: Int) = servicesApi().queryDeviceCloneList(current, size)

suspend fun ApiHomeService.deleteDeviceCloneRecord(id: Int) = servicesApi().deleteDeviceCloneRecord(id)

/**
 * The type code is sent to the server without being checked.
 */
suspend fun ApiHomeService.sendCode(mobile: String?, type: Int) = servicesApi().sendCode(mobile, type)

suspend fun ApiHomeService.setSecurityPwd(map: Map<String, String>) = servicesApi().setSecurityPwd(map)
