/*
 * Passes a delivered list of CardBean to the suspended coroutine as a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.CardBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetCardDataCallback(private val continuation: Continuation<Result<List<CardBean>>>) :
    ResultDataCallback<List<CardBean>> {
    /**
     * An empty list still counts as success; only null data produces the failure with a bare
     * Exception.
     */
    override fun callback(data: List<CardBean>?) {
        data?.let {
            continuation.resume(Result.success(data))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
