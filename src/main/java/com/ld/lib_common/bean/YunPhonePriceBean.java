package com.ld.lib_common.bean;

import java.io.Serializable;

/**
 * One price plan of a device type (duration, price, extras), as the buy/renew pages list it.
 * Fields are those the pages read.
 */
public class YunPhonePriceBean implements Serializable {
    public int id;
    public String name;
    public String priceName;
    public float price;
    public float unitPrice;
    public float payAmount;
    public float autopayFirstPrice;
    public int duration;
    public int extraNum;
    public String cornerMarker;
    public boolean isCheck;
    public boolean check;
    public int cardType;
    public int couponFlag;
    public int autopay;
    public int aliPayDays;
    public int deviceNum;
    public int maxNum;
}
