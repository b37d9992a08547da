package com.ld.game.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brinonex.ld.net.ext.responseOrNull
import com.ld.game.entry.AppAdBean
import com.ld.game.entry.CategoryGameBean
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.RecommendDataBean
import com.ld.game.entry.SearchInfo
import kotlinx.coroutines.flow.Flow
import com.ld.phonestore.network.api.ResultDataCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Callback-style calls of the store: each runs in the owner's scope (or the process scope when
 * none is given) and answers on the main thread, null on any failure.
 */
class GameApiManager private constructor() {

    private fun scope(owner: LifecycleOwner?): CoroutineScope = owner?.lifecycleScope ?: GlobalScope

    /** Answers in the owner's scope on the main thread: the flow's value, or null on a failure or no answer. */
    private fun <T> answer(owner: LifecycleOwner?, flow: Flow<T?>, callback: ResultDataCallback<T>?) {
        scope(owner).launch(Dispatchers.Main) {
            var answered = false
            flow.catch { answered = true; callback?.callback(null) }
                .collect { answered = true; callback?.callback(it) }
            if (!answered) callback?.callback(null)
        }
    }

    /** The rows of a store page's feed (page "LD_ZS_INDEX": the store's home; type: the product). */
    fun getNewRecommendData(owner: LifecycleOwner?, page: String, type: String, callback: ResultDataCallback<List<RecommendDataBean.DataDTO>>?) =
        answer(owner, GameApiManager2.mainGameApiService.getNewRecommendData(page, type).responseOrNull(), callback)

    /** One page [from, from + to) of a block's "more" list. */
    fun getMoreGame(owner: LifecycleOwner?, attr: String, id: Int, from: Int, to: Int, callback: ResultDataCallback<RecommendDataBean.DataDTO>?) =
        answer(owner, GameApiManager2.mainGameApiService.getMoreGame(attr, id, from, to).responseOrNull(), callback)

    /** One page [from, from + to) of a category's games. */
    fun getCategoryGameData(owner: LifecycleOwner?, menuId: Int, from: Int, to: Int, callback: ResultDataCallback<CategoryGameBean>?) =
        answer(owner, GameApiManager2.mainGameApiService.getCategoryGameData(menuId, from, to).responseOrNull(), callback)

    /** The store's entries of the given (comma-separated) package names. */
    fun byPackageGetStoreData(owner: LifecycleOwner?, packageName: String, callback: ResultDataCallback<List<GameInfoBean>>?) =
        answer(owner, GameApiManager2.mainGameApiService.byPackageGetStoreData(packageName).responseOrNull(), callback)

    /** The search page's game list (tagId "-1": every tag). */
    fun getSearchGameNew(owner: LifecycleOwner?, tagId: String, from: Int, to: Int, name: String, callback: ResultDataCallback<SearchInfo?>?) =
        answer(owner, GameApiManager2.mainGameApiService.searchGameNew(tagId, from, to, name).responseOrNull(), callback)

    fun getAdList(callback: ResultDataCallback<List<AppAdBean>>?) {
        scope(null).launch(Dispatchers.Main) {
            var answered = false
            GameApiManager2.gameModelApiService.getAdList().responseOrNull()
                .catch { answered = true; callback?.callback(null) }
                .collect { answered = true; callback?.callback(it) }
            if (!answered) callback?.callback(null)
        }
    }

    fun getShareUrl(owner: LifecycleOwner?, id: String, type: String, callback: ResultDataCallback<String?>?) {
        scope(owner).launch(Dispatchers.Main) {
            var answered = false
            GameApiManager2.gameModelApiService.getShareUrl(id, type).responseOrNull()
                .catch { answered = true; callback?.callback(null) }
                .collect { answered = true; callback?.callback(it) }
            if (!answered) callback?.callback(null)
        }
    }

    companion object {
        private val instance = GameApiManager()

        @JvmStatic
        fun getInstance(): GameApiManager = instance
    }
}
