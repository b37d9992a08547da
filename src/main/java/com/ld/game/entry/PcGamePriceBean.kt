package com.ld.game.entry

/**
 * Price of a PC edition of a game.
 */
class PcGamePriceBean {
    var gameId: Int = 0
    var price: String? = null
    var originalPrice: String? = null
}
