/*
 * Adds the same device and app headers as GameAuthInterceptor and is the variant GameNetApi2
 * installs first in its chain. It differs in appId, which here repeats the game id from the
 * account SDK instead of taking the channel id. As a result, only the channel header depends on
 * LibApplicationUtils.
 */
package com.ld.game.network.interceptor

import com.ld.commonlib.utils.DeviceInfo
import com.ld.commonlib.utils.DeviceUtils
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.sdk.account.AccountApiImpl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class GameAuthInterceptor2 : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val request =  original.newBuilder()
        request.addHeader("oaid", DeviceUtils.getOAID())
        request.addHeader("androidId",  DeviceInfo.getAndroidId() ?: "")
        request.addHeader("clientVersion", DeviceUtils.getVerName(LibApplicationUtils.globalApplication.applicationContext))
        request.addHeader("clientVersionCode", DeviceUtils.getVerCode(LibApplicationUtils.globalApplication.applicationContext).toString())
        request.addHeader("imei", DeviceInfo.getImeiCode(LibApplicationUtils.globalApplication.applicationContext))
        request.addHeader("app_id", AccountApiImpl.getInstance().getGameId())
        request.addHeader("appId", AccountApiImpl.getInstance().getGameId())
        try {
            val model = DeviceInfo.getModel()
            request.addHeader("model", model)
        } catch (ignore: Throwable) {
        }
        // Content-Type is added only to POST and GET requests, matched case-insensitively.
        // addHeader appends, so a Content-Type already on the request stays next to this one.
        if(original.method.contains("POST",true) || original.method.contains("GET",true))
            request.addHeader("Content-Type", "application/json;charset=UTF-8")
        LibApplicationUtils.sSunChannelId?.let {
            request.addHeader("channel",it)
        }
        return chain.proceed(request.build())
    }
}
