package com.ld.cloud.sdk.drive.utils

import android.content.Context
import java.io.File

object ApkDirUtils {
    /**
     * Where the drive keeps unpacked xapk files: <external files>/xapk, else <files>/xapk.
     */
    @JvmStatic
    fun getXApkDir(context: Context): File {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        return File(base, "xapk").apply { mkdirs() }
    }
}
