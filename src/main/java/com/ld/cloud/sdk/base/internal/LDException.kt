package com.ld.cloud.sdk.base.internal

/**
 * Error of a drive call: the server code (or DEFAULT_CODE for local failures) and its message.
 */
class LDException @JvmOverloads constructor(
    val code: Int = DEFAULT_CODE,
    override val message: String = ""
) : RuntimeException(message) {

    constructor(message: String) : this(DEFAULT_CODE, message)

    companion object {
        const val DEFAULT_CODE = -10000
    }
}
