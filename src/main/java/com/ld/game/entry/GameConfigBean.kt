package com.ld.game.entry

/**
 * The cloud-hosting offer of a game for the user: hasConfig when offered, todayHasGot when the
 * day's trial was taken, deviceId the device received (0: none).
 */
data class GameConfigBean(
    var hasConfig: Boolean = false,
    var gameId: Int = 0,
    var todayHasGot: Boolean = false,
    var deviceId: Int = 0
)
