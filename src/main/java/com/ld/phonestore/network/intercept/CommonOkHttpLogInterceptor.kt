/*
 * Logs every OkHttp call to Logcat. It records the request URL, the headers with credential values
 * masked, and the request body decoded as UTF-8. After the call it logs the elapsed time and a
 * peeked copy of up to 1 MiB of the response body. Peeking leaves the real response stream unread,
 * so the response returned to the caller is still fully readable.
 */
package com.ld.phonestore.network.intercept

import android.util.Log
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class CommonOkHttpLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // nanoTime is monotonic, so the elapsed time is not affected by changes to the wall clock.
        val requestTime = System.nanoTime()

        Log.d(TAG, "request url: ${request.url}")
        val method = request.method

        val body = request.body
        val sbHeaderInfo = StringBuffer()
        request.headers.forEach { header ->
            sbHeaderInfo.append(header.first)
            sbHeaderInfo.append(":")
            // Values of the headers matched by isSensitiveHeader are replaced with a mask, so
            // tokens and cookies never reach the log.
            sbHeaderInfo.append(if (isSensitiveHeader(header.first)) "██" else header.second)
            sbHeaderInfo.append("\n")
        }
        // Headers and body are logged only when a body exists. A request without a body logs just
        // its URL.
        body?.let { requestBody ->
            val buffer = Buffer()
            // writeTo copies the body into a separate buffer, which is read as UTF-8 whatever the
            // content type.
            requestBody.writeTo(buffer)
            val charset = StandardCharsets.UTF_8
            val params = buffer.readString(charset)
            Log.d(TAG, "请求头信息为 $sbHeaderInfo")
            Log.d(TAG, "请求数据 $params")
            buffer.close()
        }
        "发送请求: ---->$method\n${request.url}\n$sbHeaderInfo".trimIndent()
        val response = chain.proceed(request)
        val responseTime = System.nanoTime()
        // toMillis truncates. For example, a difference of 250,900,000 ns logs as 250 ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(responseTime - requestTime)

        // peekBody reads at most 1,048,576 bytes into a copy. Larger bodies appear cut off in the
        // log.
        val peekBody = response.peekBody(1024 * 1024)
        val responseData = "接收响应: ---->" + response.request.url +
                "\n响应时间: ---->" + tookMs +
                "ms\n返回数据: ---->" + peekBody.string()
        val responseDataText = responseData.trimIndent()

        Log.d(TAG, "Response $responseDataText")

        return response
    }

    /**
     * The match ignores case, so "cookie" and "AUTHORIZATION" are masked as well.
     */
    private fun isSensitiveHeader(name: String): Boolean {
        return listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
            .any { it.equals(name, ignoreCase = true) }
    }

    companion object {
        const val TAG = "OkHttpLogInterceptor"
    }
}
