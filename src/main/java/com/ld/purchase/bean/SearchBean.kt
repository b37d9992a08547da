package com.ld.purchase.bean

/**
 * An iOS app found by the permission search of DownloadIOSPermissionActivity.
 */
data class SearchBean(
    val appName: String? = null,
    val packageName: String? = null,
    val icon: String? = null,
    val downloadUrl: String? = null,
)
