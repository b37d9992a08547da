/*
 * Turns each GameIntent that carries a request into a backend call and sends the same intent back
 * through handleMessage with data filled in. copy keeps the request fields next to the answer.
 * Most calls collect a Flow from ldApiService directly. The store-entry and search calls go
 * through GameApiManager's callbacks and are bridged into this coroutine with
 * suspendCancellableCoroutine. Only BespeakBigEvent keeps the failure's details, as an
 * ApiResponse.
 */
package com.ld.game.request

import com.brinonex.ld.net.bean.NetResponse
import com.brinonex.ld.net.ext.responseOrNull
import com.ld.architecture.domain.dispatcher.MviDispatcher
import com.ld.game.intent.GameIntent
import com.ld.game.network.GameApiManager
import com.ld.game.network.GameApiManager2
import com.ld.game.repo.GeGetStoreDataCallback
import com.ld.game.repo.SearchGameNewCallback
import com.ld.phonestore.network.entry.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests of the game pages: each intent is answered by the store's backend and sent back with
 * its data (null on failure); intents without a request are sent back as they are.
 */
class GameModuleRequester : MviDispatcher<GameIntent>() {
    /**
     * A getter, so each read goes through GameApiManager2's lazy service rather than a field
     * captured at construction.
     */
    private val api get() = GameApiManager2.ldApiService

    /** The answer's data, or null when it failed or did not come. */
    private suspend fun <T> Flow<NetResponse<T?>>.dataOrNull(): T? =
        responseOrNull().catch { emit(null) }.firstOrNull()

    override suspend fun handleEvent(event: GameIntent) {
        when (event) {
            is GameIntent.GetGameDetailIntent ->
                handleMessage(event.copy(data = api.getGameDetail(event.appId, event.isJY, event.uid).dataOrNull()))
            is GameIntent.GetBenefitIntent ->
                handleMessage(event.copy(data = api.getBenefit(event.type, event.gameId).dataOrNull()))
            is GameIntent.GetBigEvent ->
                handleMessage(event.copy(data = api.getBigEvent(event.map).dataOrNull()))
            is GameIntent.BespeakBigEvent -> {
                // Every path yields an ApiResponse: Success, or BizError with message falling back
                // to msg and then to an empty string. A thrown error gives UnknownError, and a
                // flow that ends without a value gives UnknownError too.
                val answer: ApiResponse<Any?> = api.bespeakBigEvent(event.map)
                    .map<NetResponse<Any?>, ApiResponse<Any?>> {
                        if (it.isSuccess) ApiResponse.Success(it.data, it.msg)
                        else ApiResponse.BizError(it.code, it.message ?: it.msg ?: "")
                    }
                    .catch { emit(ApiResponse.UnknownError(it)) }
                    .firstOrNull() ?: ApiResponse.UnknownError(IllegalStateException("no answer"))
                handleMessage(event.copy(data = answer))
            }
            is GameIntent.GetGameListIntent ->
                handleMessage(event.copy(data = api.getGameList(event.type).dataOrNull()))
            is GameIntent.GetInfoIntent ->
                handleMessage(event.copy(data = api.getInfo(event.gameId, event.size, event.current).dataOrNull()))
            is GameIntent.ShareUrl ->
                handleMessage(event.copy(data = GameApiManager2.gameModelApiService.getShareUrl(event.id, event.type).dataOrNull()))
            is GameIntent.ByPackageGetStoreData -> {
                // A null owner makes GameApiManager launch in GlobalScope, so the call is tied to
                // no lifecycle; GeGetStoreDataCallback is handed the continuation to resume, and
                // getOrNull turns a failure into null data.
                val result = suspendCancellableCoroutine { continuation ->
                    GameApiManager.getInstance().byPackageGetStoreData(null, event.packageNames, GeGetStoreDataCallback(continuation))
                }
                handleMessage(event.copy(data = result.getOrNull()))
            }
            is GameIntent.SearchGameNew -> {
                // Same bridge as above; from and to are passed on unchanged.
                val result = suspendCancellableCoroutine { continuation ->
                    GameApiManager.getInstance().getSearchGameNew(null, event.tagId, event.from, event.to, event.name, SearchGameNewCallback(continuation))
                }
                handleMessage(event.copy(data = result.getOrNull()))
            }
            else -> handleMessage(event)
        }
    }
}
