/*
 * Turns Retrofit service interfaces into RxJava2-capable, Gson-backed implementations that share
 * LDApi's OkHttp client. One builder is configured at construction and reused. Each getService
 * call sets a base URL, builds a fresh Retrofit and creates the service from it.
 */
package com.ld.cloud.sdk.base.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ld.cloud.sdk.base.internal.ParamChecker
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LDApiClient private constructor() {

    private lateinit var retrofit: Retrofit
    private var retrofitBuilder: Retrofit.Builder

    companion object {

        @Volatile
        private lateinit var INSTANCE: LDApiClient

        @JvmStatic
        @Synchronized
        fun getInstance(): LDApiClient {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = LDApiClient()
            }
            return INSTANCE
        }
    }

    init {
        // Reading this forces LDApi to build its lazy client, so LDConfig must be set before the
        // first getInstance call here.
        val okHttpClient: OkHttpClient =
            LDApi.getInstance().okHttpClient
        retrofitBuilder = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(getGson()))
    }


    fun <T> getService(serviceClass: Class<T>): T {
        return getService(LDApi.getInstance().baseUrl, serviceClass)
    }


    /**
     * Synchronized because every call rewrites the shared builder's base URL and the retrofit
     * field; without the lock, two threads could build against each other's URL.
     */
    @Synchronized
    fun <T> getService(url: String, serviceClass: Class<T>): T {
        ParamChecker.check(url, "url")
        retrofit = retrofitBuilder.baseUrl(url).build()
        return retrofit.create(serviceClass)

    }


    fun getGson(): Gson {
        val builder = GsonBuilder()
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss")
        // 格式化输出格式
        builder.setPrettyPrinting()
        // 设置null 值也参与序列化
        builder.serializeNulls()
        // 不转义 HTML 字符
        builder.disableHtmlEscaping()
        return builder.create()
    }


}
