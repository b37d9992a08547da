/*
 * Reads each response body in full and checks its JSON "code". When the code is neither 200 nor 0,
 * it reports an "interface_request_fail" event with the host, path, code and message. Reading the
 * body consumes it, so the response is rebuilt from the saved string before it is returned.
 */
package com.ld.phonestore.network.intercept

import com.ld.commonlib.utils.LibApplicationUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException

class ReportInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        // A null body becomes "", which fails JSON parsing below, so nothing is reported for it.
        val originalJSON = originalResponse.body?.string().orEmpty()
        try {
            // A body that is not a JSON object throws here. The error is caught, so the response
            // is still returned and no report is made.
            val json = JSONObject(originalJSON)
            // optInt gives 0 when "code" is missing, so such a body counts as success and is not
            // reported.
            val code = json.optInt("code")
            val msgFirst = json.optString("msg")
            val msgSecond = json.optString("message")
            if (code != 200 && code != 0) {
                LibApplicationUtils.getGameLibInterface()?.ldReport("interface_request_fail", JSONObject().apply {
                    put("response_code", code)
                    put("request_host", request.url.host)
                    put("request_path", request.url.encodedPath)
                    // "msg" is used first. When it is missing or empty, optString gives "" and
                    // "message" is used instead.
                    put("response_msg", msgFirst.ifEmpty {
                        msgSecond
                    })
                })
            }
        } catch (e: Exception) {

        }
        // The new body keeps the original content type.
        return originalResponse.newBuilder().body(
            ResponseBody.create(originalResponse.body?.contentType(), originalJSON)
        ).build()
    }
}
