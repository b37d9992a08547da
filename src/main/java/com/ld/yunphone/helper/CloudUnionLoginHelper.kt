/*
 * Sends the current user id and session login info to a cloud device as an am broadcast run over
 * ADB. It is meant to run when the device's message matches the request text.
 * sendAuthorizedLoginInfo first checks the device id, then reads the session and builds the
 * command with shell-quoted values. It then uses the public-address channel only when a port
 * parses and no fallback reason is reported; otherwise it uses the deviceId channel. The result
 * arrives later through the callback, and each failure along the way is logged and dropped instead
 * of thrown.
 */
package com.ld.yunphone.helper

import app.account.UserManager
import com.ld.architecture.utils.AppContext
import com.ld.cloudsdk.callback.RequestCallback
import com.ld.lib_base.utils.CloudPhoneAddressUtils
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_sdk.helper.DeviceController
import com.ld.sdk.account.AccountApiImpl
import kotlin.jvm.JvmStatic

/**
 * 云联盟设备授权登录广播。
 *
 * 优先通过公网地址的 ADB 通道发送会话登录信息；公网地址不可用时降级走 deviceId 通道。
 */
object CloudUnionLoginHelper {
    private const val TAG = "CloudUnionLoginHelper"

    /** 设备侧请求授权登录信息的命令文本。 */
    private const val AUTHORIZED_LOGIN_REQUEST = "get_login_info"

    /** 设备侧接收登录信息的广播 action。 */
    private const val LOGIN_ACTION = "com.ld.sdk.login.action"

    @JvmStatic
    fun isAuthorizedLoginRequest(json: String): Boolean {
        // Matching is exact and case-sensitive, so surrounding whitespace or any JSON wrapping
        // means the text is not treated as a request.
        return AUTHORIZED_LOGIN_REQUEST == json
    }

    @JvmStatic
    fun sendAuthorizedLoginInfo(deviceId: Int, ip: String?, accessPort: String?) {
        // Zero or negative ids stop here, before any session lookup or ADB call.
        if (deviceId <= 0) {
            LogUtils.info(TAG, "sendAuthorizedLoginInfo skipped: invalid deviceId")
            return
        }

        // Any exception ends the send; a null session still passes through, gives null loginInfo,
        // and is stopped by the null-command check below.
        val session = try {
            AccountApiImpl.getInstance().getCurSession(AppContext.get())
        } catch (e: Exception) {
            LogUtils.info(TAG, "sendAuthorizedLoginInfo skipped: get session failed, deviceId: $deviceId")
            return
        }
        val command = buildAuthorizedLoginCommand(
            UserManager.getInstance().getUserId(),
            session?.loginInfo
        )
        if (command == null) {
            LogUtils.info(TAG, "sendAuthorizedLoginInfo skipped: authorization info unavailable, deviceId: $deviceId")
            return
        }

        val port = CloudPhoneAddressUtils.parseDevicePort(accessPort)
        val fallbackReason = CloudPhoneAddressUtils.getPublicAddressFallbackReason(ip, accessPort)
        val callback = RequestCallback { code, desc ->
            onAuthorizedLoginResult(deviceId, code, desc)
        }

        try {
            // Both conditions are required: a port that parses but comes with a fallback reason
            // still goes through the deviceId channel.
            if (fallbackReason == null && port != null) {
                // A null ip becomes an empty string here, and the address is trimmed before use.
                DeviceController.adbCommand(deviceId.toString(), ip?.trim() ?: "", port, command, callback)
                // 命令中含登录令牌，日志中不输出命令内容
                LogUtils.info(TAG, "sendAuthorizedLoginInfo sent by public address, deviceId: $deviceId")
            } else {
                LogUtils.info(TAG, "sendAuthorizedLoginInfo fallback to deviceId, deviceId: $deviceId, reason: $fallbackReason")
                DeviceController.adbCommand(deviceId.toString(), command, callback)
            }
        } catch (e: Exception) {
            // Only synchronous exceptions from adbCommand land here; the exception message is not
            // logged.
            LogUtils.info(TAG, "sendAuthorizedLoginInfo adb failed, deviceId: $deviceId")
        }
    }

    private fun onAuthorizedLoginResult(deviceId: Int, code: Long, desc: String?) {
        // A zero code is treated as success and not logged.
        if (code != 0L) {
            LogUtils.info(TAG, "sendAuthorizedLoginInfo failed, deviceId: $deviceId, code: $code")
        }
    }

    /**
     * Returns null if either value is null or empty. Example: uid "42" and loginInfo "a'b" give am
     * broadcast -a com.ld.sdk.login.action --es uid '42' --es token 'a'\''b'.
     */
    internal fun buildAuthorizedLoginCommand(uid: String?, loginInfo: String?): String? {
        if (uid.isNullOrEmpty() || loginInfo.isNullOrEmpty()) {
            return null
        }
        return ("am broadcast -a " + LOGIN_ACTION
                + " --es uid " + shellArg(uid)
                + " --es token " + shellArg(loginInfo))
    }

    private fun shellArg(value: String): String {
        // Each inner quote becomes close-quote, escaped quote, reopen-quote, so the shell sees the
        // value as one literal argument.
        return "'" + value.replace("'", "'\\''") + "'"
    }
}
