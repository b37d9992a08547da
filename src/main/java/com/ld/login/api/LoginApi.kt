/*
 * Declares the account server's Retrofit endpoints as suspend POST calls. The two without
 * parameters return remote config and update info. The rest send form-encoded fields and return
 * ApiResponse wrappers.
 */
package com.ld.login.api

import com.ld.lib_common.bean.RemoteConfigBean
import com.ld.lib_common.bean.UpdateRsp
import com.ld.network.entity.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The account server calls of the login module (paths of the stand-in's AccountRoutes/MainRoutes). */
interface LoginApi {
    /**
     * Returns the bean itself rather than an ApiResponse, and its type allows null.
     */
    @POST("api/rest/sys/config/remote")
    suspend fun getRemoteConfig(): RemoteConfigBean?

    @POST("api/rest/sys/version/check")
    suspend fun checkUpdate(): ApiResponse<UpdateRsp?>

    @FormUrlEncoded
    @POST("api/account/delete")
    suspend fun invalidUser(@Field("uid") uid: String?, @Field("token") token: String?): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/account/sms/send")
    suspend fun sendCode(@Field("phone") phone: String?, @Field("type") type: Int): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/account/sms/verify")
    suspend fun verifyCode(@Field("phone") phone: String?, @Field("code") code: String?, @Field("type") type: Int): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/account/register")
    suspend fun register(@Field("phone") phone: String?, @Field("code") code: String?, @Field("password") password: String?): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/account/password/reset")
    suspend fun resetPassword(@Field("phone") phone: String?, @Field("code") code: String?, @Field("password") password: String?): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/account/bind-phone")
    suspend fun bindPhone(@Field("token") token: String?, @Field("phone") phone: String?, @Field("code") code: String?): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/account/nickname")
    suspend fun updateNickName(@Field("token") token: String?, @Field("nickName") nickName: String?): ApiResponse<Any?>
}
