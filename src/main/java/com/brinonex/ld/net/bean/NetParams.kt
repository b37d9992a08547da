/*
 * Chains key-value puts into one JSONObject and serializes it as an application/json OkHttp
 * request body.
 */
package com.brinonex.ld.net.bean

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 本类作用：构建网络request body
 */
object NetParams {

    fun create(): Builder = Builder()

    class Builder {
        private val jsonObject = JSONObject()

        fun put(key: String, value: Any): Builder {
            // JSONObject.put replaces any earlier value under the same key, so the last put wins.
            jsonObject.put(key, value)
            return this
        }

        fun builder(): RequestBody {
            return jsonObject.toString().toRequestBody("application/json".toMediaType())
        }
    }
}
