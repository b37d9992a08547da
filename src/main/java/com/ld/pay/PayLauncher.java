/*
 * Contract for starting a payment from a ChargeInfo and an optional Bundle, reported through a
 * PayResultCallback, with release to drop held references. The constants are Bundle keys, result
 * codes, request codes, order types and payment-state values.
 */
package com.ld.pay;

import callback.PayResultCallback;

import android.content.Context;
import android.os.Bundle;

import com.ld.pay.entry.ChargeInfo;

public interface PayLauncher {

    String EXTRA_BUNDLE = "bundle";
    String MEAL_NAME = "meal_name";
    String MEAL_TYPE = "meal_type";
    String MEAL_PRICE = "meal_price";
    String MEAL_NUM = "meal_num";
    String DEVICE_NUM = "device_num";
    String IP_TYPE = "ip_type";

    String MEAL_EXTRA = "meal_extra";
    String CHANGE_DEVICE_OLD_CARD_TYPE = "change_device_old_card_type";
    String CHANGE_DEVICE_ICON = "change_device_device_icon";
    String CHANGE_DEVICE_NEW_CARD_TYPE = "change_device_new_card_type";
    String CHANGE_DEVICE_NUMBER = "change_device_number";
    String COUPON_ID = "coupon_id";
    String COUPON_FLAG = "coupon_flag";
    int RESULT_SUCCESS = 1;
    int RESULT_PENDING = 2;
    int CHANNEL_DEFAULT = 1;
    /**
     * Some codes share numbers across groups, e.g. 3 and 32 each appear twice, so a value alone
     * does not show which constant was meant.
     */
    int REQUEST_CODE_PAY = 4;
    int REQUEST_CODE_CHANGE_DEVICE = 3;
    int REQUEST_CODE_EXTRA = 54;
    int REQUEST_CODE_SECOND = 2;
    int REQUEST_CODE_BACK = 32;
    int ORDER_TYPE_NORMAL = 1;
    int ORDER_TYPE_RENEW = 2;
    int ACTIVITY_REQUEST_PAY = 31;
    int ACTIVITY_REQUEST_COUPON = 3;
    int ACTIVITY_REQUEST_CHANGE_DEVICE = 32;
    int ACTIVITY_REQUEST_OTHER = 5;
    int ACTIVITY_REQUEST_REFUND = 33;
    int ACTIVITY_REQUEST_CHARGE = 52;
    int ACTIVITY_REQUEST_RECHARGE = 53;
    int RESULT_CANCELLED = -2;
    int RESULT_ERROR = -1;

    /**
     * States run 1 to 4; PayLauncherImpl reports validation and launch failures with state 0,
     * outside this range.
     */
    int PAY_STATE_INIT = 1;
    int PAY_STATE_RUNNING = 2;
    int PAY_STATE_DONE = 3;
    int PAY_STATE_FAILED = 4;
    void startPay(Context context, ChargeInfo chargeInfo, Bundle bundle, final PayResultCallback payResultCallback);


    void release();
}
