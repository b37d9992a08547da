package com.ld.lib_common.utils

import android.content.Context
import java.io.File

/**
 * 应用存储：清理应用缓存（内部与外部缓存目录）。
 */
object StorageUtils {

    /** Empties the app's internal and external cache directories; true when every file was deleted. */
    @JvmStatic
    fun clearAppCache(context: Context): Boolean {
        return listOfNotNull(context.cacheDir, context.externalCacheDir).fold(true) { ok, dir -> clearDir(dir) && ok }
    }

    private fun clearDir(dir: File): Boolean {
        val files = dir.listFiles() ?: return true
        return files.fold(true) { ok, file -> file.deleteRecursively() && ok }
    }
}
