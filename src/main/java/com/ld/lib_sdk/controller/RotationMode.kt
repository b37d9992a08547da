package com.ld.lib_sdk.controller

/**
 * 旋转模式：跟随设备 / 固定方向 / 不旋转
 */
enum class RotationMode {
    AUTO,
    FIXED,
    DISABLED
}
