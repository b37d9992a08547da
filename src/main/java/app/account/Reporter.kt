/*
 * Sends analytics events through the shared analytics SDK manager. initReportMgr configures that
 * SDK and attaches the stored user id. Each report method builds a JSONObject payload and hands it
 * to doReport, which stamps the terminal field, logs the event and forwards it. The in-memory
 * regTime is shared state: register and login store it, and pay events reuse it. A payment
 * reported before either of those calls sends no registration time.
 */
package app.account

import android.app.Application
import android.text.TextUtils
import com.ld.analytics.sdk.AnalyticsInitInfo
import com.ld.analytics.sdk.LdAnalyticsSdkMgr
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.utils.DateUtils
import org.json.JSONObject
import java.util.Date
import kotlin.jvm.JvmStatic

object Reporter {
    private const val TAG = "XDReporter"
    private const val EVENT_REGISTER = "ad_register"
    private const val EVENT_ACTIVE = "ad_active"
    private const val EVENT_LOGIN = "ad_login"
    private const val EVENT_RECHARGE = "ad_recharge"
    private const val EVENT_TRANSFER = "cph-transfer"
    private const val EVENT_LEND_DEVICE = "cph-lend-device"

    private const val KEY_USER_ID = "user_id"
    private const val EVENT_UPDATE_PHONE_NUM = "update_phone_num"
    private const val KEY_REG_TIME = "reg_time"
    private const val KEY_LOGIN_TIME = "login_time"
    private const val KEY_TERMINAL = "terminal"
    private const val KEY_ORDER_ID = "order_id"
    private const val KEY_ORDER_TIME = "order_time"
    private const val KEY_RELATE_ID = "relate_id"
    private const val KEY_AMOUNT = "amount"
    private const val KEY_ID = "id"
    private const val KEY_ENV = "env"
    private const val KEY_LEND_ID = "lend_id"
    private const val KEY_TARGET_USER_ID = "target_user_id"
    private const val KEY_RESULT = "result"
    private const val KEY_PHONE_DEVICE_ID = "phone_device_id"
    private const val KEY_FAIL_REASON = "fail_reason"
    private const val KEY_CURRENT_PHONE_NUM = "current_phone_num"
    private const val KEY_NEW_PHONE_NUM = "new_phone_num"


    /**
     * Latest registration time passed to reportRegister or reportLogin, read later by reportPay;
     * null until one of them runs and lost when the process ends.
     */
    private var regTime: String? = null
    /**
     * Fetches the SDK singleton on every access instead of caching it.
     */
    private val reportMgr
        get() = LdAnalyticsSdkMgr.getInstance()

    // notes: 初始化上报SDK，环境为生产环境
    fun initReportMgr(app: Application) {
        // Channel ids are converted to strings; isTest set to false selects the production
        // environment and isReportActive lets the SDK report activation.
        reportMgr.initSdk(app, AnalyticsInitInfo().apply {
            gameId = "YOUR_GAME_ID"
            channelId = ChannelUtils2.getChannelId().toString()
            sunChannelId = ChannelUtils2.getSubChannelId().toString()
            isReportActive = true
            isTest = false
        })
        // SDK logging is switched on whatever the build type.
        reportMgr.isShowLog(true)

        // TextUtils.isEmpty treats null and "" alike, so the SDK gets a user id only when one is
        // stored.
        if (!TextUtils.isEmpty(UserManager.getInstance().userId)){
            reportMgr.userId = UserManager.getInstance().userId
        }
    }

    // notes: 上报激活事件
    @JvmStatic
    fun reportActive() {
        doReport(EVENT_ACTIVE, JSONObject())
    }

    // notes: 上报注册事件
    @JvmStatic
    fun reportRegister(registerTime: String?, uid: String?) {
        // Stored before the payload is built so later reportPay calls can send the same
        // registration time.
        regTime = registerTime
        doReport(EVENT_REGISTER, JSONObject().apply {
            put(KEY_USER_ID, uid)
            put(KEY_REG_TIME, regTime)
        })
    }

