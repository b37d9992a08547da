/*
 * RxJava mapping function that reduces an LDResult to whether it reports success, discarding any
 * payload.
 */
package com.ld.cloud.sdk.base.net

import com.ld.cloud.sdk.base.base.LDResult
import io.reactivex.rxjava3.functions.Function

class ApiVoidMap : Function<LDResult<Any?>, Boolean> {

    @Throws(Exception::class)
    override fun apply(tResult: LDResult<Any?>): Boolean {
        return tResult.isSuccess()
    }
}
