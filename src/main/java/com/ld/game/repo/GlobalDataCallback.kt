/*
 * Resumes a suspended coroutine with the HotDataBean that this callback receives, wrapped in a
 * Result.
 */
package com.ld.game.repo

import com.ld.game.entry.HotDataBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GlobalDataCallback(private val continuation: Continuation<Result<HotDataBean>>) :
    ResultDataCallback<HotDataBean> {


    /**
     * Null data becomes a failure with a plain Exception, so the caller learns nothing about the
     * cause.
     */
    override fun callback(data: HotDataBean?) {
        data?.let {
            continuation.resume(Result.success(it))
        } ?: continuation.resume(Result.failure(Exception()))
    }
}
