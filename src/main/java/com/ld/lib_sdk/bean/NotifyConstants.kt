package com.ld.lib_sdk.bean

/**
 * 服务器推送消息类型（ServerPushMsg.type）
 */
object NotifyConstants {
    /** 设备被后台重启 */
    const val PM_RESTART = 1

    /** 设备自行重启 */
    const val PM_RESTART_SELF = 2

    /** 系统初始化中 */
    const val PM_SYSTEM_INITIALIZING = 3
}
