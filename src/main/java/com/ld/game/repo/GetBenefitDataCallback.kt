/*
 * Converts the callback delivery of a GameBenefitBean list into a resumed coroutine, wrapping the
 * outcome in a Result.
 */
package com.ld.game.repo

import com.ld.game.entry.GameBenefitBean
import com.ld.phonestore.network.api.ResultDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetBenefitDataCallback(private val continuation: CancellableContinuation<Result<List<GameBenefitBean>?>>) :
    ResultDataCallback<List<GameBenefitBean>> {
    /**
     * Must run at most once, since resuming the same continuation twice throws.
     */
    override fun callback(list: List<GameBenefitBean>?) {
        if (list != null) {
            continuation.resume(Result.success(list))
        } else {
            // No list means failure with a plain Exception.
            continuation.resume(Result.failure(Exception()))

        }
    }
}
