/*
 * Resumes a suspended coroutine with the list of RecommendDataBean.DataDTO that this callback
 * receives, as a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.RecommendDataBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RecommendDataCallback(private val continuation: Continuation<Result<List<RecommendDataBean.DataDTO>>>) :
    ResultDataCallback<List<RecommendDataBean.DataDTO>> {
    /**
     * Empty lists count as success; null data resumes with a failure that holds an Exception with
     * no message, so the cause stays unknown.
     */
    override fun callback(data: List<RecommendDataBean.DataDTO>?) {
        data?.let {
            continuation.resume(Result.success(it))
        } ?: continuation.resume(Result.failure(Exception()))
    }

}
