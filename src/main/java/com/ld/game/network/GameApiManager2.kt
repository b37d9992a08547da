package com.ld.game.network

import com.brinonex.ld.net.factory.FlowCallAdapterFactory
import com.ld.game.network.services.GameModelApiService
import com.ld.game.network.services.GameApiService
import com.ld.game.network.services.IOpenService
import com.ld.game.network.services.LdqService
import com.ld.game.network.services.MainGameApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The store's Flow services. Hosts are placeholders: each reads the setting "ld.baseUrl" at first
 * use, else the code's host.
 */
object GameApiManager2 {
    private const val OPEN_HOST = "https://open-service.store.example/"
    private const val GAME_HOST = "https://api.store.example/"
    private const val LDQ_HOST = "https://forum-service.store.example/"

    private fun host(default: String): String = System.getProperty("ld.baseUrl", default)

    private fun <T> create(clazz: Class<T>, defaultHost: String): T = Retrofit.Builder()
        .baseUrl(host(defaultHost))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addCallAdapterFactory(FlowCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(clazz)

    @JvmStatic
    val OPEN_SERVICE: IOpenService by lazy { create(IOpenService::class.java, OPEN_HOST) }

    @JvmStatic
    val ldApiService: GameApiService by lazy { create(GameApiService::class.java, GAME_HOST) }

    @JvmStatic
    val ldqServiceApi: LdqService by lazy { create(LdqService::class.java, LDQ_HOST) }

    @JvmStatic
    val mainGameApiService: MainGameApiService by lazy { create(MainGameApiService::class.java, GAME_HOST) }

    @JvmStatic
    val gameModelApiService: GameModelApiService by lazy { create(GameModelApiService::class.java, GAME_HOST) }
}
