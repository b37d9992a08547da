package com.ld.game.model

import com.ld.game.entry.GameBenefitBean

/**
 * Rows of the game pages' lists.
 */
object GameModel {
    /** One news item of a game. */
    class GameInfoItem(val item: GameBenefitBean)
}
