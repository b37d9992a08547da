/*
 * Wraps an error callback so that the device's saved callbacks are put back in the map before the
 * caller's handler runs.
 */
package com.ld.lib_sdk.preview

internal class MultiPreviewLoaderForceRefreshError(private val originalCallbacks: MultiPreviewLoader.DeviceCallbacks?, private val deviceId: String, private val onError: (Int, String) -> Unit)  : (Int, String) -> Unit {

    override operator fun invoke(code: Int, msg: String) {
        // 恢复原始回调
        originalCallbacks?.let { MultiPreviewLoader.callbackMap[deviceId] = it }
        onError.invoke(code, msg)
    }
}
