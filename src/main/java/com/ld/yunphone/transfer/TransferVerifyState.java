package com.ld.yunphone.transfer;

/** States of an SMS transfer verification, see TransferVerifyStatusResolver. */
public enum TransferVerifyState {
    SUCCEEDED,
    VERIFYING,
    NOT_RECEIVED,
    FAILED,
    UNKNOWN
}
