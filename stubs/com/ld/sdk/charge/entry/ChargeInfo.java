// Stand-in for the LD account SDK's charge bean (com.ld.sdk.charge.entry.ChargeInfo), not served:
// the order a game in the cloud phone asks to pay (parsed from the phone's JSON), with the fields
// the client fills in before showing the cashier.
package com.ld.sdk.charge.entry;

import java.io.Serializable;

public class ChargeInfo implements Serializable {
    public String amount;
    public String productName;
    public boolean isYunPhonePay;
    public int app_sdk_version;
    public String originalGameId;
    public String mobile;
    public String realName;
    public String idCard;
}
