/*
 * Provides one shared OkHttpClient through a lazily created singleton. The client is built on the
 * first read of okHttpClient, using interceptors from NetworkConfig's base URL config, a 20-second
 * connect timeout, and the configured read timeout or 120 seconds if none is set. Config changes
 * made after that first read don't reach the client.
 */
package com.ld.network.base

import com.ld.network.logging.Level
import com.ld.network.logging.LoggingInterceptor
import config.NetworkConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * OkhttpClientHelper 类
 * 创建OKHttpClient工具类，统一处理一些通用参数
 */
class OkhttpClientHelper private constructor() {
    val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // Interceptors are added in the config's list order, which is the order OkHttp runs them;
        // a missing config or list adds none.
        NetworkConfig.getBaseUrlConfig()?.getInterceptors()?.forEach {
            builder.addInterceptor(it)
        }
        // 未配置时沿用默认的读取超时
        val readTimeout = NetworkConfig.getBaseUrlConfig()?.getReadTimeOutSecond() ?: readTimeoutSeconds
        // Read timeout comes from config, defaulting to 120 seconds; the connect timeout stays at its current value.
        builder
            .connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
        builder.build()
    }

    @Suppress("unused")
    private val httpLoggingInterceptor: LoggingInterceptor
        get() = LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.BASIC)
            .log(4)
            .request("request")
            .response("response")
            .build()

    companion object {
        private var connectTimeoutSeconds = 20
        const val readTimeoutSeconds = 120
        val instance: OkhttpClientHelper
            get() = INSTANCE

        // SYNCHRONIZED makes concurrent first calls to instance share a single OkhttpClientHelper.
        private val INSTANCE: OkhttpClientHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkhttpClientHelper()
        }
    }
}
