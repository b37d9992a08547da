/*
 * Log severities that LdCLoudLog hands to the logger or logcat.
 */
package com.ld.lib_sdk.bean

/**
 * SDK 日志级别
 */
enum class LdCloudLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
