package com.ld.sdk.account.listener;

import com.ld.sdk.account.api.result.CouponResultInfo;

/** Answer of a coupon query, on the main thread; null when the query failed. */
public interface CouponCallback {
    void callback(CouponResultInfo info);
}
