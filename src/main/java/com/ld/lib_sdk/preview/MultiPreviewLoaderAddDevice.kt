/*
 * Fetches one device's preview bytes and reports the outcome on the main thread to the callbacks
 * currently registered for that device.
 */
package com.ld.lib_sdk.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addDeviceTask(deviceId: String) {
    try {
        val bytes = MultiPreviewLoader.fetchPreviewBytes(deviceId)
        // An exception thrown by the success callback also lands in the catch below, so onError
        // can run after onBytesSuccess.
        withContext(Dispatchers.Main) {
            MultiPreviewLoader.callbackMap[deviceId]?.onBytesSuccess?.invoke(bytes)
        }
        MultiPreviewLoader.updateCacheTimestamp(deviceId)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            MultiPreviewLoader.callbackMap[deviceId]?.onError?.invoke(-1, e.message ?: "Unknown error")
        }
        MultiPreviewLoader.handleDeviceError(deviceId, e)
    }
}
