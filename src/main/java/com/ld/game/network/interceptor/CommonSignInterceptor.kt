/*
 * Signs each outgoing request by asking the account SDK for signature headers over the request's
 * JSON body, then copies every returned field onto the request as a header. A failure in reading,
 * parsing or signing leaves the request unsigned rather than failing the call.
 */
package com.ld.game.network.interceptor

import com.ld.sdk.account.AccountApiImpl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

class CommonSignInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //先处理公共头部
        return chain.proceed(addPublicHeader(request))
    }

    /**
     * 添加公共头部参数
     */
    private fun addPublicHeader(request: Request): Request {
        // 定义一个新的请求构造起
        val builder = request.newBuilder()
        try {
            // 读取请求体数据
            val buffer = Buffer()
            request.body?.writeTo(buffer)

            var signHeader = ""

            //有请求体时对其 JSON 签名, 否则对空串签名
            if ((request.body?.contentLength() ?: 0) > 0) {
                val body = JSONObject(buffer.readUtf8()).toString()
                // JSONObject.toString escapes slashes, so a value a/b is written as a\/b. The
                // replace turns it back into a/b before signing.
                var params = body.replace("\\/", "/")
                signHeader = AccountApiImpl.getInstance().getSignHeader(params)
            } else {
                signHeader = AccountApiImpl.getInstance().getSignHeader("")
            }

            try {
                // signHeader must be a JSON object with string fields. If it fails to parse, the
                // headers added so far are dropped along with the builder, and the original
                // request is returned.
                val jsonObject = JSONObject(signHeader)
                var keys = jsonObject.keys()
                while (keys.hasNext()) {
                    var key = keys.next()
                    var value: String? = jsonObject.getString(key)
                    builder.addHeader(key,value!!)
                }
                return builder.build()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request
    }

}
