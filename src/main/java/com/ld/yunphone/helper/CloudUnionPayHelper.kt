/*
 * Exchanges pay messages with a cloud device through am broadcast commands sent by deviceId over
 * DeviceController.adbCommand. sendSupportCloudPay announces pay support to the device.
 * handleCloudPayMsg parses the device's JSON into a ChargeInfo and moves to the UI thread. There,
 * showCloudPay checks the activity and device id, fills in account and session fields, and opens
 * the PayApiImpl pay dialog. The dialog's callback sends the code, uid, bill number, timestamp and
 * desc back to the device on the same action. No command here passes a callback, so delivery
 * results are never observed.
 */
package com.ld.yunphone.helper

import android.app.Activity
import app.account.UserManager
import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_sdk.helper.DeviceController
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.charge.PayApiImpl
import com.ld.sdk.charge.entry.ChargeInfo

/**
 * 云联盟支付广播辅助类。
 *
 * 向设备侧声明支付能力、拉起支付弹窗、回传支付结果和关闭支付弹窗都集中在这里。
 */
object CloudUnionPayHelper {
    private const val TAG = "CloudUnionPayHelper"

    /** 支付广播 action，用于向设备侧声明支付能力和回传支付结果。 */
    private const val PAY_RESULT_ACTION = "com.ld.sdk.pay.action"

    /** timestamp 为空时回传的占位值。 */
    private const val DEFAULT_TIMESTAMP = "1234"

    /**
     * 向设备侧声明支持云支付。
     */
    fun sendSupportCloudPay(deviceId: Int) {
        // A null user id becomes an empty quoted argument through shellArg; the code value is
        // fixed, not taken from any input.
        val command = "am broadcast -a " + PAY_RESULT_ACTION +
                " --ei code 1123" +
                " --es uid " + shellArg(UserManager.getInstance().getUserId()) +
                " "
        LogUtils.debug(TAG, "sendSupportCloudPay cmd: $command")
        DeviceController.adbCommand(deviceId.toString(), command, null)
    }

    /**
     * 解析设备侧支付消息并拉起云联盟支付弹窗。
     */
    fun handleCloudPayMsg(activity: Activity, deviceId: Int, json: String) {
        try {
            // Malformed JSON throws into the catch below; a null result or a missing amount drops
            // the message without a log.
            val chargeInfo = GsonUtils.fromJson(json, ChargeInfo::class.java)
            if (chargeInfo == null || chargeInfo.amount == null) return
            LogUtils.debug(
                TAG,
                "show cloud pay deviceId: $deviceId, orientation: " + activity.resources.configuration.orientation
            )
            // The activity may finish before this runs, so its state is checked again inside
            // showCloudPay.
            activity.runOnUiThread { showCloudPayOnUiThread(activity, deviceId, chargeInfo) }
        } catch (e: Exception) {
            LogUtils.debug(TAG, "handleCloudPayMsg failed: " + e.message)
        }
    }

    private fun showCloudPayOnUiThread(activity: Activity, deviceId: Int, chargeInfo: ChargeInfo?) {
        showCloudPay(activity, deviceId, chargeInfo)
    }

    private fun showCloudPay(activity: Activity, deviceId: Int, chargeInfo: ChargeInfo?) {
        // The device id is checked only here, not in handleCloudPayMsg, so invalid ids are
        // rejected on the UI thread.
        if (chargeInfo == null || deviceId <= 0 || activity.isFinishing || activity.isDestroyed) {
            LogUtils.debug(TAG, "showCloudPay invalid params chargeInfo: $chargeInfo, deviceId: $deviceId")
            return
        }
        try {
            fillCloudPayInfo(activity, chargeInfo)
            // Captured by the callback so the result is sent back to the device that asked for the
            // payment.
            val payDeviceId = deviceId.toString()
            LogUtils.debug(TAG, "showCloudPay deviceId: $payDeviceId, chargeInfo: " + GsonUtils.toJson(chargeInfo))
            PayApiImpl.getInstance().showPay(
                activity,
                chargeInfo
            ) { code, uid, billNo, timestamp, desc ->
                onCloudPayResult(payDeviceId, code, uid, billNo, timestamp, desc)
            }
        } catch (e: Exception) {
            LogUtils.debug(TAG, "showCloudPay failed: " + e.message)
        }
    }

    private fun onCloudPayResult(
        payDeviceId: String,
        code: Int,
        uid: String?,
        billNo: String?,
        timestamp: String?,
        desc: String?
    ) {
        LogUtils.debug(
            TAG,
            "cloudPayResult deviceId: " + payDeviceId + ", code: " + code + ", uid: " + uid
                    + ", billNo: " + billNo + ", timestamp: " + timestamp + ", desc: " + desc
        )
        sendCloudPayResult(payDeviceId, code, uid, billNo, timestamp, desc)
    }

    /**
     * Mutates the parsed ChargeInfo in place; with no session, mobile, realName and idCard keep
     * whatever values came from the device JSON.
     */
    private fun fillCloudPayInfo(activity: Activity, chargeInfo: ChargeInfo) {
        val accountApi = AccountApiImpl.getInstance()
        val session = accountApi.getCurSession(activity.applicationContext)
        chargeInfo.isYunPhonePay = true
        // A null productName becomes an empty string; any other value is kept.
        chargeInfo.productName = if (chargeInfo.productName != null) chargeInfo.productName else ""
        chargeInfo.app_sdk_version = "2538".toInt()
        chargeInfo.originalGameId = accountApi.getGameId()
        if (session != null) {
            chargeInfo.mobile = session.mobile
            chargeInfo.realName = session.realName
            chargeInfo.idCard = session.cardId
        }
        LogUtils.debug(TAG, "filled cloud pay chargeInfo: " + GsonUtils.toJson(chargeInfo))
    }

    private fun sendCloudPayResult(
        payDeviceId: String,
        code: Int,
        uid: String?,
        billNo: String?,
        timestamp: String?,
        desc: String?
    ) {
        // A null or empty timestamp is replaced by DEFAULT_TIMESTAMP; the other nullable fields
        // become empty quoted arguments through shellArg.
        val finalTimestamp = if (timestamp.isNullOrEmpty()) DEFAULT_TIMESTAMP else timestamp
        // Example: code 0, uid null, billNo "B1", timestamp null, desc "ok" give ... --ei code 0
        // --es uid '' --es billNo 'B1' --es timestamp '1234' --es decs 'ok'.
        val command = "am broadcast -a " + PAY_RESULT_ACTION +
                " --ei code " + code +
                " --es uid " + shellArg(uid) +
                " --es billNo " + shellArg(billNo) +
                " --es timestamp " + shellArg(finalTimestamp) +
                " --es decs " + shellArg(desc)
        LogUtils.debug(TAG, "sendCloudPayResult cmd: $command")
        DeviceController.adbCommand(payDeviceId, command, null)
    }

    fun destroyPayDialog() {
        // Any exception from the pay SDK is logged and swallowed, so callers need no guard of
        // their own.
        try {
            PayApiImpl.getInstance().destroyPayDialog()
        } catch (e: Exception) {
            LogUtils.debug(TAG, "destroyPayDialog failed: " + e.message)
        }
    }

    /** 将支付字段包装成单引号 shell 参数，并对内部单引号做转义。 */
    private fun shellArg(value: String?): String {
        // Null maps to '' so the flag still gets an argument and the command stays well-formed.
        val argValue = value ?: ""
        return "'" + argValue.replace("'", "'\\''") + "'"
    }
}
