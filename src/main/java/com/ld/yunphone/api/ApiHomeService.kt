/*
 * Retrofit builds the implementation of this interface. Each suspend function sends one HTTP
 * request and suspends until the body is parsed into its return type; a non-2xx status makes the
 * call throw instead of returning. Most calls send uid and token as query parameters even on POST,
 * so a request has no body unless a RequestBody or JsonArray is passed as @Body. Overloads on the
 * same path differ only in which query parameters they send, and the @Url overloads replace the
 * annotated path with the caller's. A null argument to a nullable @Query is left out of the URL.
 */
package com.ld.yunphone.api

import com.google.gson.JsonArray
import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_common.bean.CardRsp
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.ChangeDeviceRsp
import com.ld.lib_common.bean.CustomGlobal
import com.ld.lib_common.bean.ClientLayoutVisibilityResp
import com.ld.lib_common.bean.DeviceMsgDetail
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.MessageInfo
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.RemoteConfigBean
import com.ld.lib_common.bean.SaleInfo
import com.ld.lib_common.bean.UpdateRsp
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.bean.GuidePageInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The cloud-phone REST API of the home module (device list, device card, groups, batch operations,
 * main-screen data). Paths are relative to the base URL that network.DataCloneApiService reads.
 * Every call answers the {code, msg, data} envelope.
 */
interface ApiHomeService {

    // ---- device list and device card ----

    /** One page of the user's devices; the body is a DeviceRequestBean as JSON. */
    @POST("api/rest/cph/device/page-my-device")
    suspend fun requestYunPhoneList(@Body body: RequestBody?): ApiResponse<PhoneRsp>

    /** Same page at a URL the caller names (absolute or relative). */
    @POST
    suspend fun requestYunPhoneList(@Url url: String, @Body body: RequestBody?): ApiResponse<PhoneRsp>

    /**
     * Sorted overload that adds orderby to the query. cardType and orderby are nullable, so null
     * drops that parameter from the URL; groupId, size and current are always sent.
     */
    @POST("api/rest/cph/device/list")
    suspend fun getYunPhoneList(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("size") size: Int,
        @Query("current") current: Int,
        @Query("cardType") cardType: Int?,
        @Query("groupId") groupId: Int,
        @Query("orderby") orderby: String?
    ): ApiResponse<PhoneRsp>

    @POST("api/rest/cph/device/list")
    suspend fun getYunPhoneList(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("size") size: Int,
        @Query("current") current: Int,
        @Query("cardType") cardType: Int?,
        @Query("groupId") groupId: Int
    ): ApiResponse<PhoneRsp>

    /** Same list at a URL the caller names (absolute or relative). */
    @POST
    suspend fun getYunPhoneList(
        @Url url: String,
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("size") size: Int,
        @Query("current") current: Int,
        @Query("cardType") cardType: Int,
        @Query("groupId") groupId: Int
    ): ApiResponse<PhoneRsp>

    /**
     * Answers a single RecordsBean for deviceId, not a page of them.
     */
    @POST("api/rest/cph/device/info")
    suspend fun getPhoneInfo(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceId") deviceId: Int
    ): ApiResponse<PhoneRsp.RecordsBean>

    /**
     * Takes the same three parameters as getPhoneInfo at the replace path and answers one
     * RecordsBean.
     */
    @POST("api/rest/cph/device/replace")
    suspend fun getReplace(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceId") deviceId: Int
    ): ApiResponse<PhoneRsp.RecordsBean>

    /** Changes the devices (ids comma-separated) to newCardType; backup 1 keeps their data. */
    @POST("api/rest/cph/device/replace/apply")
    suspend fun requestChangeDevice(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String,
        @Query("newCardType") newCardType: Int,
        @Query("backup") backup: Int
    ): ApiResponse<ChangeDeviceRsp?>

    /** The card types devices of cardType can be changed to (with or without keeping their data). */
    @GET("api/rest/cph/device/replace/card-types")
    suspend fun getChangeDeviceCardTypeList(
        @Query("cardType") cardType: String,
        @Query("isBorrow") isBorrow: String,
        @Query("isRetainData") isRetainData: Boolean
    ): ApiResponse<List<CardTypeOrder.TypesBean>?>

