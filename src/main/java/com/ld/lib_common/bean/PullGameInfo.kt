package com.ld.lib_common.bean

/**
 * The game a welfare launch asks to open (JSON handed over as "skip_welfare_game_info"): which card
 * types may run it, which to show or pre-select on the buy page, and the game itself.
 */
data class PullGameInfo(
    val gameInfo: GameInfo? = null,
    val showCardTypes: String? = null,
    val selectCardType: String? = null
) {
    data class GameInfo(
        val appName: String? = null,
        val packageName: String? = null,
        val icon: String? = null,
        /** Card types the game runs on, e.g. "1,2". */
        val supportCardTypes: String? = null,
        val recommendCardTypes: String? = null
    )
}
