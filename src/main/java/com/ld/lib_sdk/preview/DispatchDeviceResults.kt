/*
 * Routes each device's preview result to the callbacks registered in
 * MultiPreviewLoader.callbackMap under its device id: success passes the data, error passes code
 * and message.
 */
package com.ld.lib_sdk.preview

/**
 * dispatch 所有的预览结果：成功时调用 onBytesSuccess，失败时调用 onError。
 */
private fun dispatchDeviceResults(results: List<MultiPreviewLoader.DeviceResult>) {
    // Results are handled in list order, and an empty list does nothing.
    for (result in results) {
        // Safe calls skip devices with no registered callback or a null handler.
        when (result) {
            is MultiPreviewLoader.DeviceResult.Success -> {
                // 成功回调
                MultiPreviewLoader.callbackMap[result.deviceId]?.onBytesSuccess?.invoke(result.data)
            }

            is MultiPreviewLoader.DeviceResult.Error -> {
                // 失败回调
                MultiPreviewLoader.callbackMap[result.deviceId]?.onError?.invoke(result.code, result.message)
            }
        }
    }
}
