/*
 * Creates devices exactly as the base strategy does, since its createDevice override only forwards
 * both arguments to the superclass.
 */
package com.ld.lib_sdk.strategy

import com.ld.cloudsdk.Client
import com.ld.cloudsdk.entity.DeviceParam

class CreateDefaultDeviceStrategy() : CreateBaseDeviceStrategy() {
    private val tag = "CreateDefaultDeviceStrategy"
    override fun createDevice(client: Client, deviceParam: DeviceParam) {
        super.createDevice(client, deviceParam)
    }


}