    /**
     * The caller builds the whole request in the RequestBody; no uid or token query is added.
     */
    @POST("api/rest/cph/device/msg/detail")
    suspend fun getDeviceMsgDetail(@Body body: RequestBody): ApiResponse<DeviceMsgDetail>

    /** Name (alias) and note of one device. */
    @POST("api/rest/cph/device/remark")
    suspend fun setPhoneRemark(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceId") deviceId: Int,
        @Query("alias") alias: String?,
        @Query("note") note: String?
    ): ApiResponse<Any>

    /**
     * deviceIds is a List, so Retrofit repeats the parameter once per element: ids 1 and 2 give
     * deviceIds=1&deviceIds=2. restart and groupYunDevices instead take one comma-joined string.
     */
    @POST("api/rest/cph/device/batch/remark")
    suspend fun batchSetPhoneRemark(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: List<Int>,
        @Query("note") note: String?
    ): ApiResponse<Any?>

    /** deviceIds: one id or several joined by ','. */
    @POST("api/rest/cph/device/restart")
    suspend fun restart(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String
    ): ApiResponse<Any>

    /**
     * deviceIds is a single string sent as given; nothing here joins or checks it.
     */
    @POST("api/rest/cph/device/reset")
    suspend fun reset(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String
    ): ApiResponse<Any>

    /** joa: the device ids as a JSON array text. */
    @POST("api/rest/cph/device/batch/reboot")
    suspend fun batchReboot(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") joa: String
    ): ApiResponse<Any?>

    /**
     * The Kotlin parameter is named joa but the query name is deviceIds, as in batchReboot. The
     * JSON-array text is URL-encoded as a query value.
     */
    @POST("api/rest/cph/device/batch/reset")
    suspend fun batchReset(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") joa: String
    ): ApiResponse<Any?>

    /**
     * The JsonArray is the whole request body, serialized by the configured converter; no uid or
     * token query is added.
     */
    @POST("api/rest/cph/device/install")
    suspend fun getYunInstall(@Body joa: JsonArray): ApiResponse<Any>

    /**
     * Each map entry becomes one query parameter, so the caller supplies every parameter name;
     * nothing is added here.
     */
    @POST("api/rest/cph/device/lend/cancel")
    suspend fun cancelAuthorize(@QueryMap map: Map<String, String>): ApiResponse<Any>

    // ---- groups ----

    @POST("api/rest/cph/device/group/list")
    suspend fun groupList(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("includeBorrow") includeBorrow: Int,
        @Query("groupName") groupName: String?
    ): ApiResponse<List<GroupRsps.DataBean>>

    /** New group (no id). */
    @POST("api/rest/cph/device/group/save")
    suspend fun groupSave(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("groupName") groupName: String?
    ): ApiResponse<Any?>

    /** New group or rename of group id. */
    @POST("api/rest/cph/device/group/save")
    suspend fun groupSave(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("groupName") groupName: String?,
        @Query("id") id: Int
    ): ApiResponse<Any?>

    /**
     * The group goes out as groupId here, while the renaming groupSave sends it as id.
     */
    @POST("api/rest/cph/device/group/delete")
    suspend fun groupDelete(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("groupId") groupId: Int
    ): ApiResponse<Any?>

    /** Moves the devices (ids joined by ',') into the group. */
    @POST("api/rest/cph/device/group/set")
    suspend fun groupYunDevices(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("deviceIds") deviceIds: String?,
        @Query("groupId") groupId: Int
    ): ApiResponse<Any?>

    // ---- home page data ----

    @GET("api/rest/cph/sale/info")
    suspend fun getSaleInfo(): ApiResponse<SaleInfo>

    /**
     * page and type travel as strings and the channel ids as Ints, whereas getYunPP sends its
     * channel ids as nullable strings. No uid or token is sent.
     */
    @POST("api/rest/sys/card/list")
    suspend fun getCardList(
        @Query("page") page: String,
        @Query("type") type: String,
        @Query("channelId") channelId: Int,
        @Query("pchannelId") pchannelId: Int
    ): ApiResponse<List<CardRsp>>

