/*
 * Passes a delivered list of GameInfoBean to the suspended coroutine as a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.GameInfoBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetStoreDataCallback(private val continuation: Continuation<Result<List<GameInfoBean>>>) :
    ResultDataCallback<List<GameInfoBean>> {
    /**
     * An empty list resumes the coroutine with success; only null data resumes it with an
     * Exception failure.
     */
    override fun callback(data: List<GameInfoBean>?) {
        data?.let {
            continuation.resume(Result.success(data))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
