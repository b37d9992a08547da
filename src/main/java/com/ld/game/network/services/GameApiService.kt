/*
 * Declares the game platform's Retrofit endpoints, each returning a Flow of NetResponse;
 * GameApiManager2.ldApiService builds the instance and GameModuleRequester reads the answers. GET
 * calls send their arguments as query parameters, and POST calls send a map built by the caller as
 * the body, so the caller sets the body's keys.
 */
package com.ld.game.network.services

import com.brinonex.ld.net.bean.NetResponse
import com.ld.game.entry.ArticleNewDataBean
import com.ld.game.entry.BigEventBean
import com.ld.game.entry.Comment
import com.ld.game.entry.GameBenefitBean
import com.ld.game.entry.GameCommentBean
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.GameListBean
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The game platform: a game's details, benefits, big events, related games, news and comments.
 */
interface GameApiService {
    /** The game (a one-element list); isJY: the game of the "JY" channel. */
    @GET("api/game/detail")
    fun getGameDetail(@Query("id") id: Int, @Query("isJY") isJY: Boolean, @Query("uid") uid: String?): Flow<NetResponse<List<GameInfoBean>?>>

    @GET("api/game/benefit")
    fun getBenefit(@Query("type") type: String, @Query("gameId") gameId: String): Flow<NetResponse<List<GameBenefitBean>?>>

    @POST("api/game/big-event/list")
    fun getBigEvent(@Body body: Map<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<List<BigEventBean>?>>

    /**
     * Returns no typed data; GameModuleRequester turns this NetResponse into an ApiResponse, so
     * the page can read a business error's code and message.
     */
    @POST("api/game/big-event/subscribe")
    fun bespeakBigEvent(@Body body: Map<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<Any?>>

    /** Games of a type (the first of a game's app_type_list). */
    @GET("api/game/related")
    fun getGameList(@Query("type") type: String): Flow<NetResponse<GameListBean?>>

    @GET("api/game/article/list")
    fun getInfo(@Query("gameId") gameId: String, @Query("size") size: Int, @Query("current") current: Int): Flow<NetResponse<ArticleNewDataBean?>>

    @POST("api/game/comment/list")
    fun getGameComment(@Body body: MutableMap<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<GameCommentBean?>>

    @POST("api/game/comment/thumb")
    fun gameCommendThumb(@Body body: MutableMap<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<Any?>>

    @POST("api/game/comment/sub-list")
    fun getGameSubComment(@Body body: MutableMap<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<GameCommentBean?>>

    /**
     * Answers with the added Comment, or null data when the backend sends none.
     */
    @POST("api/game/comment/add")
    fun addGameComment(@Body body: MutableMap<String, @JvmSuppressWildcards Any?>): Flow<NetResponse<Comment?>>
}
