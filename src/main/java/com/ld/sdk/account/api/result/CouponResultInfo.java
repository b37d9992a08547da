package com.ld.sdk.account.api.result;

import com.ld.sdk.account.entry.account.CouponItem;

import java.util.List;

/** The user's coupons: those that can be used now (availablelist) and those used or expired (unavailablelist). */
public class CouponResultInfo {
    public List<CouponItem> availablelist;
    public List<CouponItem> unavailablelist;
}
