/*
 * Builds Retrofit service proxies for the game back ends. create picks a base URL from the
 * requested interface, builds a new OkHttp client with the given timeout and a fixed interceptor
 * chain, and adds Flow call adapting and Gson conversion. No state is kept between calls: each
 * create call builds its own Retrofit and client. Hosts come from constants, the "ld.baseUrl"
 * system property or GameHostAdapter.
 */
package com.ld.game.network

import com.brinonex.ld.net.factory.FlowCallAdapterFactory
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.LogUtils
import com.ld.commonlib.utils.SPUtils
import com.ld.game.network.interceptor.CommonSignInterceptor
import com.ld.game.network.interceptor.GameAuthInterceptor2
import com.ld.game.network.interceptor.UserInterceptor
import com.ld.game.network.services.GameApiService
import com.ld.game.network.services.GameModelApiService
import com.ld.game.network.services.IOpenService
import com.ld.game.network.services.LdqService
import com.ld.game.network.services.MainGameApiService
import com.ld.phonestore.network.intercept.GameNetCurTimeInterceptor
import com.ld.phonestore.network.retrofit.GameHostAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object GameNetApi2 {

    private const val releaseLdqService = "https://forum-service.store.example/" //ldq

    private const val releaseGameService = "https://game-service.store.example/" //game

    const val ONLINE_OPEN_SERVICE = "https://open-service.store.example/" //开放平台
    const val LOCAL_DEBUG_URL = "http://192.168.0.127:12050/"

    private const val KeyUpLoadServiceHost = "key_uploadServiceHost"
    private const val KeyGameNewServiceHost = "key_gameNewServiceHost"


    /**
     * The time value is in seconds and is used for connect, read and write alike, so
     * create(IOpenService::class.java, 30) allows 30 s for each phase. Nothing is cached, so every
     * call returns a proxy backed by a new client.
     */
    fun <T> create(clazz: Class<T>, time: Int = 15): T {
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(clazz))
            .client(getOkHttpClient(time))
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(clazz)
    }

    private fun <T> getBaseUrl(c: Class<T>): String {
        // The setting "ld.baseUrl" points every service at one host (runs and tests: the stand-in).
        System.getProperty("ld.baseUrl")?.let { return it }
        // Classes are compared by exact equality, so only these five interfaces get their own
        // host. Any other class, including a subinterface of one of them, falls to the last
        // branch. Every host ends with a slash, as Retrofit's baseUrl expects.
        return when {
            c == LdqService::class.java -> getSavedLdqServiceHost()//ldq
            c == GameApiService::class.java -> getGameNewServiceHost()// 游戏平台
            c == MainGameApiService::class.java -> GameHostAdapter.getDefaultNewServiceHost()// 新appstore主页
            c == IOpenService::class.java -> ONLINE_OPEN_SERVICE // 开放平台
            c == GameModelApiService::class.java -> getDefaultGameNewServiceHost()
            else -> "https://api.store.example/"
        }
    }

    /**
     * OkHttp runs these interceptors in the order they are added: device and app headers first,
     * then the timestamp, then the signature, then user headers. The signature is therefore
     * computed before uid and token are attached.
     */
    private fun getOkHttpClient(time: Int = 15): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(time.toLong(), TimeUnit.SECONDS)
            .readTimeout(time.toLong(), TimeUnit.SECONDS)
            .writeTimeout(time.toLong(), TimeUnit.SECONDS)
            //网关的处理
            .addInterceptor(GameAuthInterceptor2())
            //时间戳
            .addInterceptor(GameNetCurTimeInterceptor())
            //签名
            .addInterceptor(CommonSignInterceptor())
            //用户参数作为网关处理
            .addInterceptor(UserInterceptor())
            .retryOnConnectionFailure(true)
            .build()
    }

    private fun logHttpMessage(message: String) {
        LogUtils.iLong("httplog", message)
    }

    /**
     * Reads the host stored under KeyGameNewServiceHost in the "debug_host" preferences, and falls
     * back to the appstore host when nothing is saved.
     */
    private fun getSavedGameNewServiceHost(): String {
        return SPUtils.get(
            LibApplicationUtils.globalApplication,
            "debug_host",
            KeyGameNewServiceHost,
            "https://appstore.store.example/"
        ) as String
    }

    private fun getDefaultGameNewServiceHost(): String {

        return "https://appstore.store.example/"
    }

    /**
     * Returns the release game host directly and does not check any saved override.
     */
    private fun getGameNewServiceHost(): String {
        return releaseGameService
    }

    private fun getSavedLdqServiceHost(): String {
        return releaseLdqService
    }

}
