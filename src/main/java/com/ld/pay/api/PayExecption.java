package com.ld.pay.api;

/**
 * Why a payment did not complete. Codes used by the pay screen: 2 cancelled, 3 failed,
 * 4 order could not be created; 1 is a bad parameter (PayParamExecption).
 */
public class PayExecption extends Exception {

    public static final int CODE_PARAM = 1;
    public static final int CODE_CANCEL = 2;
    public static final int CODE_FAILED = 3;
    public static final int CODE_ORDER = 4;

    private final int code;

    public PayExecption(int code, String message) {
        super(message);
        this.code = code;
    }

    public PayExecption(String message) {
        this(CODE_FAILED, message);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PayExecption{code=" + code + ", message=" + getMessage() + "}";
    }
}
