package network

import com.ld.lib_common.net.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the cloud-phone REST API. The base URL is the setting
 * "ld.baseUrl" (system property, read when a service is first built for that URL), default the
 * code's host. Requests carry the signed-in user in HeaderInterceptor's X-Uid/X-Token. Services are cached per (base URL, interface), so pointing the setting elsewhere
 * (tests, start) gives fresh services.
 */
class DataCloneApiService private constructor() {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private val services = ConcurrentHashMap<String, Any>()

    fun <T> getService(service: Class<T>): T {
        val url = baseUrl()
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(url + "|" + service.name) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service) as Any
        } as T
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://api.example/"

        @JvmStatic
        val instance: DataCloneApiService by lazy { DataCloneApiService() }

        /** The API host, always ending in '/'. */
        @JvmStatic
        fun baseUrl(): String {
            val url = System.getProperty("ld.baseUrl", DEFAULT_BASE_URL) ?: DEFAULT_BASE_URL
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
