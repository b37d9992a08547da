/*
 * Adapts the SDK's preview callback to a suspending continuation: a nonzero code resumes it with
 * PreviewException, otherwise the buffer's remaining bytes are copied out and returned.
 */
package com.ld.lib_sdk.preview

import com.ld.cloudsdk.Device
import com.ld.cloudsdk.callback.PreviewCallback
import com.ld.cloudsdk.entity.PreviewData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 预览数据回调适配器，属于内部实现细节，不暴露为公共 API。
 */
internal class MultiPreviewLoaderFetchPreviewCallback(private val cont: CancellableContinuation<ByteArray>, private val device: Device) : PreviewCallback {
    override fun onPreview(code: Long, msg: String?, data: PreviewData?) {
        try {
            if (code != 0L) {
                cont.resumeWithException(MultiPreviewLoader.PreviewException(code, msg ?: "Unknown error"))
                return
            }
            
            // Copying through duplicate() leaves the original buffer's position untouched; null
            // data or a null buffer throws and is delivered by the catch below.
            val bytes = data?.buffer?.let { buffer ->
                ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
            } ?: throw IllegalStateException("Null preview data")
            
            cont.resume(bytes)

        } catch (e: Exception) {
            cont.resumeWithException(e)
        }
    }
}
