/*
 * Passes rotations 0 to 3 to the listener as given, swapped for the fixed value, or not at all,
 * depending on the mode.
 */
package com.ld.lib_sdk.controller

/**
 * 设备旋转控制器，支持自动/固定/禁用三种模式
 */
class DeviceRotationController(
    private val mode: RotationMode = RotationMode.AUTO,
    private val fixedRotation: Int = 0,
    private val listener: Listener,
) {
    interface Listener {
        fun onRotationChanged(rotation: Int)
    }

    fun updateRotation(rotation: Int) {
        // Values such as 4 or -1 are dropped in every mode.
        if (rotation !in 0..3) return
        when (mode) {
            RotationMode.AUTO -> listener.onRotationChanged(rotation)
            RotationMode.FIXED -> listener.onRotationChanged(fixedRotation)
            RotationMode.DISABLED -> Unit
        }
    }
}
