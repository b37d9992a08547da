/*
 * Wraps the NewDiscussBean.DataDTO returned through a callback into a Result and resumes the
 * suspended coroutine with it.
 */
package com.ld.game.repo

import com.ld.game.entry.NewDiscussBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetCommentDataCallback (private val continuation: CancellableContinuation<Result<NewDiscussBean.DataDTO?>>) :
    ResultDataCallback<NewDiscussBean.DataDTO> {
    /**
     * The waiting coroutine continues only once this runs, so it should be called exactly once.
     */
    override fun callback(dto: NewDiscussBean.DataDTO?) {
        if (dto != null) {
            continuation.resume(Result.success(dto))
        } else {
            // A null DTO fails the Result.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
