package com.ld.lib_common.bean;

import java.io.Serializable;

/**
 * One price plan of a cloud phone card type, as the price list and the purchase page show it.
 * Amounts are in cents (fen). minNum/maxNum bound the quantity tier the plan's price applies
 * to (maxNum 0 = no upper bound); extraNum is how many extra devices one unit brings.
 */
public class YunPhonePriceBean implements Serializable {

    public int id;
    public String name;
    public int cardType;
    /** Hours the plan lasts (24 = one day). */
    public int duration;
    public float price;
    public float actualPrice;
    public float originalPrice;
    public float minPrice;
    /** First-period price of an auto-renew plan; null or 0 means no first-time discount. */
    public Float autopayFirstPrice;
    /** 1 = auto-renew plan, 0 = one-off. */
    public int autoRenew;
    /** 1 = every coupon may be used; 0 = only device vouchers (type 4). */
    public int couponFlag = 1;
    public int minNum = 1;
    public int maxNum;
    /** Most units one user may buy at once; 0 = no limit. */
    public int userLimit;
    public int extraNum;
    public String cornerMarker;
    public String deviceIcon;
    public String tag;
    public String subtitle;
    public boolean check;
    public boolean popCheck;
    public boolean hasBatchPrice;
    /** Fields of the order-side pages (device list buy/renew). */
    public String priceName;
    public float unitPrice;
    public float payAmount;
    public int autopay;
    public int aliPayDays;
    public int deviceNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCardType() {
        return cardType;
    }

    public int getDuration() {
        return duration;
    }

    public float getPrice() {
        return price;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public Float getAutopayFirstPrice() {
        return autopayFirstPrice;
    }

    public int getAutoRenew() {
        return autoRenew;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public int getMinNum() {
        return minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public int getExtraNum() {
        return extraNum;
    }

    public String getCornerMarker() {
        return cornerMarker;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getTag() {
        return tag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isPopCheck() {
        return popCheck;
    }

    public void setPopCheck(boolean popCheck) {
        this.popCheck = popCheck;
    }

    /** Devices one unit of this plan gives: itself plus its extra devices. */
    public int getDefaultActualDeviceNum() {
        return extraNum + 1;
    }

    /** Devices mealNum units give, e.g. 3 units with extraNum 1 give 6 devices. */
    public int getActualDeviceNum(int mealNum) {
        return mealNum * getDefaultActualDeviceNum();
    }
}
