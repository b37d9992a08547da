/*
 * Resumes a suspended coroutine with the game list bean that this callback receives, wrapped in a
 * Result.
 */
package com.ld.game.repo

import com.ld.game.entry.GameListBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GameListDataCallback(private val continuation: Continuation<Result<GameListBean>>) :
    ResultDataCallback<GameListBean> {
    /**
     * A null list bean resumes the coroutine with a failure that holds an Exception with no
     * message.
     */
    override fun callback(data: GameListBean?) {
        data?.let {
            continuation.resume(Result.success(data))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
