/*
 * Attaches the logged-in user's id under both uid and Uid, and the sign as token. A request made
 * while logged out passes through unchanged. In GameNetApi2 this runs after CommonSignInterceptor
 * has already computed its signature.
 */
package com.ld.game.network.interceptor

import com.ld.sdk.account.AccountApiImpl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UserInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var newRequest = request.newBuilder()
        if (AccountApiImpl.getInstance().isLogin()) {
            newRequest
                .addHeader("uid", AccountApiImpl.getInstance().getUserId())
                .addHeader("Uid", AccountApiImpl.getInstance().getUserId())
                .addHeader("token", AccountApiImpl.getInstance().getSign())

        }
        return chain.proceed(newRequest.build())
    }

}
