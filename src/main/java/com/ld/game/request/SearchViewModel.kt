package com.ld.game.request

import androidx.lifecycle.ViewModel
import com.brinonex.ld.net.bean.NetResponse
import com.ld.game.entry.PcGamePriceBean
import com.ld.game.entry.SearchGameRank
import com.ld.game.entry.SearchInfo3
import com.ld.game.network.GameApiManager2
import com.ld.game.utils.ApplicationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Requests of the search page and its result pages: the hot-game ranking, a search (body:
 * searchName, current, size, type, mode) and the prices of PC games (from the host, none without).
 */
class SearchViewModel : ViewModel() {

    fun getGameRankList(): Flow<NetResponse<List<SearchGameRank>>> =
        GameApiManager2.searchApiService.getSearchGameRank()

    fun getSearchGame(body: Map<String, Any?>): Flow<NetResponse<SearchInfo3?>> =
        GameApiManager2.searchApiService.getSearchGame(body)

    fun getPcGamesPrice(body: Map<String, Any?>): Flow<NetResponse<MutableList<PcGamePriceBean>?>> =
        ApplicationUtils.getGameModelInterface().getLdqNetApi(body.toMutableMap()) ?: emptyFlow()
}
