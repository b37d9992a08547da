/*
 * Decodes UTF-8 byte buffers and parses JSON push and command strings into bean types with Gson.
 * Each parser returns null for null or empty input and for any thrown exception, so callers get a
 * missing value instead of a crash. Only some of them print the stack trace.
 */
package com.ld.lib_base.utils

import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_base.bean.CmdTypeBean
import com.ld.lib_base.bean.DeviceKeyBoardBean
import com.ld.lib_base.bean.NetWorkDetailBean
import com.ld.lib_base.bean.PushMsgCameraInfoBean
import com.ld.lib_base.bean.PushUrlBean
import com.ld.lib_base.bean.ResourceDetailBean
import java.nio.ByteBuffer
import java.nio.charset.Charset

object SdkUtils {
    /**
     * bytebuffer转字符串
     */
    fun byteBufferToString(resData: ByteBuffer?): String {
        return try {
            val charset = Charset.forName("utf-8")
            // Decoding reads the buffer's remaining bytes and moves its position to the limit; a
            // null buffer makes decode throw, which yields an empty string.
            charset.decode(resData).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取推流地址
     */
    fun getPushUrl(url: String?): String? {
        return try {
            // Null or empty input returns null, and a parse failure also returns null.
            if (url.isNullOrEmpty()) return null
            val bean = GsonUtils.fromJson(url, PushUrlBean::class.java)
            // Yields only the url field, and null when Gson returns null, as it does for the JSON
            // text null.
            bean?.url
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取推送消息
     */
    fun getPushMsgExCameraInfo(string: String?): PushMsgCameraInfoBean? {
        if (string.isNullOrEmpty()) return null
        return kotlin.runCatching {
            // This return exits getPushMsgExCameraInfo directly from inside the inline runCatching
            // lambda, and exceptions are still caught and mapped to null.
            return GsonUtils.fromJson(string, PushMsgCameraInfoBean::class.java)
        }.getOrElse { null }
    }

    /**
     * 获取device的软键盘配置信息
     */
    fun getDeviceKeyBoardInfo(string: String?): DeviceKeyBoardBean? {
        if (string.isNullOrEmpty()) return null
        return kotlin.runCatching {
            GsonUtils.fromJson(string, DeviceKeyBoardBean::class.java)
        }.getOrElse { null }
    }

    /**
     * 解析命令类型
     */
    fun getCmdType(url: String?): CmdTypeBean? {
        if (url.isNullOrEmpty()) return null
        return try {
            // Malformed JSON is logged through printStackTrace before null is returned, unlike
            // getDeviceKeyBoardInfo.
            GsonUtils.fromJson(url, CmdTypeBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * push消息
     */
    fun getNetWorkDetail(msg: String?): NetWorkDetailBean? {
        if (msg.isNullOrEmpty()) return null
        return try {
            GsonUtils.fromJson(msg, NetWorkDetailBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * push消息
     */
    fun getResourceDetail(msg: String?): ResourceDetailBean? {
        if (msg.isNullOrEmpty()) return null
        return try {
            GsonUtils.fromJson(msg, ResourceDetailBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
