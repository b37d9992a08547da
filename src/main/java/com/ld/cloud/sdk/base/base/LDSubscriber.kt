package com.ld.cloud.sdk.base.base

import com.ld.cloud.sdk.base.internal.LDException
import com.ld.cloud.sdk.base.net.LDApi
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Unwraps an LDResult stream into one done(data, error) call. A non-success code becomes an
 * LDException with the server's message; the token-invalid code also tells the host.
 */
abstract class LDSubscriber<T> : DisposableSubscriber<LDResult<T>>() {

    abstract fun done(data: T?, e: LDException?)

    override fun onNext(result: LDResult<T>) {
        if (result.isSuccess()) {
            done(result.data, null)
            return
        }
        val code = result.code ?: LDException.DEFAULT_CODE
        if (code == LDApi.getInstance().tokenInvalidCode) {
            LDApi.getInstance().ldCloudSdkCallBack?.tokenInvalid()
        }
        done(null, LDException(code, result.msg ?: ""))
    }

    override fun onError(t: Throwable) {
        done(null, if (t is LDException) t else LDException(LDException.DEFAULT_CODE, t.message ?: ""))
    }

    override fun onComplete() {
    }
}
