/*
 * Passes the request body to the account singleton's getSignHeader and turns each key of the JSON
 * object it returns into a request header. A fixed JSON Content-Type header is added as well. If
 * body parsing, signing or header building throws, the request proceeds unchanged with none of
 * these headers.
 */
package com.ld.phonestore.network.intercept

import com.ld.sdk.account.AccountApiImpl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

class SignInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = addPublicHeader(request)
        return chain.proceed(request)
    }

    private fun addPublicHeader(request: Request): Request {
        val builder = request.newBuilder()
        try {
            val requestBuffer = Buffer()
            val requestBody = request.body
            requestBody?.writeTo(requestBuffer)
            var json = ""
            // A non-empty body must parse as a JSON object. Android's JSONObject.toString escapes
            // "/" as "\/", and the replace turns it back before signing.
            if (requestBuffer.size > 0L) {
                json = JSONObject(requestBuffer.readUtf8()).toString()
                json = json.replace("\\/","/")
                json =  AccountApiImpl.getInstance().getSignHeader(json)
            } else {
                // An absent or empty body is signed as an empty string.
                json = AccountApiImpl.getInstance().getSignHeader("")
            }
            try {
                // getSignHeader's result must itself parse as a JSON object. Each key/value pair
                // is added as a header with addHeader, which appends rather than replaces.
                val jsonObject = JSONObject(json)
                builder.addHeader("Content-Type", "application/json;charset=UTF-8")
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.getString(key)
                    builder.addHeader(key, value)
                }
                return builder.build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // This is reached only after an exception, and returns the original request without
        // signing headers.
        return request
    }
}
