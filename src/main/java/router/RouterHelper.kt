package router

import android.os.Bundle
import app.route.PhoneOperationHelper

/**
 * Jumps of the buy page (YunPhonePayActivity): renew one device, pick devices of a card type to
 * renew, and the order records. Targets are named by class through PhoneOperationHelper.launch,
 * which skips (and logs) a page that is not in this build.
 */
object RouterHelper {

    const val RENEW_ACTIVITY = "com.ld.yunphone.activity.MealActivity"
    const val ORDER_RECORD_ACTIVITY = "com.ld.yunphone.activity.BuyRecordActivity"

    /** The renew page of one device, with the device's card fields. */
    @JvmStatic
    fun toRenew(
        cardType: Int, alias: String?, deviceId: Int, note: String?, formatDeviceEndTime: String?,
        deviceIds: String?, number: Int
    ) = PhoneOperationHelper.launch(RENEW_ACTIVITY, Bundle().apply {
        putInt("cardType", cardType)
        putString("alias", alias)
        putInt("deviceId", deviceId)
        putString("note", note)
        putString("formatDeviceEndTime", formatDeviceEndTime)
        putString("deviceIds", deviceIds)
        putInt("number", number)
    })

    /** The device picker (SelectChangeDeviceActivity) for renewing devices of cardType; type says the flow. */
    @JvmStatic
    fun toRenewDeviceList(type: Int, cardType: String?, returnForResult: Boolean) =
        PhoneOperationHelper.launch(PhoneOperationHelper.CHANGE_DEVICE_ACTIVITY, Bundle().apply {
            putInt("skip_key_int", type)
            putString("skip_key_string", cardType)
            putBoolean("skip_key_boolean", returnForResult)
        })

    @JvmStatic
    fun toOrderRecord() = PhoneOperationHelper.launch(ORDER_RECORD_ACTIVITY, null)
}
