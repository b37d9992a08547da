/*
 * Places text on the system clipboard as a plain-text clip with no label. A null text is copied as
 * an empty string, and without a clipboard service nothing happens.
 */
package com.ld.commonlib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies a text to the clipboard.
 */
object CopyUtils {
    @JvmStatic
    fun copy(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
