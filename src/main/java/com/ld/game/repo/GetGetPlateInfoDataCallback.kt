/*
 * Passes a ForumBean list from a callback-style request to the coroutine suspended on this
 * continuation, wrapped in a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.ForumBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetGetPlateInfoDataCallback(private val continuation: CancellableContinuation<Result<List<ForumBean>?>>) :
    ResultDataCallback<List<ForumBean>> {
    /**
     * Success is used only for a non-null list.
     */
    override fun callback(list: List<ForumBean>?) {
        if (list != null) {
            continuation.resume(Result.success(list))
        } else {
            // Null becomes a failure carrying a plain Exception.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
