/*
 * Turns File entries into UploadFileInfo rows. listFiles filters, sorts and converts a folder's
 * children, and toInfo fills in path, size text, name, type and the folder flag. The companion's
 * formatSize is also used for the app rows in UploadAppViewModel.
 */
package com.ld.cloud.sdk.drive.utils

import com.ld.cloud.sdk.base.util.FileUtils
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.lib_common.bean.UploadFileType
import java.io.File
import java.util.Locale

/**
 * Lists a local folder for the upload picker: folders first, then files, each by name; hidden
 * entries are left out.
 */
class LDFileMgrUtil {

    fun listFiles(dir: File?): List<UploadFileInfo> {
        // A null dir, or one whose children can't be listed, gives an empty list.
        val children = dir?.listFiles() ?: return emptyList()
        // Folders sort first because false orders before true, and names compare lowercased, so
        // B.txt follows a.txt.
        return children
            .filter { !it.name.startsWith(".") }
            .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase(Locale.ROOT) }))
            .map { toInfo(it) }
    }

    fun toInfo(file: File): UploadFileInfo {
        val type = typeOf(file)
        val info = UploadFileInfo(file.absolutePath, 0, formatSize(file.length()), file.name, type)
        // Folders get size 0, while their ssize text still comes from File.length.
        info.size = if (file.isFile) file.length() else 0
        info.isDirectory = file.isDirectory
        return info
    }

    companion object {
        private val PICTURES = setOf("jpeg", "png", "gif", "bmp", "jpg", "tif", "webp")

        @JvmStatic
        fun typeOf(file: File): UploadFileType {
            val ext = FileUtils.getFileExtension(file)
            return when {
                ext == "apk" || ext == "xapk" -> UploadFileType.APK
                ext in PICTURES -> UploadFileType.PICTURE
                else -> UploadFileType.FILE
            }
        }

        /**
         * 1023 B, 1.5 K, 2.0 M, 1.2 G style sizes.
         */
        @JvmStatic
        fun formatSize(bytes: Long): String = when {
            bytes < 1024 -> "$bytes B"
            // For example, 1536 bytes gives 1536/1024 = 1.5 K. Locale.ROOT keeps the dot as the
            // decimal separator.
            bytes < 1024L * 1024 -> String.format(Locale.ROOT, "%.1f K", bytes / 1024.0)
            bytes < 1024L * 1024 * 1024 -> String.format(Locale.ROOT, "%.1f M", bytes / 1024.0 / 1024)
            else -> String.format(Locale.ROOT, "%.1f G", bytes / 1024.0 / 1024 / 1024)
        }
    }
}
