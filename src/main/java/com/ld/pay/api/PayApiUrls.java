/*
 * Shared constants and settings for the pay requests: the config address, the endpoint paths
 * appended to the base URL, the pay type codes that fetchPayConfigUrl maps to paytype strings, and
 * assorted status and error codes. The base URL itself is one mutable static value. setBaseUrl
 * replaces it, and getBaseUrl fills it once from CacheUtils when it is empty. A listener interface
 * declares the callbacks for charge results, coupon changes and state changes.
 */
package com.ld.pay.api;

import com.ld.lib_common.utils.CacheUtils;
import com.ld.pay.entry.ChargeInfo;

public class PayApiUrls {

    public static final String payConfigUrl = "https://pay-config.example/ext/payconfig";

    /**
     * The pay config address actually asked: the code's address, or the "ext/payconfig" path of
     * the base URL the setting ld.baseUrl names (the start and tests point it at the stand-in).
     */
    public static String getPayConfigUrl() {
        String base = System.getProperty("ld.baseUrl");
        if (base == null || base.isEmpty()) {
            return payConfigUrl;
        }
        return (base.endsWith("/") ? base : base + "/") + "ext/payconfig";
    }

    public static final String defaultVersion = "1";

    /**
     * Shared static state. Any code that calls setBaseUrl changes the host for every later request
     * PayApiClient makes.
     */
    public static String baseUrl;

    public static final boolean enabledFlag = true;

    /**
     * fetchPayConfigUrl turns these into the paytype values "wxpay", "alipay" and "code".
     */
    public static final int payTypeWeChat = 1;
    public static final int payTypeAlipay = 3;
    public static final int payTypeCode = 7;

    public static final int statusCode2 = 2;
    public static final int statusCode4 = 4;
    public static final int statusCode5 = 5;
    public static final int statusCode6 = 6;
    public static final int statusCode105 = 105;
    public static final int statusCode106 = 106;
    public static final int statusCode107 = 107;
    public static final int statusCode108 = 108;

    public static final int errorCodeMinus2 = -2;
    public static final int errorCodeMinus3 = -3;
    public static final int errorCodeMinus4 = -4;
    public static final int errorCodeUnknown = -1;
    public static final int errorCodeNone = -1;

    /**
     * Each path is appended straight to getBaseUrl() with no separator, so the base must end in
     * "/".
     */
    public static final String unifiedOrderPath = "unifiedorder";
    public static final String wechatUnifiedOrderPath = "wechat_unifiedorder";
    public static final String alipayUnifiedOrderPath = "alipay_unifiedorder";
    public static final String ldbitUnifiedOrderPath = "ldbit_unifiedorder";
    public static final String cashCouponUnifiedOrderPath = "cashcoupon_unifiedorder";
    public static final String ldbitChargeQueryPath = "ldbit_chargequery";
    public static final String cashCouponChargeQueryPath = "cashcoupon_chargequery";
    public static final String chargePath = "charge";

    /**
     * Passing null or "" makes the next getBaseUrl call load the stored default again.
     */
    public static void setBaseUrl(String base) {
        baseUrl = base;
    }

    // Falls back to the stored default when no base URL has been set.
    public static String getBaseUrl() {
        // The default is written back into baseUrl, so CacheUtils is consulted once until the
        // value is cleared again.
        if (baseUrl == null || baseUrl.equals("")) {
            baseUrl = CacheUtils.getDefaultBaseUrl();
        }
        return baseUrl;
    }

    public interface PayResultListener {
        void onChargeError(int errorCode);
        void onChargeDone(int resultCode);
        void onCouponChanged(ChargeInfo.Coupons coupon);
        void onStateChanged(int state);
    }
}
