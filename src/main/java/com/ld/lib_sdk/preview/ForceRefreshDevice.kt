/*
 * Fetches one device's preview bytes and delivers them, or the failure, to that device's
 * registered callback on the main dispatcher.
 */
package com.ld.lib_sdk.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 暴露的“强制刷新单个设备”的接口，可在需要的时候调用
 */
suspend fun forceRefreshDevice(deviceId: String) {
    try {
        // The fetch runs in the caller's coroutine context, not the main one.
        val bytes = MultiPreviewLoader.fetchPreviewBytes(deviceId)
        withContext(Dispatchers.Main) {
            MultiPreviewLoader.callbackMap[deviceId]?.onBytesSuccess?.invoke(bytes)
        }
    } catch (e: Exception) {
        // Any Exception is reported as code -1, with "Unknown error" when its message is null.
        withContext(Dispatchers.Main) {
            MultiPreviewLoader.callbackMap[deviceId]?.onError?.invoke(
                -1,
                e.message ?: "Unknown error"
            )
        }
    }
}
