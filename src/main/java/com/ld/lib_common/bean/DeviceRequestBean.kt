package com.ld.lib_common.bean

/**
 * Body of the device-page request (api/rest/cph/device/page-my-device), sent as JSON.
 * groupId -1 = every group; lendStatus: FilterDeviceType.value (null = all); orders: sort keys.
 */
data class DeviceRequestBean(
    val cardType: Int?,
    val current: Int,
    val deviceIds: List<Int>?,
    val groupId: Int,
    val lendStatus: Int?,
    val expiringSoon: Int?,
    val orders: List<DeviceOrder>?,
    val keyword: String?,
    val size: Int,
    val osVersion: String?,
    val includeBorrow: Int
)
