/*
 * Bridges a callback that carries an ApiResponse of Int to a suspended coroutine by resuming it
 * with a Result.
 */
package com.ld.game.repo

import com.ld.phonestore.network.api.ResultDataCallback
import com.ld.phonestore.network.entry.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CommendNumPointCallback(private val continuation: Continuation<Result<ApiResponse<Int>>>) :
    ResultDataCallback<ApiResponse<Int>> {
    /**
     * The response passes through whole, so the caller must check its contents; only a null
     * response resumes with a bare Exception failure.
     */
    override fun callback(data: ApiResponse<Int>?) {
        data?.let {
            continuation.resume(Result.success(data))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
