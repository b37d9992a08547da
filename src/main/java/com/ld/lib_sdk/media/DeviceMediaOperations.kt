package com.ld.lib_sdk.media

import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.view.AVPlayerView

/**
 * The device's media calls DeviceMediaController makes; each returns the SDK result code (0 = ok).
 */
internal interface DeviceMediaOperations {
    fun bindRenderView(view: AVPlayerView?): Long
    fun unbindRenderView(): Long
    fun startRealPlay(param: RealPlayParam): Long
    fun stopRealPlay(): Long
}
