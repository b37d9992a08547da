/*
 * Base listener for stream and device media events whose methods all default to doing nothing, so
 * a subclass overrides only the events it handles.
 */
package com.ld.lib_sdk.controller

import com.ld.cloudsdk.entity.FrameRateStatistic
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.cloudsdk.entity.StreamVideoInfo

open class DeviceMediaCallbacks {
    open fun onNoOperation() = Unit
    open fun onStarting() = Unit
    open fun onStopped() = Unit
    open fun onStreamReady() = Unit
    open fun onOperationFailed(operation: String, code: Long) = Unit
    open fun onNetStatistic(statistic: NetStatistic) = Unit
    open fun onFrameRate(statistic: FrameRateStatistic) = Unit
    open fun onNetworkStuck() = Unit
    open fun onFirstVideoFrame() = Unit
    open fun onVideoInfoChange(info: StreamVideoInfo) = Unit
    open fun onStreamError(code: Long, message: String?) = Unit
    open fun onStreamStatus(code: Long, message: String?) = Unit
}
