/*
 * Resumes a suspended coroutine with the single RecommendDataBean.DataDTO that this callback
 * receives, as a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.RecommendDataBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MoreGameCallback(private val continuation: Continuation<Result<RecommendDataBean.DataDTO>>) :
    ResultDataCallback<RecommendDataBean.DataDTO> {
    /**
     * Null data becomes a failure with a bare Exception; any non-null entry is passed on
     * unchanged.
     */
    override fun callback(data: RecommendDataBean.DataDTO?) {
        data?.let {
            continuation.resume(Result.success(it))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
