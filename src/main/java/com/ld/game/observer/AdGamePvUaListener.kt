/*
 * Callback for ad game lists; the default body ignores the data, so implementers override it only
 * when they need it.
 */
package com.ld.game.observer

import com.ld.game.entry.AppAdBean

/**
 * 广告游戏pvua监听
 */
interface AdGamePvUaListener {
    fun getAdGamePvUaData(datas: List<AppAdBean>) {}
}
