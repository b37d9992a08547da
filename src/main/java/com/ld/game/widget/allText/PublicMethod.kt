/*
 * Converts sp and dp sizes to whole pixels from the context's display metrics, and classifies
 * single UTF-16 chars.
 */
package com.ld.game.widget.allText

import android.content.Context

object PublicMethod {

    /**
     * sp转px
     *
     * @param spValue sp值
     * @return px值
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds to nearest: 15sp at scale 1.5 is 22.5, which gives
        // 23.
        return (spValue * fontScale + 0.5f).toInt()
    }


    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val fontScale = context.resources.displayMetrics.density
        return (dpValue * fontScale + 0.5f).toInt()
    }


    /**
     * 忽略Emoji字符
     */
    fun isEmojiCharacter(codePoint: Char): Boolean {
        // True for surrogate halves, 0xFFFE, 0xFFFF and control chars other than NUL, tab, LF and
        // CR; an emoji outside the BMP arrives as two surrogate chars, and each gives true.
        return !(codePoint == 0x0.toChar() || codePoint == 0x9.toChar() || codePoint == 0xA.toChar()
                || codePoint == 0xD.toChar() || codePoint >= 0x20.toChar() && codePoint <= 0xD7FF.toChar()
                || codePoint >= 0xE000.toChar() && codePoint <= 0xFFFD.toChar() || codePoint.code >= 0x10000 && codePoint.code <= 0x10FFFF)
    }


}