    /**
     * Takes no parameters and sends no user identity.
     */
    @GET("api/rest/sys/guide/banner")
    suspend fun getGuideBannerList(): ApiResponse<List<CardRsp>>

    /**
     * Each GuidePageInfo carries the gameList whose names GuidePageGameAdapter shows.
     */
    @GET("api/rest/sys/guide/page")
    suspend fun getGuidePageInfoList(): ApiResponse<List<GuidePageInfo>>

    /**
     * Same path as getYunPhonePriceList with a different parameter set: category and channel ids
     * instead of group, autoRenew and the device filters. The nullable ones are dropped when null.
     */
    @POST("api/rest/cph/price/list")
    suspend fun getYunPP(
        @Query("uid") uid: String?,
        @Query("priceType") priceType: Int,
        @Query("cardType") cardType: Int,
        @Query("payType") payType: Int,
        @Query("category") category: String?,
        @Query("channelId") channelId: String?,
        @Query("pchannelId") pchannelId: String?
    ): ApiResponse<List<YunPhonePriceBean>>

    /** The price list the buy page asks for: plans (group 1) or their quantity tiers (group 2), with or without auto-renew plans. */
    @POST("api/rest/cph/price/list")
    suspend fun getYunPhonePriceList(
        @Query("uid") uid: String?,
        @Query("priceType") priceType: Int,
        @Query("cardType") cardType: Int,
        @Query("payType") payType: Int,
        @Query("group") group: Int,
        @Query("autoRenew") autoRenew: Int,
        @Query("deviceId") deviceId: String?,
        @Query("deviceType") deviceType: String?
    ): ApiResponse<List<YunPhonePriceBean>>

    /**
     * msgType is always sent, and the answer is a plain list, not a page.
     */
    @POST("api/rest/sys/msg/list")
    suspend fun getMySysMsg(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("msgType") msgType: Int
    ): ApiResponse<List<MessageInfo>>

    /**
     * Orders num units of price priceId. The data is nullable, so a successful envelope may carry
     * no payment bean.
     */
    @POST("api/rest/cph/order/buy")
    suspend fun getPhoneBuy(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("priceId") priceId: Int,
        @Query("num") num: Int
    ): ApiResponse<YunPhonePayBean?>

    /**
     * Sends only uid and token; the data may be null.
     */
    @POST("api/rest/user/invalid")
    suspend fun invalidUser(
        @Query("uid") uid: String?,
        @Query("token") token: String?
    ): ApiResponse<Any?>

    // ---- main screen (server+start's MainRoutes paths) ----

    @GET("api/rest/sys/global")
    suspend fun getGlobalData(
        @Query("channelPkgCode") channelPkgCode: String?,
        @Query("userId") userId: String?
    ): ApiResponse<GlobalData>

    @GET("api/rest/sys/version/check")
    suspend fun checkUpdate(): ApiResponse<UpdateRsp>

    @GET("api/rest/sys/client/layout-visibility")
    suspend fun getClientLayoutVisibility(): ApiResponse<ClientLayoutVisibilityResp>

    /**
     * The server time comes back as a String in data, so callers must parse it before doing
     * arithmetic with it.
     */
    @GET("api/rest/sys/time/millis")
    suspend fun getSystemTimestampMillis(): ApiResponse<String>

    /** Remote switches; the bare bean, no envelope. */
    @GET("api/rest/sys/config/remote")
    suspend fun getRemoteConfig(): RemoteConfigBean?

    @GET("api/rest/sys/global/custom")
    suspend fun getCustomGlobalData(): ApiResponse<CustomGlobal>

    @GET("api/rest/cph/device/type-config")
    suspend fun getDeviceTypeConfig(): ApiResponse<List<DeviceTypeConfigBean>>

    /**
     * The order id goes out as the query parameter id; the data may be null.
     */
    @POST("api/rest/cph/order/cancel")
    suspend fun cancelOrderId(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("id") id: String?
    ): ApiResponse<Any?>
}
