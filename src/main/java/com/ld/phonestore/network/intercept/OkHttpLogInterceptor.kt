/*
 * Logs each request's URL, its headers and its body, then the response's URL, its round-trip time
 * in milliseconds and up to 1 MB of its body. The request is forwarded as it came and the same
 * response object is returned. The response body is read through peekBody, so it can still be read
 * downstream.
 */
package com.ld.phonestore.network.intercept

import android.util.Log
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class OkHttpLogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // logic to calculate the request execution time...
        val timeRequest = System.nanoTime()
        val request = chain.request()
        val keyUrl = request.url
        Log.d(
            TAG,
            "request url: " + request.url.toString()
        )
        val methodName = request.method
        val requestBody = request.body
        var params = ""
        var headers = ""
        val buffer = StringBuffer()
        // Each header becomes a "name:value" line. Authorization, Proxy-Authorization and Cookie
        // are matched case-insensitively, and their values are replaced by a mask so they never
        // reach the log.
        for (pair in request.headers) {
            buffer.append(pair.first)
            buffer.append(":")
            buffer.append(
                if (pair.first.equals("Authorization", true) ||
                    pair.first.equals("Proxy-Authorization", true) ||
                    pair.first.equals("Cookie", true)
                ) "██" else pair.second
            )
            buffer.append("\n")
        }
        headers = buffer.toString()
        // Headers and body are logged only when a body exists, so a GET request logs just its URL.
        // The body is written into an in-memory buffer and decoded as UTF-8.
        if (requestBody != null) {
            val requestBuffer = Buffer()
            requestBody.writeTo(requestBuffer)

            params = requestBuffer.readString(StandardCharsets.UTF_8)
            Log.d("OkHttpLogInterceptor", "请求头信息为 $headers")
            Log.d("OkHttpLogInterceptor", "请求数据 $params")
            requestBuffer.close()
        }
        "发送请求: ---->$methodName\n$keyUrl\n$headers".trimIndent()



        val response = chain.proceed(request)
        // toMillis truncates, so 1,999,999 ns is logged as 1 ms.
        val responseTime = System.nanoTime() - timeRequest
        val requestedTime =
            TimeUnit.NANOSECONDS.toMillis(responseTime)

        // peek at most 1 MB of the response body for logging
        val body = response.peekBody(1024 * 1024).string()
        Log.d(
            TAG, "Response " + ("接收响应: ---->" + response.request
                .url + "\n响应时间: ---->" + requestedTime + "ms" + "\n返回数据: ---->" + body).trimIndent()
        )
        return response
    }

    companion object {
        const val TAG = "OkHttpLogInterceptor"
    }
}
