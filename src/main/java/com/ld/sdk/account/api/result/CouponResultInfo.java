package com.ld.sdk.account.api.result;

import com.ld.sdk.account.entry.account.CouponItem;

import java.util.List;

/** The user's coupons: those that can be used now (availablelist). */
public class CouponResultInfo {
    public List<CouponItem> availablelist;
}
