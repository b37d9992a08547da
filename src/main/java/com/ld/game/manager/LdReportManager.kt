/*
 * Sends ad-attribution and analytics events, mostly through LdAnalyticsSdkMgr. A cached ad list,
 * its fetch time and a fetching flag decide whether onAdGamePvUa reuses the cache or fetches again
 * through getAdList before reporting matching entries. The two requestAdEventReport variants read
 * the same cache and send nothing until it has been loaded. The generic report paths pass through
 * reportParam, which adds common fields and resolves the sub-channel with getSunChannelId.
 */
package com.ld.game.manager

import android.os.Build
import android.webkit.WebSettings
import com.bytedance.ads.convert.hume.readapk.HumeSDK
import com.brinonex.ld.net.ext.catchError
import com.brinonex.ld.net.ext.request
import com.brinonex.ld.net.ext.response
import com.kwai.monitor.payload.TurboHelper
import com.ld.analytics.sdk.LdAnalyticsSdkMgr
import com.ld.commonlib.utils.DeviceInfo
import com.ld.commonlib.utils.DeviceUtils
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.game.entry.AppAdBean
import com.ld.game.network.GameApiManager
import com.ld.game.network.GameApiManager2
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.ChannelUtils
import com.ld.phonestore.network.api.ResultDataCallback
import com.ld.sdk.account.AccountApiImpl
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import org.json.JSONException
import org.json.JSONObject

object LdReportManager {

    /**
     * Cache lifetime of 300,000 ms (five minutes), measured from the last non-empty fetch.
     */
    private const val TIME_INTERVAL: Int = 5 * 60 * 1000
    /**
     * Set only when a fetch returns a non-empty list; 0 until then, so the first onAdGamePvUa call
     * always fetches.
     */
    private var time = 0L
    /**
     * Set by onAdGamePvUa before it fetches and cleared when any fetch answers, even with an empty
     * list.
     */
    private var isFetching = false
    const val TAG ="LdReportManager"
    const val AD_REGISTER = "ad_register"
    const val AD_LOGIN = "ad_login"
    const val AD_RECHARGE = "ad_recharge"
    const val AD_ACTIVE = "ad_active"
    const val AD_LDQ_USER_CLICK = "ldq_user_click"
    const val BesSpeakDisplay = "display_appointment_push"
    const val BesSpeakDisplay2 ="display_reservation_push"
    const val BesSpeakClick = "click_reservation_push"
    /**
     * Null until the first non-empty response; empty responses never overwrite it.
     */
    private var mAppAdBeanList: List<AppAdBean>? = null

    fun getAdList(callback: ResultDataCallback<List<AppAdBean>>?){
        // The cache is returned only when there is a callback to receive it and no fetch has been
        // requested; otherwise a network fetch is made, which refreshes the cache.
        if(!mAppAdBeanList.isNullOrEmpty() && callback!=null && !isFetching){
            callback?.callback(mAppAdBeanList)
            return
        }
        // The callback fires only for a non-empty list, so after an empty response the caller's
        // callback is never invoked.
        GameApiManager.getInstance().getAdList { list ->
            isFetching = false
            if(!list.isNullOrEmpty()){
                time = System.currentTimeMillis()
                mAppAdBeanList = list
                callback?.callback(list)
            }
        }
    }

    fun onAdGamePvUa(event: String?,packageName: String?,gameId: String?,installUrl:String?=null){
        // && binds tighter than ||, so this means (fresh non-empty cache) or a fetch in progress.
        // With a fetch at 1,000,000 ms, a call at 1,250,000 uses the cache and one at 1,400,000
        // fetches again. During a fetch the current cache is used, and a null cache reports
        // nothing.
        if((!mAppAdBeanList.isNullOrEmpty()) && (System.currentTimeMillis() <=  time + TIME_INTERVAL) || isFetching){
            uploadAdGamePvUa(mAppAdBeanList,event,packageName,gameId,installUrl)
        }else{
            isFetching=true
            // isFetching is already true, so getAdList skips its cache branch and goes to the
            // network; the callback reads mAppAdBeanList, which was just replaced.
            getAdList{
                 uploadAdGamePvUa(mAppAdBeanList,event,packageName,gameId,installUrl)
            }
        }
    }

