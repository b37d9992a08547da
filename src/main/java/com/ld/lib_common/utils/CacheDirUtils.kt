package com.ld.lib_common.utils

import java.io.File

/**
 * 文件缓存目录：启动时设定（SdkManageUtils.initCacheQueryPath），设置页"清理缓存"清空其内容。
 */
object CacheDirUtils {
    private var dir: File? = null

    @JvmStatic
    fun setDir(file: File) {
        dir = file
    }

    /** Deletes everything under the cache directory (the directory itself stays); true when all went. */
    @JvmStatic
    fun clearAllCache(): Boolean {
        val files = dir?.listFiles() ?: return true
        return files.fold(true) { ok, file -> file.deleteRecursively() && ok }
    }
}
