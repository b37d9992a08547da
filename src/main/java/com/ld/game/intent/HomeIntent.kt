package com.ld.game.intent

import com.ld.game.entry.CategoryGameBean
import com.ld.game.entry.RecommendDataBean

/**
 * Intents of the store's home pages (HomeRequester); answers come back in data (null on failure).
 */
abstract class HomeIntent {
    /** The home feed's rows (RecommendPageFragment shows them). */
    class GetRecommendIntent(val data: List<RecommendDataBean.DataDTO>? = null) : HomeIntent()

    /** The store's search bar hint; the store page that shows a search bar answers it. */
    class GetSearchTitleIntent : HomeIntent()

    /** Reload the home feed (answered by GetRecommendIntent). */
    class AutoRefresh : HomeIntent()

    /** The reloaded feed is shown. */
    class FinishRefresh : HomeIntent()

    /** Scroll the home feed back to its top. */
    class RefreshRecommend : HomeIntent()

    /** One page of a block's "more" list: games [from, from + to). */
    data class GetMoreGameIntent(
        val tagName: String,
        val id: Int,
        val from: Int,
        val to: Int,
        val isRefresh: Boolean = false,
        val data: RecommendDataBean.DataDTO? = null
    ) : HomeIntent()

    /** One page of a category's games: [from, from + to). */
    data class GetCategoryGameData(
        val id: Int,
        val from: Int,
        val to: Int,
        val loadMore: Boolean = false,
        val data: CategoryGameBean? = null
    ) : HomeIntent()
}
