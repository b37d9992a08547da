package com.ld.lib_common.bean;

import java.io.Serializable;

/**
 * The order the backend created for a buy or renewal, handed to the pay screen: id is the
 * order id, payAmount the amount to pay in cents, unitPrice the plan's unit price in cents.
 */
public class YunPhonePayBean implements Serializable {

    public int id;
    public int payAmount;
    public String priceName;
    public float unitPrice;
    public int cardType;
    public int deviceNum = 1;
    /** 1 = an auto-renew order (Alipay agreement pay). */
    public int autopay;
    public int aliPayDays;
    /** Not sent by the backend: the screens copy the plan's coupon flag onto the order. */
    public int couponFlag = 1;
    public String orderId;
    public String name;
    public float price;
    public int num;

    public int getId() {
        return id;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPriceName() {
        return priceName;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public int getCardType() {
        return cardType;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getAutopay() {
        return autopay;
    }

    public int getAliPayDays() {
        return aliPayDays;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public void setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
    }
}
