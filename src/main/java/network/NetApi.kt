package network

import com.google.gson.GsonBuilder
import com.ld.lib_common.utils.CacheUtils
import com.ld.network.NetworkErrorHandler
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The Retrofit services of the app backend: `NetApi.instance().getService(XService::class.java)`.
 * The base URL is CacheUtils.getBaseUrl() when the service is asked for, so a changed setting is
 * picked up by the next getService. The client carries the interceptors and DNS of the
 * NetConfig given to NetworkErrorHandler at start.
 */
class NetApi private constructor() {

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    @Volatile
    private var client: OkHttpClient? = null

    fun <T> getService(serviceClass: Class<T>): T = getService(CacheUtils.getBaseUrl(), serviceClass)

    fun <T> getService(baseUrl: String, serviceClass: Class<T>): T =
        retrofits.getOrPut(baseUrl) { newRetrofit(baseUrl) }.create(serviceClass)

    fun getOkHttpClient(): OkHttpClient {
        client?.let { return it }
        synchronized(this) {
            client?.let { return it }
            val config = NetworkErrorHandler.getConfig()
            val timeout = (config?.connectTimeout ?: 30).toLong()
            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
            config?.interceptors?.forEach { builder.addInterceptor(it) }
            config?.dns?.let { builder.dns(it) }
            return builder.build().also { client = it }
        }
    }

    private fun newRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(getOkHttpClient())
        // Callbacks run on OkHttp's thread: suspend calls resume on their own dispatcher, and
        // callers of enqueue post to the main thread themselves.
        .callbackExecutor(Executor { it.run() })
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    companion object {
        private val INSTANCE = NetApi()

        @JvmStatic
        fun instance(): NetApi = INSTANCE

        @get:JvmName("instanceValue")
        val instance: NetApi
            get() = INSTANCE

        /** Drops the built clients (after the configuration changed). */
        @JvmStatic
        fun reset() {
            INSTANCE.retrofits.clear()
            INSTANCE.client = null
        }
    }
}
