package com.ld.phonestore.network.intercept

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The game service's time stamp: every request carries the client's current time (ms) in the
 * "timestamp" header, added before the request is signed.
 */
class GameNetCurTimeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("timestamp", System.currentTimeMillis().toString())
            .build()
        return chain.proceed(request)
    }
}
