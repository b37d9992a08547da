/*
 * Turns a byte count into a readable size string, picking the largest of GB, MB or KB that it
 * reaches in 1024 steps, else bytes.
 */
package com.ld.yunphone.utils

import java.text.DecimalFormat

object FileUtils {
    fun formatFileSize(size: Long): String {
        val gbSize = size / 1024 / 1024 / 1024
        val mbSize = size / 1024 / 1024
        val kbSize = size / 1024
        // Always two decimals, so 1536 bytes gives "1.50KB".
        val df = DecimalFormat("###.00")
        return if (gbSize >= 1) {
            "${df.format(size / 1024.0 / 1024.0 / 1024.0)}GB"
        } else if (mbSize >= 1) {
            "${df.format(size / 1024.0 / 1024.0)}MB"
        } else if (kbSize >= 1) {
            "${df.format(size / 1024.0)}KB"
        } else {
            "${size}B"
        }
    }
}
