/*
 * Turns a callback-delivered share URL into a coroutine Result by resuming the held continuation.
 */
package com.ld.game.repo

import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShareUrlCallback(private val continuation: Continuation<Result<String>>) :
    ResultDataCallback<String?> {
    override fun callback(result: String?) {
        // A null URL resumes with failure instead, so the suspended caller is never left waiting.
        result?.let {
            continuation.resume(Result.success(it))
        } ?: continuation.resume(Result.failure<String>(Exception()))
    }
}
