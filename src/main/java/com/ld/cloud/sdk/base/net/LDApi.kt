/*
 * Holds the SDK's process-wide network settings and builds the shared OkHttp client from them. A
 * single LDConfig lives in the companion object and is set through setConfig. Every instance
 * accessor reads or changes that one object, and falls back to the DEFAULT_ constants or empty
 * strings when it is absent. The client is created lazily on first use, so setConfig has to run
 * before anything touches okHttpClient for its interceptors and connect timeout to apply.
 * notifyPush publishes push results on RxBus rather than over HTTP.
 */
package com.ld.cloud.sdk.base.net

import app.events.RxBus
import com.ld.cloud.sdk.base.LDConfig
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.bean.NotifyPushBean
import com.ld.cloud.sdk.base.internal.LDException
import com.ld.cloud.sdk.base.internal.LdCloudSdkCallBack
import com.ld.cloud.sdk.base.net.logging.Level
import com.ld.cloud.sdk.base.net.logging.LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class LDApi private constructor() {
    /**
     * Built once on first access; later changes to config or DEFAULT_CONNECT_TIME_OUT do not reach
     * this client.
     */
    val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // Config interceptors are added in list order as application interceptors; with no config,
        // none are added.
        config?.interceptors?.forEach {
            builder.addInterceptor(it)
        }

        // This is a network interceptor added after the config interceptors, so when debug logging
        // is enabled it logs full bodies of what actually goes over the wire.
        builder.addNetworkInterceptor(HttpLoggingInterceptor().apply {
            level = if (debugLogEnable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        })
        // With no config or a null connectTimeout, the connect timeout is 30 s; a config value of
        // 10 gives 10 s. The read timeout ignores config and stays at 120 s.
        builder.connectTimeout(config?.connectTimeout?.toLong()?:DEFAULT_CONNECT_TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.build()
    }

    val baseUrl: String
        get() {
            // Throws LDException when there is no config or no base URL, and this surfaces through
            // LDApiClient.getService(Class).
            return config?.baseUrl ?: throw LDException(
                "Set by calling LDConfig.Builder().setBaseUrl  in Application onCreate()"
            )
        }

    fun getUid(): String {
        return config?.userId ?: ""
    }

    fun setUid(uid: String?) {
        // A null uid or a missing config makes this a no-op; otherwise it writes into the shared
        // config, so every later getUid call returns the new value.
        uid ?: return
        config ?: return
        config!!.userId = uid
    }

    fun getToken(): String {
        return config?.token ?: ""
    }

    fun setToken(token: String?) {
        token ?: return
        config ?: return
        config!!.token = token
    }

    val successCode: Int
        get() {
            return config?.succeedCode ?: DEFAULT_SUCCESS_CODE
        }

    val tokenInvalidCode: Int
        get() {
            return config?.tokenInvalidCode ?: DEFAULT_TOKEN_INVALID_CODE
        }


    val faceBookUrl: String
        get() = config?.faceBookUrl ?: ""

    val ldCloudSdkCallBack: LdCloudSdkCallBack?
        get() = config?.ldCloudSdkCallback


    val ldDriveType: LDDriveType
        get() = config?.ldDriveType ?: LDDriveType.LD_YUN_APP

    val config: LDConfig?
        get() = LDApi.config

    val notificationIcon: Int?
        get() = LDApi.config?.notificationIcon

    /**
     * 通知节点推流
     */
    fun notifyPush(code: Int, url: String?, msg: String?) {
        // Subscribers registered for the event_notify_push key receive code, url and msg wrapped
        // in a NotifyPushBean.
        RxBus.getInstance().postEvent("event_notify_push", NotifyPushBean(code, url, msg))
    }

    companion object {

        @Volatile
        private lateinit var INSTANCE: LDApi

        /**
         * Shared by every accessor above; it is null until setConfig runs, and until then the
         * getters return their defaults.
         */
        @JvmField
        var config: LDConfig? = null

        @JvmStatic
        fun setConfig(config: LDConfig) {
            LDApi.config = config
        }

        const val DEFAULT_TOKEN_INVALID_CODE = -3

        const val DEFAULT_SUCCESS_CODE = 0

        const val DEFAULT_READ_TIME_OUT = 120

        var DEFAULT_CONNECT_TIME_OUT = 30

        var LD_XD_CLOUD_BASE_URL = "https://phone-cloud.example/"

        const val LD_YUN_APP_BASE_URL = "https://app-cloud.example/"

        const val LD_CLOUD_BASE_URL = "https://cloud-service.example/"

        /** Same as getInstance(); older callers use this name. */
        @JvmStatic
        fun obtainInstance(): LDApi = getInstance()

        /** Same as getInstance(), for Kotlin callers. */
        val api: LDApi
            get() = getInstance()

        @JvmStatic
        @Synchronized
        fun getInstance(): LDApi {
            // The check and the creation run under the companion lock through @Synchronized, so
            // concurrent first calls share one instance.
            if (!::INSTANCE.isInitialized) {
                INSTANCE = LDApi()
            }
            return INSTANCE
        }

    }

    /**
     * The getter returns false, so the network logger above runs at Level.NONE and
     * httpLoggingInterceptor is built disabled.
     */
    val debugLogEnable: Boolean
        get() = false

    private val httpLoggingInterceptor: LoggingInterceptor
        get() {
            return LoggingInterceptor.Builder()
                .setEnable(getInstance().debugLogEnable)
                .setLevel(Level.BASIC)
                .setMaxLength(4)
                .setRequestTag("request")
                .setResponseTag("response")
                .build()
        }

}
