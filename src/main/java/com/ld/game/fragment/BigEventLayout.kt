/*
 * Maps every big event item, whatever its position, to one row layout.
 */
package com.ld.game.fragment

import com.ld.game.entry.BigEventBean
import com.ld.gamemodel.R

object BigEventLayout {
    operator fun invoke(item: BigEventBean, position: Int) =
        R.layout.item_game_big_event
}
