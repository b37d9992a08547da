/*
 * Maps three HomeIntents to GameApiManager's callback calls, suspending on each until its callback
 * resumes, and passes every other intent straight back through handleMessage. AutoRefresh is
 * answered with a different intent, GetRecommendIntent, which carries the feed.
 */
package com.ld.game.request

import com.ld.architecture.domain.dispatcher.MviDispatcher
import com.ld.game.intent.HomeIntent
import com.ld.game.network.GameApiManager
import com.ld.game.repo.CategoryGameDataCallback
import com.ld.game.repo.MoreGameCallback
import com.ld.game.repo.RecommendDataCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests of the store's home pages, answered by the store's backend.
 */
class HomeRequester : MviDispatcher<HomeIntent>() {
    override suspend fun handleEvent(event: HomeIntent) {
        when (event) {
            is HomeIntent.GetMoreGameIntent -> {
                // tagName goes to the service as attr; the null owner runs the call in
                // GlobalScope.
                val result = suspendCancellableCoroutine { continuation ->
                    GameApiManager.getInstance().getMoreGame(null, event.tagName, event.id, event.from, event.to, MoreGameCallback(continuation))
                }
                handleMessage(event.copy(data = result.getOrNull()))
            }
            is HomeIntent.GetCategoryGameData -> {
                val result = suspendCancellableCoroutine { continuation ->
                    GameApiManager.getInstance().getCategoryGameData(null, event.id, event.from, event.to, CategoryGameDataCallback(continuation))
                }
                handleMessage(event.copy(data = result.getOrNull()))
            }
            is HomeIntent.AutoRefresh -> {
                // Page LD_ZS_INDEX with product LD_ZS is the store home's feed; a failed load
                // still sends GetRecommendIntent, with null data.
                val result = suspendCancellableCoroutine { continuation ->
                    GameApiManager.getInstance().getNewRecommendData(null, "LD_ZS_INDEX", "LD_ZS", RecommendDataCallback(continuation))
                }
                handleMessage(HomeIntent.GetRecommendIntent(result.getOrNull()))
            }
            else -> handleMessage(event)
        }
    }
}
