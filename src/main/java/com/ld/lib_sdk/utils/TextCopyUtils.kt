/*
 * Moves plain text between the local clipboard and a cloud device: one method pushes the
 * clipboard's first item to a Device after a delay, and the other writes text into the local
 * clipboard.
 */
package com.ld.lib_sdk.utils

import android.content.ClipboardManager
import android.content.ClipData
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.ld.cloudsdk.Device

object TextCopyUtils {
    //设置延时时间
    private const val SEND_DELAY_MS: Long = 1000

    /**
     * 使用Handler延时1s后执行复制粘贴操作
     */
     fun sendClipDataToYunPhone(context: Context?, device: Device?) {
        // Runs on the main thread one second later and reads the clipboard at that moment rather
        // than at call time; a null context or device makes it do nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            var data: CharSequence? = null
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboard != null) {
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.itemCount != 0) {
                    //只考虑第一个clip
                    val item = clipData.getItemAt(0)
                    data = item.text
                }
            }
            if (device != null && !TextUtils.isEmpty(data)) {
                device.clipData(data.toString())
            }
        }, SEND_DELAY_MS)
    }

    /**
     * 将文本复制到剪贴板
     */
    fun copyTextToClipBoard(context: Context?, text: String?) {
        if (context == null || TextUtils.isEmpty(text)) {
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
            // The label is fixed, and the clip holds only the given text.
            val clipData = ClipData.newPlainText("yunphone", text)
            clipboard.setPrimaryClip(clipData)
        }
    }
}
