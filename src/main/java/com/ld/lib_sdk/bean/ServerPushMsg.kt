package com.ld.lib_sdk.bean

/**
 * 服务器推送消息，type 见 NotifyConstants
 */
data class ServerPushMsg(
    val type: Int? = null,
    val msg: String? = null
)
