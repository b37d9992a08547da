package com.ld.lib_common.bean

/**
 * Sort orders of the device lists; DeviceOrderByUtils turns one into the request's order fields.
 */
enum class DeviceOrderBy {
    ORDER_BY_DEFAULT,
    ORDER_BY_DEVICE_TIME_ASC,
    ORDER_BY_DEVICE_TIME_DESC,
    ORDER_BY_DEVICE_NAME_ASC,
    ORDER_BY_DEVICE_NAME_DESC,
    ORDER_BY_DEVICE_TYPE_ASC,
    ORDER_BY_DEVICE_TYPE_DESC,
    ORDER_BY_DEVICE_BUY_TIME_ASC,
    ORDER_BY_DEVICE_BUY_TIME_DESC
}
