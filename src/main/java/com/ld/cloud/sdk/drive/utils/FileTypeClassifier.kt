/*
 * Each check compares the extension that FileUtils takes from the record's path against fixed
 * lists. Pictures come from DriveConstants, and documents and audio or video from the sets below.
 * A file may match none of them.
 */
package com.ld.cloud.sdk.drive.utils

import app.constants.DriveConstants
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.cloud.sdk.base.util.FileUtils

/**
 * Sorts a drive file by the extension of its stored path.
 */
object FileTypeClassifier {
    private fun ext(record: MineFileRecord) = FileUtils.getFileExtension(record.path)

    @JvmStatic
    fun isApk(record: MineFileRecord): Boolean = ext(record) == "apk"

    @JvmStatic
    fun isXapk(record: MineFileRecord): Boolean = ext(record) == "xapk"

    @JvmStatic
    fun isDocument(record: MineFileRecord): Boolean = ext(record) in DOCUMENTS

    @JvmStatic
    fun isMedia(record: MineFileRecord): Boolean =
        DriveConstants.PICTURE_EXTENSION.contains(ext(record)) || ext(record) in VIDEO_AUDIO

    /**
     * The sets are filled when the object loads, before any check can run, even though they sit
     * below the methods.
     */
    private val DOCUMENTS = setOf("txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "md", "csv", "json", "xml")
    private val VIDEO_AUDIO = setOf("mp4", "avi", "mkv", "mov", "3gp", "flv", "mp3", "wav", "aac", "flac", "ogg", "m4a")
}
