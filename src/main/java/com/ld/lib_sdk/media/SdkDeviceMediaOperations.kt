/*
 * Adapts the cloud SDK Device to DeviceMediaOperations, forwarding each render-view and real-play
 * call and returning the Device's Long result unchanged.
 */
package com.ld.lib_sdk.media

import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.view.AVPlayerView

internal class SdkDeviceMediaOperations(
    private val device: Device
) : DeviceMediaOperations {

    /**
     * A null view fails with IllegalArgumentException before the device is called.
     */
    override fun bindRenderView(view: AVPlayerView?): Long = device.bindRenderView(requireNotNull(view))

    override fun unbindRenderView(): Long = device.unbindRenderView()

    override fun startRealPlay(param: RealPlayParam): Long = device.startRealPlay(param)

    override fun stopRealPlay(): Long = device.stopRealPlay()
}
