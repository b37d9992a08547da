/*
 * Bridges a callback-style ApiResponse request into a suspended coroutine by resuming its
 * continuation with a Result.
 */
package com.ld.game.repo

import com.ld.phonestore.network.api.ResultDataCallback
import com.ld.phonestore.network.entry.ApiResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BespeakBigEventCallback (private val continuation: CancellableContinuation<Result<ApiResponse<*>>>) :
    ResultDataCallback<ApiResponse<*>> {
    /**
     * A continuation can be resumed only once, so this must fire at most once per request.
     */
    override fun callback(response: ApiResponse<*>?) {
        if (response != null) {
            continuation.resume(Result.success(response))
        } else {
            // A null response resumes the caller with a failure holding a plain Exception.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
