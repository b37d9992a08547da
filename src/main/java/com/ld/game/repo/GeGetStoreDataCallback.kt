/*
 * Hands a list of GameInfoBean from a callback-based request back to a suspended coroutine as a
 * Result.
 */
package com.ld.game.repo

import com.ld.game.entry.GameInfoBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GeGetStoreDataCallback(private val continuation: CancellableContinuation<Result<List<GameInfoBean>?>>) :
    ResultDataCallback<List<GameInfoBean>> {
    /**
     * The Result type allows null, but only a non-null list is ever wrapped as success.
     */
    override fun callback(list: List<GameInfoBean>?) {
        if (list != null) {
            continuation.resume(Result.success(list))
        } else {
            // Null turns into a failure, so callers see an exception.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