    // notes: 上报登录事件
    @JvmStatic
    fun reportLogin(registerTime: String?, uid: String?) {
        // Login also overwrites regTime, so after register("Y") and login("X") a payment carries
        // "X".
        regTime = registerTime
        doReport(EVENT_LOGIN, JSONObject().apply {
            put(KEY_USER_ID, uid)
            put(KEY_REG_TIME, regTime)
            // Login time is taken from the device clock at the moment of the call.
            put(KEY_LOGIN_TIME, DateUtils.formatDate(Date(), null))
        })
    }

    // notes: 上报支付事件
    @JvmStatic
    fun reportPay(orderTime: String, orderId: String, amount: String) {
        doReport(EVENT_RECHARGE, JSONObject().apply {
            // The user id is read from UserManager at call time, not passed by the caller.
            put(KEY_USER_ID, UserManager.getInstance().userId)
            put(KEY_REG_TIME, regTime)
            put(KEY_ORDER_TIME, orderTime)
            put(KEY_ORDER_ID, orderId)
            put(KEY_AMOUNT, amount)
            // relate_id repeats the order id.
            put(KEY_RELATE_ID, orderId)
        })
    }

    /**
     * Android's JSONObject.put removes the key when the value is null, so null arguments are
     * simply absent from the payload.
     */
    @JvmStatic
    fun reportTransfer(
        id: String?,
        targetUserId: String?,
        phoneDeviceId: String?,
        result: Int?,
        failReason: String?
    ) {
        doReport(
            EVENT_TRANSFER, JSONObject().apply {
                put(KEY_USER_ID, UserManager.getInstance().userId)
                put(KEY_ID, id)
                put(KEY_TARGET_USER_ID, targetUserId)
                put(KEY_PHONE_DEVICE_ID, phoneDeviceId)
                put(KEY_RESULT, result)
                put(KEY_FAIL_REASON, failReason)
            }
        )
    }

    /**
     * Same payload shape as reportTransfer, but keyed by lend_id instead of id.
     */
    @JvmStatic
    fun reportLendDevice(
        lendId: String?,
        targetUserId: String?,
        phoneDeviceId: String?,
        result: Int?,
        failReason: String?
    ) {
        doReport(
            EVENT_LEND_DEVICE, JSONObject().apply {
                put(KEY_USER_ID, UserManager.getInstance().userId)
                put(KEY_LEND_ID, lendId)
                put(KEY_TARGET_USER_ID, targetUserId)
                put(KEY_PHONE_DEVICE_ID, phoneDeviceId)
                put(KEY_RESULT, result)
                put(KEY_FAIL_REASON, failReason)
            }
        )
    }

    @JvmStatic
    fun reportUpdatePhoneNum(
        currentPhoneNum: String?,
        newPhoneNum: String?,
        result: Int?,
        failReason: String?
    ) {
        // Built step by step rather than with apply, but the resulting payload has the same form
        // as the other events.
        val json = JSONObject()
        json.put(KEY_USER_ID, UserManager.getInstance().userId)
        json.put(KEY_CURRENT_PHONE_NUM, currentPhoneNum)
        json.put(KEY_NEW_PHONE_NUM, newPhoneNum)
        json.put(KEY_RESULT, result)
        json.put(KEY_FAIL_REASON, failReason)
        doReport(EVENT_UPDATE_PHONE_NUM, json)
    }

    /**
     * Mutates the caller's object: terminal is added to every event and overwrites any value
     * already under that key.
     */
    private fun doReport(eventName: String, eventValue: JSONObject = JSONObject()) {
        eventValue.put(KEY_TERMINAL, "ANDROID")
        LogUtils.debug(
            TAG,
            "doReport: " + "eventName=" + eventName + ", eventValue=" + eventValue
        )
        // Forwarding comes after logging, so the log shows the exact payload sent, terminal
        // included.
        reportMgr.onReportedData(eventName, eventValue)
    }
}
