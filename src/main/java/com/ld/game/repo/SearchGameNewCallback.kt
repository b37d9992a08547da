/*
 * Adapts a callback-style search request to a coroutine by resuming the held continuation once
 * with a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.SearchInfo
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SearchGameNewCallback(private val continuation: Continuation<Result<SearchInfo>>) :
    ResultDataCallback<SearchInfo?> {
    override fun callback(result: SearchInfo?) {
        // resume returns Unit, so the elvis branch below runs only for a null result, which
        // becomes a failure carrying a bare Exception.
        result?.let {
            continuation.resume(Result.success(result))
        } ?: continuation.resume(Result.failure<SearchInfo>(Exception()))
    }
}
