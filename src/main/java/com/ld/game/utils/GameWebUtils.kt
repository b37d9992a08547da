package com.ld.game.utils

import android.webkit.CookieManager

/**
 * The H5 games' web side: GameWebActivity runs in this process, so "starting" it means readying
 * the web stack (its cookie store) once before a game page opens.
 */
object GameWebUtils {
    private var started = false

    @JvmStatic
    fun sendStartGameWebProcess() {
        if (started) return
        started = runCatching { CookieManager.getInstance() }.isSuccess
    }
}
