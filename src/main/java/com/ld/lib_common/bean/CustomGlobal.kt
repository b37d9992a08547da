package com.ld.lib_common.bean

/** Custom global settings of the account (customer-service entry). */
data class CustomGlobal(
    val customerServiceUrl: String? = null,
)
