/*
 * Callback methods a payment flow reports to: start, failure, coupon outcome, result, warning and
 * finish.
 */
package com.ld.pay.api;

public interface PayCallback {

    void onStart();

    void onFailure(String code, String error);

    /**
     * 优惠券支付成功回调
     */
    void onCouponSuccess();

    /**
     * 优惠券支付失败回调
     */
    void onCouponFailure(String msg);

    void onResult(String result);

    void onWarning(String msg);

    void onFinish();

}
