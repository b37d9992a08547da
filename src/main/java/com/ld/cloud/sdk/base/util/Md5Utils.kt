package com.ld.cloud.sdk.base.util

object Md5Utils {
    /**
     * Lower-case hex without spaces, padded to 32 characters with leading zeros (some md5 tools
     * drop them). Null stays null.
     */
    @JvmStatic
    fun normalizeMd5(md5: String?): String? {
        if (md5 == null) return null
        val clean = md5.trim().replace(" ", "").lowercase()
        return if (clean.length < 32) clean.padStart(32, '0') else clean
    }
}
