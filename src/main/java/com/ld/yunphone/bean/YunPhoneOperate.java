/*
 * Lists the three device operations a caller can request.
 */
package com.ld.yunphone.bean;

public enum YunPhoneOperate {
    /**
     * 重启、恢复出厂、自检
     */
    RESTART, RESET, SELF_DIAGNOSIS
}
