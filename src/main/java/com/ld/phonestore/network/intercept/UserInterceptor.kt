/*
 * When the account is logged in, adds the user id under both "uid" and "Uid" and the current
 * session's sign as "token". When it is not logged in, the request goes through without these
 * headers.
 */
package com.ld.phonestore.network.intercept

import com.ld.sdk.account.AccountApiImpl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UserInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        if (AccountApiImpl.getInstance().isLogin) {
            requestBuilder.addHeader(
                "uid",
                AccountApiImpl.getInstance().userId
            )
            requestBuilder.addHeader(
                "Uid",
                AccountApiImpl.getInstance().userId
            )
            requestBuilder.addHeader(
                "token",
                AccountApiImpl.getInstance().curSession?.sign ?: ""
            )
        }
        return chain.proceed(requestBuilder.build())

    }

}
