package com.ld.lib_common.bean

/**
 * One entry of the client layout config: whether it shows and from which device count on.
 */
data class ClientLayoutEntryConfig(
    val display: Boolean? = null,
    val threshold: Int? = null
)
