/*
 * Keeps one process-wide list of AdGamePvUaListener objects and passes each list of AppAdBean
 * given to getAdGamePvUaData to every registered listener, in the order they registered. Listeners
 * receive data only between register and unregister.
 */
package com.ld.game.observer

import com.ld.game.entry.AppAdBean

/**
 * 广告游戏pvua 监听
 */
object AdGamePvUaDataManager {

    private var mAdGamePvUaEvent: MutableList<AdGamePvUaListener> = mutableListOf()

    @JvmStatic
    fun register(event: AdGamePvUaListener) {
        try {
            // The contains check stops a listener from being added twice, so each listener is
            // called only once per dispatch.
            if (!mAdGamePvUaEvent.contains(event)) {
                mAdGamePvUaEvent.add(event)
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun unregister(event: AdGamePvUaListener) {
        try {
            if (mAdGamePvUaEvent.contains(event)) {
                mAdGamePvUaEvent.remove(event)
            }
        } catch (e: Exception) {
        }
    }

    fun getAdGamePvUaData(datas: List<AppAdBean>) {
        try {
            mAdGamePvUaEvent.forEach {
                it.getAdGamePvUaData(datas)
            }
        } catch (e: Exception) {
        }
    }

}
