package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.ld.lib_base.constants.SkipKeys
import router.RouterHelper
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's shared jumps between modules (web pages, sign-in, main screen, device screens, buy /
 * renew / transfer / authorize flows) and two module-wide notices (refresh the device list,
 * transfer result). Targets are named by class so that modules don't import one another; a target
 * that is not in this build is logged and skipped. Java calls the static forms, Kotlin may go
 * through [instance].
 */
object PhoneOperationHelper {

    private const val TAG = "PhoneOperationHelper"

    const val WEB_ACTIVITY = "com.ld.yunphone.activity.WebViewActivity"
    const val HOME_ACTIVITY = "com.ld.xdcloudphone.ui.activity.HomeActivity"
    const val LOGIN_ACTIVITY = "com.ld.login.ui.activity.LoginActivity"
    const val BIND_PHONE_ACTIVITY = "com.ld.login.ui.activity.BindPhoneActivity"
    const val MODIFY_PWD_BY_OLD_ACTIVITY = "com.ld.login.ui.activity.ModifyPwdByOldActivity"
    const val MODIFY_PWD_BY_CODE_ACTIVITY = "com.ld.login.ui.activity.ModifyPwdByCodeActivity"
    const val ACCOUNT_SAFETY_ACTIVITY = "com.ld.login.ui.activity.LoginAccountSafetyActivity"
    const val NOTIFY_SETTING_ACTIVITY = "com.ld.mine.ui.activity.MessageManagerActivity"
    const val WELFARE_ACTIVITY = "com.ld.mine.ui.activity.ExChangeActivity"
    const val YUN_PHONE_ACTIVITY = "com.ld.yunphone.activity.YunPhoneActivity"
    const val PAY_ACTIVITY = "com.ld.yunphone.activity.YunPhonePayActivity"
    const val CHANGE_DEVICE_ACTIVITY = "com.ld.yunphone.activity.SelectChangeDeviceActivity"
    const val CHANGE_DEVICE_PAGE = "com.ld.yunphone.activity.ChangeDeviceActivity"
    const val AUTHORIZE_ACTIVITY = "com.ld.yunphone.activity.YunPhoneAuthorizeActivity"
    const val TRANSFER_ACTIVITY = "com.ld.yunphone.activity.DeviceTransferActivity"
    const val TRANSFER_VERIFY_ACTIVITY = "com.ld.yunphone.activity.TransferVerifyActivity"
    const val TRANSFER_RESULT_ACTIVITY = "com.ld.yunphone.activity.TransferResultActivity"
    const val SELF_DIAGNOSIS_ACTIVITY = "com.ld.yunphone.activity.SelfDiagnosisActivity"
    const val COUPON_ACTIVITY = "com.ld.yunphone.activity.MyCouponActivity"
    const val SCAN_ACTIVITY = "com.ld.yunphone.activity.MyScanCodeActivity"

    /** Intent extras the targets read. */
    const val EXTRA_URL = "url"
    const val EXTRA_TITLE = "title"
    const val EXTRA_FLAG = "flag"
    const val EXTRA_DEVICES = "yunList"
    const val EXTRA_TAB = "key_home_tab"
    const val EXTRA_DEVICE = "device"

    val instance: PhoneOperationHelper
        get() = this

    private val refreshListeners = CopyOnWriteArraySet<Runnable>()

    /** Device list pages register here to reload when another page changed devices. */
    @JvmStatic
    fun addRefreshListener(listener: Runnable) {
        refreshListeners.add(listener)
    }

    @JvmStatic
    fun removeRefreshListener(listener: Runnable) {
        refreshListeners.remove(listener)
    }

    /** Asks every registered device list to reload. */
    @JvmStatic
    fun refresh() {
        refreshListeners.forEach { it.run() }
    }

    /** Refreshes the device lists after a device transfer and shows its outcome. */
    @JvmStatic
    fun postTransferResult(result: Any?) {
        refresh()
        // The result page shows the outcome (success or the reason it failed).
        launch(TRANSFER_RESULT_ACTIVITY, Bundle().apply { putValue(this, "key_transfer_result", result) })
    }

    // ---- web pages ----

    @JvmStatic
    @JvmOverloads
    fun openWebPage(url: String?, title: String?, flag: Boolean = false) {
        launch(WEB_ACTIVITY, Bundle().apply {
            putString(EXTRA_URL, url)
            putString(EXTRA_TITLE, title)
            putBoolean(EXTRA_FLAG, flag)
        })
    }

    @JvmStatic
    @JvmOverloads
    fun openWebView(url: String?, title: String?, flag: Boolean = false) = openWebPage(url, title, flag)

