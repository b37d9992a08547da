package router

import android.os.Bundle
import app.route.PhoneOperationHelper
import com.ld.lib_base.constants.SkipKeys
import com.ld.lib_common.bean.PhoneRsp

/**
 * Jumps of the buy page (YunPhonePayActivity): renew one device, pick devices of a card type to
 * renew, and the order records. Targets are named by class through PhoneOperationHelper.launch,
 * which skips (and logs) a page that is not in this build.
 */
object RouterHelper {

    const val RENEW_ACTIVITY = "com.ld.purchase.ui.activity.MealActivity"
    const val ORDER_RECORD_ACTIVITY = "com.ld.yunphone.activity.BuyRecordActivity"

    /**
     * The renew page of one device (the purchase MealActivity, route /module_purchase/meal): it takes
     * the devices as PhoneRsp.RecordsBean under SkipKeys.SKIP_MEAL_DEVICE_INFO and renews their ids;
     * the card fields make that device's record. deviceIds and number are that one device's.
     */
    @JvmStatic
    fun toRenew(
        cardType: Int, alias: String?, deviceId: Int, note: String?, formatDeviceEndTime: String?,
        @Suppress("UNUSED_PARAMETER") deviceIds: String?, @Suppress("UNUSED_PARAMETER") number: Int
    ) = PhoneOperationHelper.launch(RENEW_ACTIVITY, Bundle().apply {
        val record = PhoneRsp.RecordsBean()
        record.cardType = cardType
        record.alias = alias
        record.deviceId = deviceId
        record.note = note
        record.formatDeviceEndTime = formatDeviceEndTime
        putParcelableArrayList(SkipKeys.SKIP_MEAL_DEVICE_INFO, arrayListOf(record))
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
