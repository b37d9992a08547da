/*
 * Serializes a map to JSON with Gson and wraps the UTF-8 bytes in an OkHttp RequestBody, which
 * writes the same bytes on each call to writeTo.
 */
package com.ld.lib_base.utils

import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink

fun Map<*, *>.toJsonBody(): RequestBody {
    val json = GsonUtils.toJson(this)
    val type = "application/json; charset=utf-8".toMediaTypeOrNull()
    val bytes = json.toByteArray(type?.charset() ?: Charsets.UTF_8).run {
        // Appends charset=utf-8 only when the parsed type has no charset; the literal above
        // already declares one, so the type is kept as is.
        val finalType = if (type != null && type.charset() == null) "$type; charset=utf-8".toMediaTypeOrNull() else type
        this to finalType
    }
    val contentBytes = bytes.first
    val contentType = bytes.second
    checkOffsetAndCount(contentBytes.size.toLong(), 0, contentBytes.size.toLong())
    return object : RequestBody() {
        override fun contentType() = contentType

        override fun writeTo(sink: BufferedSink) {
            sink.write(contentBytes, 0, contentBytes.size)
        }
    }
}
