package com.ld.cloud.sdk.base.net.logging

import com.ld.cloud.sdk.base.util.Logger2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request line and the answer's code when enabled; passes the call on unchanged.
 */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!builder.enable || builder.level == Level.NONE) {
            return chain.proceed(request)
        }
        Logger2.log("${builder.requestTag}: ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Logger2.log("${builder.responseTag}: ${response.code} ${request.url}")
        return response
    }

    class Builder {
        internal var enable = false
        internal var level = Level.BASIC
        internal var maxLength = 4
        internal var requestTag = "request"
        internal var responseTag = "response"

        fun setEnable(enable: Boolean) = apply { this.enable = enable }
        fun setLevel(level: Level) = apply { this.level = level }
        fun setMaxLength(maxLength: Int) = apply { this.maxLength = maxLength }
        fun setRequestTag(tag: String) = apply { this.requestTag = tag }
        fun setResponseTag(tag: String) = apply { this.responseTag = tag }
        fun build(): LoggingInterceptor = LoggingInterceptor(this)
    }
}
