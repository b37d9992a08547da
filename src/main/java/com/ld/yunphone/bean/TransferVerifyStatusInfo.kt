package com.ld.yunphone.bean

/**
 * State of an SMS transfer verification: status 2 verified, 1 verifying, 0 SMS not received,
 * -1 failed (note says why); id is the transfer's id once it exists.
 */
data class TransferVerifyStatusInfo(
    val id: Long? = null,
    val status: Int? = null,
    val note: String? = null,
)
