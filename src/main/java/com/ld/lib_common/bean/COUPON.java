package com.ld.lib_common.bean;

/**
 * Which coupon page is shown: the user's own coupons (available and expired tabs) or the
 * coupons of an order being paid (LD_PAY, one may be picked and handed back to the pay screen).
 */
public enum COUPON {
    MY_COUPON,
    LD_PAY
}
