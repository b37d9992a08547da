/*
 * Wraps a success callback: it restores the device's saved callbacks, runs the caller's handler
 * with the bytes, then updates the cache timestamp.
 */
package com.ld.lib_sdk.preview

internal class MultiPreviewLoaderForceRefreshSuccess(private val originalCallbacks: MultiPreviewLoader.DeviceCallbacks?, private val deviceId: String, private val onSuccess: (ByteArray) -> Unit) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {
        originalCallbacks?.let { MultiPreviewLoader.callbackMap[deviceId] = it }
        onSuccess.invoke(bytes)
        MultiPreviewLoader.updateCacheTimestamp(deviceId)
    }
}
