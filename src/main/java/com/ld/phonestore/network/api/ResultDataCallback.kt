package com.ld.phonestore.network.api

/**
 * One answer of a game-store request; null when it failed or carried no data.
 */
fun interface ResultDataCallback<T> {
    fun callback(result: T?)
}
