package com.ld.lib_common.bean

/**
 * One sort key of a device-list request: the field name and its direction.
 */
data class DeviceOrder(
    val asc: Boolean,
    val column: String
)
