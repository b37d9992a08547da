package com.ld.cloud.sdk.base.bean

/**
 * What the server already stores for an md5 (empty md5: nothing stored).
 */
class YunApk {
    var md5: String? = null
    var path: String? = null
    var appName: String? = null
    var packageName: String? = null
    var icon: String? = null
    var size: Long = 0
    /** The drive's file type (1 = APK), as MineFileRecord's. */
    var fileType: Int = 0
}
