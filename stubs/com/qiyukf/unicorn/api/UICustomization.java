// Stand-in for Qiyu SDK's UICustomization (com.qiyukf.unicorn.api), not served here.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean isRobotMessageFold;
}
