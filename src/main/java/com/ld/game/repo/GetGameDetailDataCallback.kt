/*
 * Resumes a suspended coroutine with the GameInfoBean list a callback-based request produced,
 * packed into a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.GameInfoBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetGameDetailDataCallback(private val continuation: CancellableContinuation<Result<List<GameInfoBean>?>>) :
    ResultDataCallback<List<GameInfoBean>> {
    /**
     * Null and non-null inputs each resume the continuation, so the coroutine always continues.
     */
    override fun callback(list: List<GameInfoBean>?) {
        if (list != null) {
            continuation.resume(Result.success(list))
        } else {
            // Failure uses a bare Exception without detail.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
