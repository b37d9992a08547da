/*
 * Passes a delivered list of RecommendDataBean.DataDTO entries to the suspended coroutine as a
 * Result.
 */
package com.ld.game.repo

import com.ld.game.entry.RecommendDataBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LegendDataCallback(private val continuation: Continuation<Result<List<RecommendDataBean.DataDTO>>>) :
    ResultDataCallback<List<RecommendDataBean.DataDTO>> {
    /**
     * An empty list counts as success; only null data resumes the coroutine with a failure that
     * holds an Exception with no message.
     */
    override fun callback(data: List<RecommendDataBean.DataDTO>?) {
        data?.let {
            continuation.resume(Result.success(it))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
