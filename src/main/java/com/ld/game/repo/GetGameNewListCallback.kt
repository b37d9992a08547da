/*
 * Turns a callback that yields a GameListBean into a coroutine result by resuming the stored
 * continuation.
 */
package com.ld.game.repo

import com.ld.game.entry.GameListBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetGameNewListCallback(private val continuation: CancellableContinuation<Result<GameListBean?>>) :
    ResultDataCallback<GameListBean> {
    /**
     * Resuming twice would throw, so one call per instance.
     */
    override fun callback(bean: GameListBean?) {
        if (bean != null) {
            continuation.resume(Result.success(bean))
        } else {
            // A null bean resumes with failure instead of a null success.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
