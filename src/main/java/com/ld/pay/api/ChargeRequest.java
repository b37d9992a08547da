/*
 * Carries a charge request between components as Intent extras. fromIntent and toIntent map a
 * charge type and, for WeChat app payment, seven WxParams strings to and from fixed extra keys.
 * Both methods must use the same keys for a round trip to work. The constants name the result
 * codes, the plugin package and its proxy activity, and the broadcast action that
 * sendResultBroadcast uses to report a payment outcome.
 */
package com.ld.pay.api;

import android.content.Context;
import android.content.Intent;

public class ChargeRequest {

    public static final String CHARGE_TYPE_KEY = "chargeType";

    /* 错误码*/
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = -1;
    public static final int RESULT_CANCELLED = -2;
    public static final int RESULT_ERROR = -3;
    public static final int RESULT_PENDING = 1;

    /*支付类型*/
    /* 微信APP支付. */
    public static final String WX_APP_PAYMENT = "wxAppPayment";

    /* 调用拉起微信支付结果的回调*/
    public static final String WX_CHARGE_RESULT_ACTION = "com.wx.charge.result";

    public static final String PLUGIN_PACKAGE = "com.ld.pay.plugin";
    /**
     * Built from PLUGIN_PACKAGE, so changing that package also changes this activity class name.
     */
    public static final String CHARGE_PROXY_ACTIVITY = PLUGIN_PACKAGE + ".ChargeProxyActivity";
    public static final String CHARGE_APK_NAME = "ldsdk_charge.apk";

    /**
     * 支付类型
     */
    public String chargeType;

    /**
     * Filled only when chargeType is WX_APP_PAYMENT; it stays null for every other type.
     */
    public WxParams wxParams;

    /**
     * Plain holder of the WeChat app payment fields. Its private keys are the extra names that
     * fromIntent and toIntent read and write.
     */
    public static class WxParams {
        private static final String APP_ID_KEY = "wxAppId";
        private static final String PREPAY_ID_KEY = "wxPrepayId";
        private static final String PARTNER_ID_KEY = "wxPartnerId";
        private static final String PACKAGE_VALUE_KEY = "wxPackageValue";
        private static final String NONCE_STR_KEY = "wxNonceStr";
        private static final String TIME_STAMP_KEY = "wxTimeStamp";
        private static final String SIGN_KEY = "wxSign";

        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }

    /**
     * Never returns null. A missing or unrecognised chargeType yields a request with only
     * chargeType set, possibly to null, and any missing WeChat extra leaves that field null.
     */
    public static ChargeRequest fromIntent(Intent data) {
        ChargeRequest req = new ChargeRequest();
        req.chargeType = data.getStringExtra(CHARGE_TYPE_KEY);
        if (req.chargeType != null) {
            if (req.chargeType.equals(WX_APP_PAYMENT)) {
                req.wxParams = new WxParams();
                req.wxParams.appId = data.getStringExtra(WxParams.APP_ID_KEY);
                req.wxParams.partnerId = data.getStringExtra(WxParams.PARTNER_ID_KEY);
                req.wxParams.prepayId = data.getStringExtra(WxParams.PREPAY_ID_KEY);
                req.wxParams.packageValue = data.getStringExtra(WxParams.PACKAGE_VALUE_KEY);
                req.wxParams.nonceStr = data.getStringExtra(WxParams.NONCE_STR_KEY);
                req.wxParams.timeStamp = data.getStringExtra(WxParams.TIME_STAMP_KEY);
                req.wxParams.sign = data.getStringExtra(WxParams.SIGN_KEY);
            }
        }
        return req;
    }

    /**
     * Returns null for a null request; otherwise chargeType is always written, even when it is
     * null. For example, a request of type wxAppPayment with wxParams set gives an Intent with
     * eight extras, which fromIntent turns back into the same seven WxParams strings.
     */
    public static Intent toIntent(ChargeRequest chargeReq) {
        if (chargeReq == null) {
            return null;
        }
        Intent ret = new Intent();
        ret.putExtra(CHARGE_TYPE_KEY, chargeReq.chargeType);

        if (chargeReq.chargeType != null) {
            if (chargeReq.chargeType.equals(WX_APP_PAYMENT)) {
                // A WeChat request without wxParams still produces an Intent, but it carries only
                // the type.
                if (chargeReq.wxParams != null) {
                    ret.putExtra(WxParams.APP_ID_KEY, chargeReq.wxParams.appId);
                    ret.putExtra(WxParams.PARTNER_ID_KEY, chargeReq.wxParams.partnerId);
                    ret.putExtra(WxParams.PREPAY_ID_KEY, chargeReq.wxParams.prepayId);
                    ret.putExtra(WxParams.PACKAGE_VALUE_KEY, chargeReq.wxParams.packageValue);
                    ret.putExtra(WxParams.NONCE_STR_KEY, chargeReq.wxParams.nonceStr);
                    ret.putExtra(WxParams.TIME_STAMP_KEY, chargeReq.wxParams.timeStamp);
                    ret.putExtra(WxParams.SIGN_KEY, chargeReq.wxParams.sign);
                }
            }
        }
        return ret;
    }

    public String describe() {
        StringBuffer buff = new StringBuffer();
        if (wxParams != null) {
            buff.append(wxParams.appId + ":" + wxParams.appId + "\n");
            buff.append(WxParams.PARTNER_ID_KEY + ":" + WxParams.PARTNER_ID_KEY + "\n");
            buff.append(WxParams.PREPAY_ID_KEY + ":" + WxParams.PREPAY_ID_KEY + "\n");
            buff.append(WxParams.PACKAGE_VALUE_KEY + ":" + WxParams.PACKAGE_VALUE_KEY + "\n");
            buff.append(WxParams.NONCE_STR_KEY + ":" + WxParams.NONCE_STR_KEY + "\n");
            buff.append(WxParams.TIME_STAMP_KEY + ":" + WxParams.TIME_STAMP_KEY + "\n");
            buff.append(WxParams.SIGN_KEY + ":" + WxParams.SIGN_KEY + "\n");
        }
        return buff.toString();
    }

    /**
     * Broadcasts the outcome under WX_CHARGE_RESULT_ACTION, with the int under "code" and the text
     * under "msg". Any exception while sending is printed and swallowed, so callers never see an
     * error.
     */
    public static void sendResultBroadcast(Context context, int cc, String msg) {
        try {
            Intent intent = new Intent();
            intent.setAction(WX_CHARGE_RESULT_ACTION);
            intent.putExtra("code", cc);
            intent.putExtra("msg", msg);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
