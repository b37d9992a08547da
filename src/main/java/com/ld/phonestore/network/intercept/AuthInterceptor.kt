/*
 * Adds device and app identification headers to each outgoing request before passing it on. The
 * values come from static device and app helpers and from the account singleton's gameId. If any
 * lookup or addHeader call throws, the error is swallowed, the headers added so far are kept, the
 * later ones are dropped, and the request still proceeds.
 */
package com.ld.phonestore.network.intercept

import com.ld.commonlib.utils.DeviceInfo
import com.ld.commonlib.utils.DeviceUtils
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.sdk.account.AccountApiImpl
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        try {
            val oaid = DeviceUtils.getOAID()
            requestBuilder.addHeader("oaid", oaid)
            // A missing Android id is sent as an empty string rather than leaving the header out.
            requestBuilder.addHeader("androidId", DeviceInfo.getAndroidId() ?: "")
            requestBuilder.addHeader(
                "clientVersion",
                DeviceUtils.getVerName(LibApplicationUtils.getGlobalApplication().applicationContext)
            )
            requestBuilder.addHeader(
                "clientVersionCode",
                DeviceUtils.getVerCode(LibApplicationUtils.getGlobalApplication().applicationContext)
                    .toString()
            )
            // The same gameId is sent under two header names, app_id and appId.
            requestBuilder.addHeader("app_id", AccountApiImpl.getInstance().gameId)
            requestBuilder.addHeader("appId", AccountApiImpl.getInstance().gameId)
            requestBuilder.addHeader("model", DeviceInfo.getModel())
            requestBuilder.addHeader("is_completepackage", "1")
            // The channel header is sent only when sSunChannelId is non-null; otherwise the
            // request carries no channel header.
            if (LibApplicationUtils.sSunChannelId != null) {
                requestBuilder.addHeader("channel", LibApplicationUtils.sSunChannelId!!)
            }
        } catch (ignored: Throwable) {
        }
        return chain.proceed(requestBuilder.build())
    }
}
