package com.ld.pay.api;

/**
 * A required ChargeInfo field was empty; startPay stops before any request is made.
 */
public class PayParamExecption extends PayExecption {

    public PayParamExecption(String message) {
        super(CODE_PARAM, "param error" + message);
    }
}
