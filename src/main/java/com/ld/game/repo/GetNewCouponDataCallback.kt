/*
 * Bridges a callback delivering a CouponBean list into a coroutine, resuming the suspended caller
 * with the outcome as a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.CouponBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetNewCouponDataCallback(private val continuation: CancellableContinuation<Result<List<CouponBean>?>>) :
    ResultDataCallback<List<CouponBean>> {
    /**
     * One invocation per instance, since the continuation resumes only once.
     */
    override fun callback(list: List<CouponBean>?) {
        if (list != null) {
            continuation.resume(Result.success(list))
        } else {
            // Null maps to failure with a plain Exception.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
