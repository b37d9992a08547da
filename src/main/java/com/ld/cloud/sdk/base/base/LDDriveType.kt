package com.ld.cloud.sdk.base.base

/**
 * Which product the drive runs in; it picks the host, the layouts and the colours.
 */
enum class LDDriveType {
    LD_YUN_APP,
    LD_XD_CLOUD,
    LD_CLOUD
}
