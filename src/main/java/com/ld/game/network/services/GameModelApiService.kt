/*
 * Declares two GET endpoints, used by GameApiManager's callback calls and by GameModuleRequester
 * for GameIntent.ShareUrl.
 */
package com.ld.game.network.services

import com.brinonex.ld.net.bean.NetResponse
import com.ld.game.entry.AppAdBean
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The store's game-model service: advertised games and share links.
 */
interface GameModelApiService {
    @GET("api/game/ad/list")
    fun getAdList(): Flow<NetResponse<List<AppAdBean>?>>

    /**
     * The link comes back as a bare string.
     */
    @GET("api/game/share/url")
    fun getShareUrl(@Query("id") id: String, @Query("type") type: String): Flow<NetResponse<String?>>
}
