/*
 * Marker interfaces a host implements to declare which device controllers it needs, while the Host
 * variants also supply callbacks or accept rotation. Since UsesDeviceInput extends
 * UsesDeviceEvents, and each Host interface extends its marker, a host of one of these types also
 * has the wider type. ControllerCapabilities holds the resolved flags, and ControllerLifecycle
 * wraps one controller's start, stop and release steps as lambdas.
 */
package com.ld.lib_sdk.controller

import com.ld.lib_sdk.device.DeviceGroupController

/**
 * 控制器宿主能力声明：宿主实现哪些接口，ControllerCoordinator 就创建哪些控制器
 */
interface ControllerCapability

/** 宿主播放设备画面 */
interface UsesDeviceMedia : ControllerCapability

/** 宿主接收设备事件 */
interface UsesDeviceEvents : ControllerCapability

/** 宿主向设备输入文字和按键（同时接收设备事件） */
interface UsesDeviceInput : UsesDeviceEvents

/** 宿主把主设备操作同步给同组设备 */
interface UsesDeviceGroup : ControllerCapability

/** 宿主跟随设备方向旋转 */
interface DeviceRotationHost : ControllerCapability {
    fun onApplyDeviceRotation(rotation: Int)
}

/** 宿主提供设备事件回调 */
interface DeviceEventHost : UsesDeviceEvents {
    fun getDeviceEventCallbacks(): DeviceEventCallbacks?
}

/** 宿主提供媒体回调 */
interface DeviceMediaHost : UsesDeviceMedia {
    fun getDeviceMediaCallbacks(): DeviceMediaCallbacks?
}

/** 宿主提供组同步回调 */
interface DeviceGroupHost : UsesDeviceGroup {
    fun getDeviceGroupCallbacks(): DeviceGroupController.Callbacks?
}

/**
 * The controllers a host gets, as worked out by resolveControllerCapabilities.
 */
internal data class ControllerCapabilities(
    val hasMediaHost: Boolean,
    val hasInputHost: Boolean,
    val hasEventHost: Boolean,
    val hasRotationHost: Boolean,
    val hasGroupHost: Boolean,
) {
    /**
     * Each short property only reads its has-flag; for example, media is true exactly when
     * hasMediaHost is.
     */
    val media: Boolean get() = hasMediaHost
    val input: Boolean get() = hasInputHost
    val events: Boolean get() = hasEventHost
    val rotation: Boolean get() = hasRotationHost
    val group: Boolean get() = hasGroupHost
}

/**
 * One controller's lifecycle steps, run by ControllerLifecycleRegistry.
 */
class ControllerLifecycle(
    val name: String,
    private val start: () -> Unit = {},
    private val stop: () -> Unit = {},
    private val release: () -> Unit = {},
) {
    // Each step calls its lambda; a step not given at construction does nothing.
    fun start() = start.invoke()
    fun stop() = stop.invoke()
    fun release() = release.invoke()
}
