/*
 * Puts the text on the system clipboard as plain text with the label "text", then shows a fixed
 * short toast.
 */
package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ld.lib_base.utils.ToastUtils2

/** Copies text to the clipboard and says so. */
object ClipboardUtils {
    @JvmStatic
    fun copy(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtils2.showShort("已复制")
    }
}
