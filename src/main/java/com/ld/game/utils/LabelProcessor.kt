package com.ld.game.utils

/** The marketing label a game row shows beside its type labels. */
object LabelProcessor {
    /** The label's text without surrounding blanks; "" when the game has none. */
    @JvmStatic
    fun getDisplayLabel(label: String?): String = label?.trim() ?: ""
}
