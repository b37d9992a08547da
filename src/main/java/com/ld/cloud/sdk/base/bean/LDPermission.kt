/*
 * Names the two kinds of permission the drive can ask for.
 */
package com.ld.cloud.sdk.base.bean

enum class LDPermission {
    STORAGE_PERMISSION,
    NOTIFICATION_PERMISSION
}
