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

    /**
     * The app's own data folder on external storage (…/Android/data/<package>/, the internal data
     * folder when there is no external storage), ending with a separator; type is passed to
     * getExternalFilesDir.
     */
    @JvmStatic
    fun getExternalStoragePath(context: Context, type: String?): String {
        val dir = context.getExternalFilesDir(type)?.parentFile ?: context.filesDir.parentFile ?: context.filesDir
        return dir.absolutePath + File.separator
    }

    /** Same folder as getExternalStoragePath (the hot-patch files go under it). */
    @JvmStatic
    fun getRootPath(context: Context, type: String?): String = getExternalStoragePath(context, type)

    /** Copies [from] to [to] (parent folders made); false when it could not be copied. */
    @JvmStatic
    fun copyFile(from: File, to: File): Boolean = runCatching {
        to.parentFile?.mkdirs()
        from.copyTo(to, overwrite = true)
    }.isSuccess

    private fun clearDir(dir: File): Boolean {
        val files = dir.listFiles() ?: return true
        return files.fold(true) { ok, file -> file.deleteRecursively() && ok }
    }
}
