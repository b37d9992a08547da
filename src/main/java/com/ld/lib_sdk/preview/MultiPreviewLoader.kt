/*
 * Loads still previews for many devices at once. addDevice records each device's callbacks in
 * callbackMap and launches a fetch in the scope given to init, unless the last successful fetch is
 * younger than CACHE_VALID_MS. The three maps are keyed by deviceId: success stamps the time and
 * clears the error count, and an error counts up and drops the stamp so the next addDevice fetches
 * again. forceRefresh swaps in one-shot callback wrappers that hold the registered pair.
 * removeDevice forgets one device, and clear forgets all of them along with the scope.
 */
package com.ld.lib_sdk.preview

import android.os.SystemClock
import androidx.lifecycle.LifecycleCoroutineScope
import com.ld.cloudsdk.entity.ImageFormat
import com.ld.cloudsdk.entity.PreviewParam
import com.ld.cloudsdk.entity.Size
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.manager.DeviceManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap

/**
 * 多设备预览图加载：按 deviceId 注册回调，拉取截图后回调到主线程；同一设备在缓存有效期内不重复拉取
 */
object MultiPreviewLoader {
    private const val TAG = "MultiPreviewLoader"

    /** A preview fetched less than this long ago is not fetched again by addDevice. */
    const val CACHE_VALID_MS = 3_000L

    class DeviceCallbacks(
        val onBytesSuccess: ((ByteArray) -> Unit)?,
        val onError: ((Int, String) -> Unit)?
    )

    sealed class DeviceResult(val deviceId: String) {
        class Success(deviceId: String, val data: ByteArray) : DeviceResult(deviceId)
        class Error(deviceId: String, val code: Int, val message: String) : DeviceResult(deviceId)
    }

    class PreviewException(val code: Long, message: String) : Exception(message)

    /**
     * Public and concurrent: the latest addDevice or forceRefresh for a deviceId replaces any
     * callbacks already stored for it.
     */
    val callbackMap = ConcurrentHashMap<String, DeviceCallbacks>()
    private val cacheTimestamps = ConcurrentHashMap<String, Long>()
    private val errorCounts = ConcurrentHashMap<String, Int>()

    var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Read when each fetch starts, so a change applies to later fetches only.
     */
    var previewSize: Size = Size(270, 480)
    var previewQuality: Int = 60

    fun init(scope: LifecycleCoroutineScope) {
        lifecycleScope = scope
    }

    /**
     * Registers the callbacks for deviceId and fetches its preview unless one was fetched within
     * CACHE_VALID_MS. Without init no fetch starts.
     */
    fun addDevice(deviceId: String, onBytesSuccess: (ByteArray) -> Unit, onError: (Int, String) -> Unit) {
        // The callbacks are replaced even when the cache skips the fetch, so newer callers get the
        // next result.
        callbackMap[deviceId] = DeviceCallbacks(onBytesSuccess, onError)
        val last = cacheTimestamps[deviceId]
        if (last != null && SystemClock.elapsedRealtime() - last < CACHE_VALID_MS) {
            LdCLoudLog.d(TAG, "addDevice: $deviceId cached")
            return
        }
        val scope = lifecycleScope ?: run {
            LdCLoudLog.w(TAG, "addDevice: $deviceId, loader is not initialized")
            return
        }
        scope.launch { addDeviceTask(deviceId) }
    }

    fun removeDevice(deviceId: String) {
        callbackMap.remove(deviceId)
        cacheTimestamps.remove(deviceId)
        errorCounts.remove(deviceId)
    }

    /**
     * Fetches deviceId again now, whatever the cache says; the given callbacks get this one result
     * and the registered ones are put back afterwards.
     */
    fun forceRefresh(deviceId: String, onSuccess: (ByteArray) -> Unit, onError: (Int, String) -> Unit) {
        val scope = lifecycleScope ?: run {
            LdCLoudLog.w(TAG, "forceRefresh: $deviceId, loader is not initialized")
            return
        }
        // Null when the device was never added; the wrappers are given that null.
        val original = callbackMap[deviceId]
        callbackMap[deviceId] = DeviceCallbacks(
            MultiPreviewLoaderForceRefreshSuccess(original, deviceId, onSuccess),
            MultiPreviewLoaderForceRefreshError(original, deviceId, onError)
        )
        scope.launch { forceRefreshDevice(deviceId) }
    }

    fun clear() {
        callbackMap.clear()
        cacheTimestamps.clear()
        errorCounts.clear()
        // Without a scope, addDevice and forceRefresh only log until init is called again.
        lifecycleScope = null
    }

    internal fun updateCacheTimestamp(deviceId: String) {
        // elapsedRealtime keeps running through sleep and ignores wall-clock changes, so the cache
        // age stays correct.
        cacheTimestamps[deviceId] = SystemClock.elapsedRealtime()
        errorCounts.remove(deviceId)
    }

    internal fun handleDeviceError(deviceId: String, e: Exception) {
        val count = (errorCounts[deviceId] ?: 0) + 1
        errorCounts[deviceId] = count
        // Dropping the stamp makes a failed device skip the cache on the next addDevice.
        cacheTimestamps.remove(deviceId)
        LdCLoudLog.e(TAG, "preview failed: $deviceId, count=$count, ${e.message}")
    }

    fun errorCount(deviceId: String): Int = errorCounts[deviceId] ?: 0

    internal suspend fun fetchPreviewBytes(deviceId: String): ByteArray {
        val device = DeviceManager.getDevice(deviceId)
            ?: throw PreviewException(-1, "device unavailable: $deviceId")
        return suspendCancellableCoroutine { cont ->
            val param = PreviewParam().apply {
                format = ImageFormat.kWebp.value
                size = previewSize
                quality = previewQuality
            }
            // The coroutine stays suspended until the continuation given to this callback object
            // is resumed, or until it is cancelled.
            device.getPreview(param, MultiPreviewLoaderFetchPreviewCallback(cont, device))
        }
    }
}
