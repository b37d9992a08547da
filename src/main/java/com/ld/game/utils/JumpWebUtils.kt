package com.ld.game.utils

import android.content.Context

/**
 * Opens a link of the store in the host's web page. type "2" is a plain page; the host decides
 * which screen shows it. An empty url opens nothing.
 */
object JumpWebUtils {
    @JvmStatic
    fun jumpWeb(context: Context?, type: String?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        ApplicationUtils.getGameModelInterface().webActivityJumpWebPage(context, null, 0, url)
    }
}
