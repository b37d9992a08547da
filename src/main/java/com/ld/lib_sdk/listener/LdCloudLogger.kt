/*
 * Host sink that receives every SDK log line instead of logcat.
 */
package com.ld.lib_sdk.listener

import com.ld.lib_sdk.bean.LdCloudLogLevel

/**
 * SDK 日志输出，由宿主接到自己的日志
 */
interface LdCloudLogger {
    fun onLog(level: LdCloudLogLevel, tag: String, message: String)
}
