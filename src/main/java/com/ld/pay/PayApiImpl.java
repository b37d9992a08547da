package com.ld.pay;

import android.content.Context;
import android.os.Bundle;

import callback.PayResultCallback;

import com.ld.pay.entry.ChargeInfo;

/**
 * One payment of the app's own goods (cloud phone plans, renewals, device changes): turns the
 * order the backend created into a ChargeInfo and hands it to PayLauncherImpl, which opens
 * LDPayActivity. The caller keeps the instance and releases it with its page.
 */
public class PayApiImpl extends PayLauncherImpl {

    /** Key the pay backend knows this app by; requests are signed with it. */
    public static final String APP_SECRET = "ld_cloudphone_pay_key";
    public static final String SERVER_ID = "1";
    public static final String SERVER_NAME = "cloudphone";

    /**
     * @param amount    the order amount as the backend gave it
     * @param orderId   the backend's order id
     * @param gameId    the pay product line ("ld_pay")
     * @param payMethod the pay type picked before (1 WeChat, 3 Alipay, 6 coupon)
     */
    public void startPay(Context context, String uid, String userName, String channel, String sunChannel,
                         String productName, String amount, String orderId, Bundle bundle, String gameId,
                         int autoPay, int aliPayDays, int payMethod, PayResultCallback callback) {
        ChargeInfo info = new ChargeInfo();
        info.uid = uid;
        info.username = userName;
        info.channel = channel;
        info.sunChannel = sunChannel;
        info.gameId = gameId;
        info.appSecret = APP_SECRET;
        info.amount = amount;
        info.orderId = orderId;
        info.productId = orderId;
        info.productName = productName;
        info.productDesc = productName;
        info.roleId = uid;
        info.roleName = userName;
        info.serverId = SERVER_ID;
        info.serverName = SERVER_NAME;
        info.autopay = autoPay;
        info.alipayDays = aliPayDays;
        info.signAmount = autoPay == ChargeInfo.AUTO_PAY ? amount : null;
        info.payMethod = payMethod <= 0 ? 1 : payMethod;
        info.isJumpLDPayActivity = true;
        startPay(context, info, bundle, callback);
    }
}
