package com.brinonex.ld.net.bean

/**
 * Envelope of the store's flow-based services: code 0 is success.
 */
open class NetResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var message: String? = null
    var data: T? = null

    open val isSuccess: Boolean
        get() = code == 0
}
