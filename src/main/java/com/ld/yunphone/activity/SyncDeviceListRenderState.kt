package com.ld.yunphone.activity

/**
 * What the sync device picker's list shows: isEmpty while the current group's first page came back
 * without devices (the empty view then stays up when the base asks for content).
 */
class SyncDeviceListRenderState {
    var isEmpty = false

    fun reset() {
        isEmpty = false
    }
}
