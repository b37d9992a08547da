package com.ld.commonlib.utils

import android.graphics.Color

object ColorUtils {
    /** The colour with its alpha set to alphaPercent (0..100) of opaque, e.g. a 10 % tint of a theme colour. */
    @JvmStatic
    fun argbColor(color: Int, alphaPercent: Int): Int {
        val alpha = (alphaPercent.coerceIn(0, 100) * 255 + 50) / 100
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
