/*
 * Single-method callback that receives a ready Device to act on.
 */
package com.ld.lib_sdk.chain

import com.ld.cloudsdk.Device

/**
 * 设备就绪后执行的操作
 */
fun interface DeviceAction {
    fun run(device: Device)
}
