package com.ld.yunphone.bean

/**
 * A page of the user's device transfers; status 2 = transferred (the history lists only those).
 */
data class TransferHistoryBean(
    val current: Int = 1,
    val size: Int = 0,
    val total: Int = 0,
    val records: List<Record>? = null,
) {
    data class Record(
        val id: Long = 0,
        val deviceId: String? = null,
        /** The account the devices went to. */
        val buyer: String? = null,
        val status: Int = 0,
        val createTime: String? = null,
    )
}
