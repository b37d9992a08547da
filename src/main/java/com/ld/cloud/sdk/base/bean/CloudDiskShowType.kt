package com.ld.cloud.sdk.base.bean

/**
 * SHOW lists the files and pushes a tapped one; DELETE lists them with check boxes to delete.
 */
enum class CloudDiskShowType {
    SHOW_CLOUD_DISK,
    DELETE_CLOUD_DISK
}
