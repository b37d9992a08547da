package com.ld.sdk.account.entry.account;

import java.io.Serializable;

/**
 * One coupon of the signed-in user as the account service lists it.
 * couponType: 1 discount (couponRight a fraction such as "0.8", capped by maxLimit cents, 0 = no cap),
 * 2 threshold ("threshold,amount" in yuan), 4 cash (couponRight cents, remainingAmount cents left).
 * isDate 0 = never expires, else minDate = expiry in seconds.
 */
public class CouponItem implements Serializable {
    public int couponId;
    public int couponType;
    public String couponRight;
    public String couponDesc;
    public int maxLimit;
    public String remainingAmount;
    public Integer minDate;
    public int isDate;
}
