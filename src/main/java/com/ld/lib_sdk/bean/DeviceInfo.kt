package com.ld.lib_sdk.bean

/**
 * 设备连接信息：ip/port 为空时按 deviceId 查询地址
 */
data class DeviceInfo @JvmOverloads constructor(
    val deviceId: String,
    val ip: String? = null,
    val port: Int? = null
)
