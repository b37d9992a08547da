package com.ld.sdk.account.entry;

/**
 * What an SMS verification code is sent for; the account server gets {@link #type}.
 */
public enum VerifyCodeType {
    TYPE_USER_GET_PHONE_LOGIN_VERIFY_SMS(1),
    TYPE_FIND_PASSWORD_CODE(2),
    TYPE_BANG_PHONE_CODE(3),
    TYPE_UNBIND_PHONE_CODE(4),
    TYPE_RECEIVE_PACKAGE(5);

    public final int type;

    VerifyCodeType(int type) {
        this.type = type;
    }
}
