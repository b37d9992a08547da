package app.account

import com.ld.network.entity.ApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The account server calls UserManager makes (sign-in, refresh, sign-out).
 */
interface AccountService {

    /**
     * loginmode: "username" (username + password), "phone" (phone + auth = SMS code), "auto" (uid + auth = token).
     * A sign-in names the phone it is made on (deviceId, deviceBrand, deviceModel): the account's trusted devices.
     */
    @FormUrlEncoded
    @POST("api/account/login")
    fun login(
        @Field("loginmode") loginMode: String,
        @Field("username") userName: String?,
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("uid") uid: String?,
        @Field("auth") auth: String?,
        @Field("deviceId") deviceId: String?,
        @Field("deviceBrand") deviceBrand: String?,
        @Field("deviceModel") deviceModel: String?,
    ): Call<ApiResponse<UserSession>>

    /**
     * QQ / WeChat sign-in (loginmode "qq" / "wx"): the third-party identity (openid) signs in to the account of the
     * phone it binds, with the SMS code sent to it (auth).
     */
    @FormUrlEncoded
    @POST("api/account/login")
    fun loginByThird(
        @Field("loginmode") loginMode: String?,
        @Field("openid") openId: String?,
        @Field("phone") phone: String?,
        @Field("auth") auth: String?,
        @Field("deviceId") deviceId: String?,
        @Field("deviceBrand") deviceBrand: String?,
        @Field("deviceModel") deviceModel: String?,
    ): Call<ApiResponse<UserSession>>

    @FormUrlEncoded
    @POST("api/account/logout")
    fun logout(@Field("uid") uid: String?, @Field("token") token: String?): Call<ApiResponse<Any>>
}
