/*
 * Converts the ArticleNewDataBean.DataDTO handed to a callback into a Result that resumes the
 * waiting coroutine.
 */
package com.ld.game.repo

import com.ld.game.entry.ArticleNewDataBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetInfoDataCallback (private val continuation: CancellableContinuation<Result<ArticleNewDataBean.DataDTO?>>) :
    ResultDataCallback<ArticleNewDataBean.DataDTO> {
    /**
     * Call at most once, because a continuation cannot be resumed twice.
     */
    override fun callback(dto: ArticleNewDataBean.DataDTO?) {
        if (dto != null) {
            continuation.resume(Result.success(dto))
        } else {
            // A null DTO resumes the coroutine with a failure rather than a null success.
            continuation.resume(Result.failure(Exception()))
        }
    }
}
