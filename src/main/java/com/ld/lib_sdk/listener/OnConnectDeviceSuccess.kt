/*
 * Callback given the connected Device once connecting succeeds.
 */
package com.ld.lib_sdk.listener

import com.ld.cloudsdk.Device

/**
 * 设备连接成功
 */
interface OnConnectDeviceSuccess {
    fun onSuccess(device: Device)
}
