/*
 * Bridges a category game callback to a suspended coroutine by resuming that coroutine with a
 * Result.
 */
package com.ld.game.repo

import com.ld.game.entry.CategoryGameBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CategoryGameDataCallback(private val continuation: Continuation<Result<CategoryGameBean>>) :
    ResultDataCallback<CategoryGameBean> {
    /**
     * Null data is the only failure case, and it is passed on as a bare Exception with no message.
     */
    override fun callback(data: CategoryGameBean?) {
        data?.let {
            continuation.resume(Result.success(data))
        } ?: continuation.resume(Result.failure(Exception()))
    }

}
