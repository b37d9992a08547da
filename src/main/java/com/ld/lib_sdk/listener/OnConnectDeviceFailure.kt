/*
 * Callback for a failed connect, with an optional code and message.
 */
package com.ld.lib_sdk.listener

/**
 * 设备连接失败；code 为空表示没有服务端错误码
 */
interface OnConnectDeviceFailure {
    fun onFailure(code: Long?, msg: String?)
}
