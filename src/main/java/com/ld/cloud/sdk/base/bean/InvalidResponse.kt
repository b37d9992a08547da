package com.ld.cloud.sdk.base.bean

/**
 * Decrypted answer of the object-storage credential request.
 */
class InvalidResponse {
    var bucket: String? = null
    var token: String? = null
    var ak: String? = null
    var sk: String? = null
    var endPoint: String? = null
    /** seconds the credentials stay valid */
    var validSecond: Long = 0
    var expiredAt: String? = null
}
