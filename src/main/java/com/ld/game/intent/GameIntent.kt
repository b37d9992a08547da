package com.ld.game.intent

import com.ld.game.entry.ArticleNewDataBean
import com.ld.game.entry.BigEventBean
import com.ld.game.entry.GameBenefitBean
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.GameListBean
import com.ld.game.entry.SearchInfo
import com.ld.phonestore.network.entry.ApiResponse

/**
 * Intents of the game pages (GameModuleRequester): each carries its request, and comes back with
 * its answer in data (null when the request failed). Intents without a request are handed on to
 * the pages as they are.
 */
abstract class GameIntent {
    /** A game's details (data: a one-element list). */
    data class GetGameDetailIntent(val appId: Int, val isJY: Boolean, val uid: String?, val data: List<GameInfoBean>? = null) : GameIntent()

    /** Show the detail page's tab [page]. */
    data class ChangePage(val page: Int) : GameIntent()

    /** The share link of an article / game (data: the link). */
    data class ShareUrl(val id: String, val type: String, val data: String? = null) : GameIntent()

    /** Reload the detail page's comments. */
    data class RefreshComments(val refresh: Boolean) : GameIntent()

    /** Whether the empty (forum) tab may open its page. */
    data class SetEmptyFragmentCanJump(val canJump: Boolean) : GameIntent()

    /** A game's benefits of a type. */
    data class GetBenefitIntent(val type: String, val gameId: String, val data: List<GameBenefitBean>? = null) : GameIntent()

    /** A game's big events (map: gameId, uid, source). */
    data class GetBigEvent(val map: Map<String, Any?>, val data: List<BigEventBean>? = null) : GameIntent()

    /** Reserve a big event (map: eventId, uid...); data: the answer. */
    data class BespeakBigEvent(val map: Map<String, Any?>, val data: ApiResponse<Any?>? = null) : GameIntent()

    /** Games of a type (related games). */
    data class GetGameListIntent(val type: String, val data: GameListBean? = null) : GameIntent()

    /** The game's coupons changed. */
    class GetNewCouponIntent : GameIntent()

    /** A page of a game's news. */
    data class GetInfoIntent(
        val gameId: String,
        val size: Int,
        val current: Int,
        val isLoadMore: Boolean,
        val data: ArticleNewDataBean? = null
    ) : GameIntent()

    /** Store entries of the installed packages (comma-separated names). */
    data class ByPackageGetStoreData(val packageNames: String, val data: List<GameInfoBean>? = null) : GameIntent()

    /** The search page's game list: [from, from + to) of a tag's games ("-1": every tag) named like name. */
    data class SearchGameNew(val tagId: String, val from: Int, val to: Int, val name: String, val data: SearchInfo? = null) : GameIntent()

    /** The update tab has updates: show its mark. */
    class ShowHot : GameIntent()
}
