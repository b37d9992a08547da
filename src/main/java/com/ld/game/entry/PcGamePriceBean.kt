package com.ld.game.entry

/**
 * Price of a PC edition of a game (fen); businessId is the game's id.
 */
class PcGamePriceBean {
    var businessId: Int = 0
    var buyingPrice: Int = 0
    var originalPrice: Int = 0
}
