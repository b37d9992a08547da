/*
 * Passes a delivered list of RecentUpdateBean to the suspended coroutine as a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.RecentUpdateBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RecentUpdateDataCallback(private val continuation: Continuation<Result<List<RecentUpdateBean>>>) :
    ResultDataCallback<List<RecentUpdateBean>> {
    /**
     * An empty list counts as success; only null data resumes the coroutine with a failure that
     * holds a bare Exception.
     */
    override fun callback(data: List<RecentUpdateBean>?) {
        data?.let {
            continuation.resume(Result.success(it))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
