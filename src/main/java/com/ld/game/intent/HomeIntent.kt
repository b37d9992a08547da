package com.ld.game.intent

import com.ld.game.entry.CategoryGameBean
import com.ld.game.entry.RecommendDataBean

/**
 * Intents of the store's home pages (HomeRequester); answers come back in data (null on failure).
 */
abstract class HomeIntent {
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
