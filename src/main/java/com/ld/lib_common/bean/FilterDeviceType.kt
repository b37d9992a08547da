package com.ld.lib_common.bean

/**
 * Which devices the home list shows: all, the ones lent to me (authorized), the ones I lend out,
 * the ones expiring soon, or only my own.
 */
enum class FilterDeviceType(val value: Int) {
    FILTER_DEVICE_ALL(0),
    FILTER_DEVICE_AUTHORIZED(1),
    FILTER_DEVICE_LEND(2),
    FILTER_DEVICE_DUE_SOON(3),
    FILTER_DEVICE_ONLY_MY_DEVICES(4)
}
