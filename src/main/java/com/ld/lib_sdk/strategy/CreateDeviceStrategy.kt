/*
 * Callers set onSuccess and onFailure before calling createDevice; a subclass reports its result
 * through them, and either may be null.
 */
package com.ld.lib_sdk.strategy

import com.ld.cloudsdk.Client
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.DeviceParam

/**
 * 设备创建策略：结果通过 onSuccess / onFailure 返回
 */
abstract class CreateDeviceStrategy {
    var onSuccess: ((Device) -> Unit)? = null
    var onFailure: ((Long?, String?) -> Unit)? = null

    abstract fun createDevice(client: Client, deviceParam: DeviceParam)
}