    private fun uploadAdGamePvUa(list: List<AppAdBean>?,event: String?,packageName: String?,gameId: String?,installUrl: String? = null){
        // An exception stops the remaining entries and is swallowed.
        try {
            list?.forEach {
                // Every entry with this package name is handled, so duplicates report the event
                // more than once.
                if (it.packagename == packageName) {
                    val json = JSONObject()
                    json.put("package_name", packageName)
                    json.put("game_id", gameId)
                    // Entries without reportMiddlePlatform send nothing.
                    if (it.reportMiddlePlatform) {
                        json.put("offer_id", it.tid)
                        // 下载地址不一致时跳过该条
                        if (!it.downloadUrl.isNullOrEmpty() && it.downloadUrl!=installUrl){
                            // Skips only this entry; later entries are still checked.
                            return@forEach
                        }
                        json.put("oaid", ApplicationUtils.getGameModelInterface().getOaid())
                        json.put(
                            "agent",
                            WebSettings.getDefaultUserAgent(LibApplicationUtils.getSApplication())
                        )
                            LdAnalyticsSdkMgr.getInstance()
                            .onReportedData(event, json)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 上报广告事件，渠道固定为 2
     */
    fun requestYunAdEventReport(
        event: Int,
        packageName: String?,
        gameId: String?,
        installUrl: String? = null,
        deviceId: String? = null
    ) {

        // A null cache returns at once; an empty list gives false and is rejected below.
        val isMemberExist = mAppAdBeanList?.any { item ->
            item.downloadUrl == installUrl && item.packagename == packageName
        } ?: return

        if (!isMemberExist) return
        val openService = GameApiManager2.OPEN_SERVICE
        val params: MutableMap<String, Any?> = mutableMapOf()
        try {
            params["gameId"] = gameId
            params["deviceId"] = deviceId
            params["channel"] = 2
            params["event"] = event
            params["installUrl"] = installUrl
            params["packageName"] = packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fire-and-forget in GlobalScope; the result is not returned to the caller.
        openService.requestAdEventReport(params).response().catchError().request(GlobalScope)
    }

    /**
     * 上报广告事件
     */
    fun requestAdEventReport(
        gameId: String,
        event: Int,
        installUrl: String,
        packageName: String,
        channel: String?
    ) {

        val isMemberExist = mAppAdBeanList?.any { item ->
            item.downloadUrl == installUrl && item.packagename == packageName
        } ?: return

        if (!isMemberExist) return
        val openService = GameApiManager2.OPEN_SERVICE
        val params: MutableMap<String, Any?> = mutableMapOf()
        try {
            // Device ID comes from setDeviceId() and falls back to AccountApiImpl's new device ID
            // when null or empty.
            var deviceId = ApplicationUtils.getGameModelInterface().setDeviceId()
            if (deviceId.isNullOrEmpty()) {
                deviceId = AccountApiImpl.getInstance().getNewDeviceId()
            }
            params["gameId"] = gameId
            params["deviceId"] = deviceId
            // Falls back only when channel is null; an empty string is sent as it is.
            params["channel"] = channel ?: ApplicationUtils.getGameModelInterface().setReportChannelId()
            params["event"] = event
            params["installUrl"] = installUrl
            params["packageName"] = packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        openService.requestAdEventReport(params).response().catchError().request(GlobalScope)
    }

    /**
     * 预约推送上报
     */
    fun onBesSpeak(event: String?,gameIds: String?,pushId: String?){
        try {
            val json = JSONObject()
            json.put("system_version", Build.VERSION.RELEASE)
            json.put("model_brand", DeviceInfo.getBrand())
            // This event bypasses reportParam, so it carries no terminal or env field, and its
            // sub_channel_id is the raw value, not resolved by getSunChannelId.
            json.put("device_id", AccountApiImpl.getInstance().getNewDeviceId())
            json.put("channel_id", ChannelUtils.getChannelId()) //渠道ID
            json.put("sub_channel_id", ChannelUtils.getSunChannelId())
            json.put("android_id", DeviceInfo.getAndroidId())
            json.put(
                "app_version",
                DeviceUtils.getVerCode(LibApplicationUtils.getSApplication())
            )
            json.put("user_id", AccountApiImpl.getInstance().getUserId())
            json.put("game_ids",gameIds)
            json.put("reservation_push_id", pushId)

            LdAnalyticsSdkMgr.getInstance().onReportedData(event, json)
        } catch (e: Exception) {
        }
    }

    /**
     * 通用上报
     * @param eventName 事件名
     * @param pairs 参数对
     */
    @JvmStatic
    fun report(eventName: String, vararg pairs: Pair<String, Any?> = arrayOf()) {
        // With no pairs, only the common fields from reportParam are sent.
        try {
            val paramBundle = JSONObject()
            // A later pair with the same key overwrites an earlier one; a null value removes the
            // key in org.json.
            pairs.forEach { pair ->
                paramBundle.put(pair.first, pair.second)
            }
            reportParam(eventName, paramBundle)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 通用上报
     * @param eventName 事件名
     */
    @JvmStatic
    fun reportJSON(eventName: String, jsonObject: JSONObject) {
        try {
            // The caller's JSONObject is modified in place by reportParam.
            reportParam(eventName, jsonObject)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 上报统一在这里
     * @param bundle 把自定义参数写入其中
     */
    @Throws(JSONException::class)
    private fun reportParam(
        eventName: String,
        bundle: JSONObject
    ) {
        //通用参数
        bundle.put("terminal", "ANDROID")
        // Caller-supplied terminal, sub_channel_id or env keys are overwritten by these common
        // values.
        val subChannelId = ChannelUtils.getSunChannelId()
        bundle.put("sub_channel_id", getSunChannelId(subChannelId))
        bundle.put("env", "pro") //环境
        LdAnalyticsSdkMgr.getInstance().onReportedData(eventName, bundle)
    }

    /**
     * 获取真实渠道号
     * @param subChannelId
     * @return
     */
    fun getSunChannelId(subChannelId: String):String{
        // For these two sub-channel IDs the attribution SDK is asked for a referral channel; e.g.
        // "14617" with HumeSDK returning an empty value falls through and "14617" is returned
        // unchanged.
        when (subChannelId) {
            "14617" -> {
                val referrerChannel = HumeSDK.getChannel(LibApplicationUtils.getSApplication())
                if (!referrerChannel.isNullOrEmpty()) {
                    return referrerChannel
                }
            }
            "14632" -> {
                val referrer = TurboHelper.getChannel(LibApplicationUtils.getSApplication())
                if (!referrer.isNullOrEmpty()) {
                    return referrer
                }
            }
        }
        return subChannelId
    }

}
