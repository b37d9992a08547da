/*
 * Turns a Retrofit response body into an ApiResponse by streaming the JSON envelope with Gson. It
 * reads code, msg or message, and result or data by key, and skips all other keys. The code then
 * decides between Success and BizError.
 */
package com.ld.phonestore.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.ld.phonestore.network.entry.ApiResponse
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, ApiResponse<T>> {

    override fun convert(value: ResponseBody): ApiResponse<T> {
        val jsonReader = gson.newJsonReader(value.charStream())
        // use closes the body once parsing ends, even if reading throws; the reader is built on
        // this body's charStream.
        value.use {
            jsonReader.beginObject()
            // A missing code key leaves 0, and isBizSuccess alone decides what that means.
            var code = 0
            var msg = ""
            var result: T? = null

            while (jsonReader.hasNext()) {
                when (jsonReader.nextName()) {
                    "code" -> code = jsonReader.nextInt()
                    "msg", "message" -> msg = jsonReader.nextString()

                    // 兼容 result 和 data 字段
                    "result", "data" -> {
                        // If both result and data appear, the later one overwrites the earlier.
                        result = adapter.read(jsonReader)
                    }
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()

            return if (ApiResponse.isBizSuccess(code)) {
                if (result == null) {
                    // A success code with no result or data key still gives Success, with data
                    // left null.
                    ApiResponse.Success(null as T, msg)
                } else {
                    ApiResponse.Success(result, msg)
                }
            } else {
                ApiResponse.BizError(code, msg)
            }
        }
    }
}
