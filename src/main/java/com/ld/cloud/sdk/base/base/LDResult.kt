package com.ld.cloud.sdk.base.base

import com.ld.cloud.sdk.base.net.LDApi

/**
 * Envelope of every drive answer: code, msg and the payload.
 */
class LDResult<T> {
    var code: Int? = null
    var msg: String? = null
    var data: T? = null

    /**
     * Success is the configured succeed code (0 unless the host set another).
     */
    fun isSuccess(): Boolean = code != null && code == LDApi.getInstance().successCode

    override fun toString(): String = "LDResult(code=$code, msg=$msg, data=$data)"
}
