/*
 * Signs each outgoing request: intercept passes it to addPublicHeader, which feeds the body's JSON
 * text to AccountApiImpl.getSignHeader and copies every key of the returned JSON object onto a
 * rebuilt request as a header. If any step throws, the original request goes on unchanged.
 */
package com.ld.game.network

import android.util.Log
import com.ld.sdk.account.AccountApiImpl
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * 网络请求拦截器，添加公共请求头
 */
class CommonSignInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //原始的请求
        val originRequest = chain.request()
        //新的请求
        val signRequest = addPublicHeader(originRequest)
        //交给下一个责任链
        return chain.proceed(signRequest)
    }

    private fun addPublicHeader(requestDest: Request): Request {
        val newRequestBuilder = requestDest.newBuilder()
        try {
            val buffer = Buffer()
            val body = requestDest.body
            body?.writeTo(buffer)
            // contentLength is -1 when unknown and there is no length when the body is null, so
            // both cases sign an empty string.
            val length = body?.contentLength() ?: 0L
            var headers: String
            if (length > 0) {
                val json = JSONObject(buffer.readUtf8()).toString()
                // org.json escapes slashes on output, so {"p":"a/b"} would become "a\/b". This
                // turns it back to "a/b" before signing.
                val jsonString = json.replace("\\/", "/")

                headers = AccountApiImpl.getInstance().getSignHeader(jsonString)
            } else {
                headers = AccountApiImpl.getInstance().getSignHeader("")
            }
            try {
                val jsonObject = JSONObject(headers)
                Log.d("OkHttpLogInterceptor", "jsonObject=$jsonObject")
                newRequestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
                //自定义公共参数
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val nextKey: String = iterator.next()
                    val nextValue = jsonObject.getString(nextKey)
                    newRequestBuilder.addHeader(nextKey, nextValue)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the sign header is not a JSON object, the request goes out without even the
                // Content-Type header.
                return requestDest
            }
            return newRequestBuilder.build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return requestDest
    }
}
