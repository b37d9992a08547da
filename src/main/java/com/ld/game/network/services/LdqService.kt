package com.ld.game.network.services

import com.brinonex.ld.net.bean.NetResponse
import com.ld.game.entry.GameConfigBean
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The community service: a game's cloud-hosting offer and the user's trial of it.
 */
interface LdqService {
    @POST("api/ldq/game/config")
    fun getGameConfig(@Body body: MutableMap<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<GameConfigBean?>>

    @POST("api/ldq/game/trial")
    fun userTrial(@Body body: MutableMap<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<GameConfigBean?>>
}