    @JvmStatic
    fun openAgreement(url: String?, title: String?, flag: Boolean) = openWebPage(url, title, flag)

    @JvmStatic
    fun showWebDialog(url: String?, title: String?) = openWebPage(url, title, false)

    // ---- account and main screen ----

    @JvmStatic
    fun toLogin() = launch(LOGIN_ACTIVITY, null)

    /** Signs in again from scratch: the sign-in page on top of a cleared task. */
    @JvmStatic
    fun relogin() = launch(LOGIN_ACTIVITY, null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    @JvmStatic
    fun navigateHome() = launch(HOME_ACTIVITY, null, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    @JvmStatic
    fun navigateToHome() = navigateHome()

    /** The main screen on its device tab. */
    @JvmStatic
    fun navigateToPhoneList() = launch(
        HOME_ACTIVITY, Bundle().apply { putInt(EXTRA_TAB, 0) },
        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    )

    @JvmStatic
    fun openBindPage(isChange: Boolean, isForget: Boolean, extra: Bundle?) = launch(BIND_PHONE_ACTIVITY, Bundle().apply {
        putBoolean("isChange", isChange)
        putBoolean("isForget", isForget)
        extra?.let { putAll(it) }
    })

    @JvmStatic
    fun toModifyByOldPassword() = launch(MODIFY_PWD_BY_OLD_ACTIVITY, null)

    @JvmStatic
    fun toModifyByVerifyCode() = launch(MODIFY_PWD_BY_CODE_ACTIVITY, null)

    @JvmStatic
    fun goToAccountSecurityActivity() = launch(ACCOUNT_SAFETY_ACTIVITY, null)

    @JvmStatic
    fun goToNotifySettingActivity() = launch(NOTIFY_SETTING_ACTIVITY, null)

    @JvmStatic
    fun goToActivityWelfareActivity() = launch(WELFARE_ACTIVITY, null)

    // ---- devices ----

    /**
     * Opens the streaming screen of one device. The arguments are the device card's fields, in the
     * order the callers have them.
     */
    @JvmStatic
    @JvmOverloads
    fun launchDevice(
        phoneId: String?, deviceId: Int, publicIp: String?, accessPort: String?,
        deviceStatus: Int, ipVipType: Int, cardType: Int, note: String?, alias: String?,
        groupId: Int = 0, useStatus: Int = 0, endTime: String? = null, cardTypeDesc: String? = null,
        welfareGameInfoJson: String? = null
    ) = launch(YUN_PHONE_ACTIVITY, Bundle().apply {
        putString("phoneId", phoneId)
        putInt("deviceId", deviceId)
        putString("publicIp", publicIp)
        putString("accessPort", accessPort)
        putInt("deviceStatus", deviceStatus)
        putInt("ipVipType", ipVipType)
        putInt("cardType", cardType)
        putString("note", note)
        putString("alias", alias)
        putInt("groupId", groupId)
        putInt("useStatus", useStatus)
        putString("endTime", endTime)
        putString("cardTypeDesc", cardTypeDesc)
        putString("welfareGameInfo", welfareGameInfoJson)
    })

    /** As launchDevice; the device's Android SDK level is not needed to open the stream. */
    @JvmStatic
    @JvmOverloads
    fun openYunPhone(
        phoneId: String?, deviceId: Int, ip: String?, accessPort: String?,
        deviceStatus: Int, ipVipType: Int, cardType: Int, note: String?, alias: String?,
        groupId: Int = 0, useStatus: Int = 0, endTime: String? = null,
        @Suppress("UNUSED_PARAMETER") osSdkVersion: Int = 0
    ) = launchDevice(
        phoneId, deviceId, ip, accessPort, deviceStatus, ipVipType, cardType, note, alias,
        groupId, useStatus, endTime, null, null
    )

    /** The change page (ChangeDeviceActivity) for the picked devices; it opens the result page. */
    @JvmStatic
    fun openChangeDevice(devices: ArrayList<*>?, fromStream: Boolean) =
        launch(CHANGE_DEVICE_PAGE, devicesBundle(devices).apply { putBoolean(EXTRA_FLAG, fromStream) })

    /** The renew page (router.RouterHelper.RENEW_ACTIVITY) for the picked devices: one renew order for them all. */
    @JvmStatic
    fun openRenew(@Suppress("UNUSED_PARAMETER") isRenew: Boolean, devices: ArrayList<*>?) =
        launch(RouterHelper.RENEW_ACTIVITY, Bundle().apply { putValue(this, SkipKeys.SKIP_MEAL_DEVICE_INFO, devices) })

    @JvmStatic
    fun authorizeDevices(devices: ArrayList<*>?) = launch(AUTHORIZE_ACTIVITY, devicesBundle(devices))

    @JvmStatic
    fun transferDevices(devices: ArrayList<*>?) = launch(TRANSFER_ACTIVITY, devicesBundle(devices))

    @JvmStatic
    fun sendTransferVerifyInfo(verifyInfo: Any?) =
        launch(TRANSFER_VERIFY_ACTIVITY, Bundle().apply { putValue(this, "skip_key_data", verifyInfo) })

    @JvmStatic
    fun startRecord(fromStream: Boolean, devices: ArrayList<*>?) =
        launch(SELF_DIAGNOSIS_ACTIVITY, devicesBundle(devices).apply { putBoolean(EXTRA_FLAG, fromStream) })

    // ---- buy / renew ----

    /** The buy page; priceId/groupId etc. are passed on as given. */
    @JvmStatic
    fun showPurchase(type: Int, cardType: Any?, renew: Boolean, single: Boolean, devices: Any?, from: Any?) =
        launch(PAY_ACTIVITY, Bundle().apply {
            putInt("type", type)
            putValue(this, "cardType", cardType)
            putBoolean("isRenew", renew)
            putBoolean("single", single)
            putValue(this, EXTRA_DEVICES, devices)
            putValue(this, "from", from)
        })

    @JvmStatic
    fun purchase(cardType: Any?) = showPurchase(1, cardType, false, false, null, null)

    @JvmStatic
    fun renewPhone() = showPurchase(2, null, true, false, null, null)

    /**
     * The renew page's change of devices: the device picker (devices of cardType, the current ones
     * checked) for a result, which hands the picked devices back under yunList to onActivityResult.
     */
    @JvmStatic
    fun start(
        @Suppress("UNUSED_PARAMETER") siteType: Int, cardType: String?,
        @Suppress("UNUSED_PARAMETER") filterIncludeBootDivision: Boolean, @Suppress("UNUSED_PARAMETER") showDevice: Boolean,
        multiple: List<*>?, @Suppress("UNUSED_PARAMETER") effectPermission: Boolean,
        @Suppress("UNUSED_PARAMETER") equipType: String?, context: Context?, requestCode: Int
    ) {
        val activity = context as? Activity ?: return
        val extras = Bundle().apply {
            putString("skip_key_string", cardType)
            putBoolean("skip_key_boolean", true)
            putValue(this, "skip_key_devices_id", multiple?.let { ArrayList(it) })
        }
        val target = try {
            Class.forName(CHANGE_DEVICE_ACTIVITY)
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "no page $CHANGE_DEVICE_ACTIVITY in this build")
            return
        }
        activity.startActivityForResult(Intent(activity, target).putExtras(extras), requestCode)
    }

    /** 确定 on the meal page's unpaid-order dialog: the order records, where the unpaid order is cancelled. */
    @JvmStatic
    fun cancel() = RouterHelper.toOrderRecord()

    /** 确定 on the purchase tab's unpaid-order dialog: the order records. */
    @JvmStatic
    fun release() = RouterHelper.toOrderRecord()

    @JvmStatic
    fun openCouponPage(type: Any?, coupons: ArrayList<*>?) = launch(COUPON_ACTIVITY, Bundle().apply {
        putValue(this, "key_from_to_my_coupon_page", type)
        putValue(this, "key_pay_coupon_list", coupons)
    })

    // ---- scanner ----

    @JvmStatic
    fun openScanner() = launch(SCAN_ACTIVITY, null)

    @JvmStatic
    fun onCameraGranted() = openScanner()

    // ---- plumbing ----

    private fun devicesBundle(devices: ArrayList<*>?): Bundle = Bundle().apply {
        putValue(this, EXTRA_DEVICES, devices)
    }

    private fun putValue(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            null -> Unit
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is ArrayList<*> -> if (value.all { it is Parcelable }) {
                @Suppress("UNCHECKED_CAST")
                bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            } else {
                bundle.putSerializable(key, value)
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }

    /**
     * Starts the named activity from the top activity (or the application, as a new task).
     * Returns false when the class is not in this build.
     */
    @JvmStatic
    @JvmOverloads
    fun launch(className: String, extras: Bundle?, flags: Int = 0, from: Context? = null): Boolean {
        val context: Context = from ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
        val target = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "no page $className in this build")
            return false
        }
        val intent = Intent(context, target)
        extras?.let { intent.putExtras(it) }
        if (flags != 0) intent.addFlags(flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
