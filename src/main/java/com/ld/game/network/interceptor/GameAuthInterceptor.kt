/*
 * Stamps each request with device and app identity headers, plus channel headers when the app has
 * them, then passes it on. The identity headers are the advertising and Android IDs, version name
 * and code, IMEI, game id and model. Channel values are read from LibApplicationUtils on every
 * call, so a change takes effect on the next request.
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

class GameAuthInterceptor : Interceptor {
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
        // A failure while reading the model drops only the model header, because the other headers
        // are already set.
        try {
            val model = DeviceInfo.getModel()
            request.addHeader("model", model)
        } catch (ignore: Throwable) {
        }
        // contains with ignoreCase matches any method name that includes POST or GET. Other
        // methods, such as PUT, go out without this Content-Type.
        if(original.method.contains("POST",true) || original.method.contains("GET",true))
            request.addHeader("Content-Type", "application/json;charset=UTF-8")
        LibApplicationUtils.sChannelId?.let {
            request.addHeader("appId",it)
        }
        LibApplicationUtils.sSunChannelId?.let {
            request.addHeader("channel",it)
        }
        return chain.proceed(request.build())
    }
}
