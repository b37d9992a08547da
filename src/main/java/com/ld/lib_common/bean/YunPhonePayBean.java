package com.ld.lib_common.bean;

import java.io.Serializable;

/**
 * An order created for buying or renewing cloud phones: its id and what is paid for.
 */
public class YunPhonePayBean implements Serializable {
    public String id;
    public String orderId;
    public String name;
    public int cardType;
    public float unitPrice;
    public float price;
    public float payAmount;
    public int num;
}
