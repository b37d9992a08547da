package com.ld.game.network.services

import com.brinonex.ld.net.bean.NetResponse
import com.ld.game.entry.CategoryGameBean
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.RecommendDataBean
import com.ld.game.entry.SearchInfo
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The store's main pages: the home feed, "more" lists of a block and the store entries of installed packages.
 */
interface MainGameApiService {
    /** The rows of a store page's feed. */
    @GET("api/game/recommend")
    fun getNewRecommendData(
        @Query("page") page: String,
        @Query("type") type: String
    ): Flow<NetResponse<List<RecommendDataBean.DataDTO>?>>

    @GET("api/game/more")
    fun getMoreGame(
        @Query("attr") attr: String,
        @Query("id") id: Int,
        @Query("from") from: Int,
        @Query("to") to: Int
    ): Flow<NetResponse<RecommendDataBean.DataDTO?>>

    /** One page of a category's (menu's) games. */
    @GET("api/game/category")
    fun getCategoryGameData(
        @Query("menuId") menuId: Int,
        @Query("from") from: Int,
        @Query("to") to: Int
    ): Flow<NetResponse<CategoryGameBean?>>

    /** packageNames: comma-separated */
    @GET("api/game/by-package")
    fun byPackageGetStoreData(@Query("packageNames") packageNames: String): Flow<NetResponse<List<GameInfoBean>?>>

    /** The search page's game list: [from, from + to) of the tag's games whose name holds name ("-1": every tag). */
    @GET("api/game/search-new")
    fun searchGameNew(
        @Query("tagId") tagId: String,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("name") name: String
    ): Flow<NetResponse<SearchInfo?>>
}
