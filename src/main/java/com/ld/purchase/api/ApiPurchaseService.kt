package com.ld.purchase.api

import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.network.entity.ApiResponse
import com.ld.purchase.bean.SearchBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The cloud-phone API paths of the purchase tab: plans grouped by card type, a card type's
 * price list, placing a buy or renew order (left unpaid until the pay screen pays it) and the
 * iOS permission search.
 */
interface ApiPurchaseService {

    @POST("api/rest/cph/price/group")
    suspend fun getPriceOrderGroup(@Body body: RequestBody): ApiResponse<List<CardTypeOrder>>

    @GET("api/rest/cph/price/list")
    suspend fun getPhonePriceList(
        @Query("uid") uid: String?,
        @Query("priceType") priceType: Int,
        @Query("cardType") cardType: Int,
        @Query("payType") payType: Int,
        @Query("group") group: Int,
        @Query("autoRenew") autoRenew: Int
    ): ApiResponse<List<YunPhonePriceBean>>

    @FormUrlEncoded
    @POST("api/rest/cph/order/buy")
    suspend fun buyPhone(
        @Field("uid") uid: String?,
        @Field("token") token: String?,
        @Field("priceId") priceId: Int,
        @Field("num") num: Int
    ): ApiResponse<YunPhonePayBean>

    @FormUrlEncoded
    @POST("api/rest/cph/order/renew")
    suspend fun renewPhoneOrder(
        @Field("uid") uid: String?,
        @Field("token") token: String?,
        @Field("priceId") priceId: String?,
        @Field("deviceIds") deviceIds: String
    ): ApiResponse<YunPhonePayBean>

    @GET("api/rest/cph/ios/permission/search")
    suspend fun searchIOSPermission(@Query("packageName") packageName: String): ApiResponse<List<SearchBean>>
}
