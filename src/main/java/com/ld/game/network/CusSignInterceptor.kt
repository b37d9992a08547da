/*
 * Adds a signature and fixed identity headers to each outgoing request. addPublicHeader reads the
 * body as JSON text. It builds a hyphen-free request id and a second-resolution timestamp and
 * fetches the device id. buildSign then hashes these values with APPSECRET through md5, and the
 * result goes out together with the channel values. If reading or hashing fails, the request is
 * sent unsigned.
 */
package com.ld.game.network

import android.util.Log
import com.ld.game.utils.ChannelUtils
import com.ld.sdk.account.AccountApiImpl
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class CusSignInterceptor : Interceptor {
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
            // A request with no body leaves the buffer empty, so the signed parameter string is
            // "".
            val dataStr = buffer.readUtf8()
            var network_params = if (dataStr.isNotEmpty()) {
                val json = JSONObject(dataStr).toString()
                json
            } else ""
            // A 36-character UUID loses its four hyphens, leaving 32 hex characters.
            val requestId = UUID.randomUUID().toString().replace("\\-".toRegex(), "")

            val device_id = AccountApiImpl.getInstance().getNewDeviceId()
            val timestamp = getCurrentTime()
            val sign = buildSign(network_params, timestamp, requestId, device_id, APPSECRET)

            try {
                //自定义公共参数
                newRequestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
                newRequestBuilder.addHeader("sign", sign)
                newRequestBuilder.addHeader("request_id", requestId)
                newRequestBuilder.addHeader("device_id", device_id)
                newRequestBuilder.addHeader("timestamp", timestamp)
                newRequestBuilder.addHeader("protocol_version", "1")
                newRequestBuilder.addHeader("sdk_version", "2.5.1")
                newRequestBuilder.addHeader("sdk_platform", "Android")
                newRequestBuilder.addHeader("channel_id", ChannelUtils.getChannelId())
                newRequestBuilder.addHeader("sub_channel_id", ChannelUtils.getSunChannelId())


            } catch (e: Exception) {
                // OkHttp's addHeader throws on invalid names or values. Headers added before the
                // failure are kept, and the request is still built below.
                Log.d(TAG, "ex出现异常，信息为 ：" + e.message)
            }

            return newRequestBuilder.build()

        } catch (e: Exception) {
            Log.d(TAG, "ex2出现异常，信息为 ：" + e.message)
        }

        return requestDest

    }

    /**
     * sign = md5(请求业务参数;时间戳;请求id;device_id;secret)
     */
    private fun buildSign(
        network_params: String,
        curTime: String,
        request_id: String,
        device_id: String,
        secret: String
    ): String {
        // The fields are joined with semicolons in a fixed order. With an empty body, timestamp T,
        // id R, device D and secret S, the hashed text is ";T;R;D;S".
        return md5("$network_params;$curTime;$request_id;$device_id;$secret")
    }

    private fun getCurrentTime(): String {
        val currentTime = System.currentTimeMillis()
        // The format uses the default time zone, e.g. 14 digits like yyyyMMddHHmmss. A new
        // formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        var dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return dateFormat.format(Date(currentTime))
    }

    /**
     * 字符串 md5加密,返回32大写
     */
    fun md5(input: String): String {
        try {
            val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray())
            val result = StringBuilder()
            for (byte in bytes) {
                // Masking with 0xff maps the signed byte -1 to 255, giving "ff". The byte 10 gives
                // "a", which is padded to "0a", so the result is always 32 characters.
                val temp = Integer.toHexString(byte.toInt() and 0xff)
                if (temp.length == 1) {
                    result.append("0")
                }
                result.append(temp)
            }
            return result.toString().uppercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
        }
        // If MD5 is unavailable, the unhashed input is returned as the sign.
        return input
    }

    companion object {
        private const val TAG = "CusSignInterceptor"
        private const val APPSECRET = "YOUR_APP_SECRET"
    }
}
