/*
 * Delivers a BigEventBean list from a callback-style request to the coroutine waiting on this
 * continuation, as a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.BigEventBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetBigEventCallback(private val continuation: CancellableContinuation<Result<List<BigEventBean>?>>) :
    ResultDataCallback<List<BigEventBean>> {
    /**
     * Only one call is allowed per continuation.
     */
    override fun callback(list: List<BigEventBean>?) {
        if (list != null) {
            continuation.resume(Result.success(list))
        } else {
            // A null list fails the Result with an Exception that carries no message.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
