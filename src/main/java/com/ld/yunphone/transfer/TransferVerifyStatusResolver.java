/*
 * Turns a nullable integer status into a TransferVerifyState through a stateless singleton;
 * callers reach it via INSTANCE because the constructor is private.
 */
package com.ld.yunphone.transfer;

/** Maps the backend transfer verification status code to a {@link TransferVerifyState}. */
public final class TransferVerifyStatusResolver {

    public static final TransferVerifyStatusResolver INSTANCE = new TransferVerifyStatusResolver();

    private TransferVerifyStatusResolver() {}

    public final TransferVerifyState resolve(Integer status) {
        if (status == null) {
            return TransferVerifyState.UNKNOWN;
        }
        // Only 2, 1, 0 and -1 are recognised; null and any other value, for example 3 or -2, give
        // UNKNOWN instead of throwing.
        switch (status) {
            case 2:
                return TransferVerifyState.SUCCEEDED;
            case 1:
                return TransferVerifyState.VERIFYING;
            case 0:
                return TransferVerifyState.NOT_RECEIVED;
            case -1:
                return TransferVerifyState.FAILED;
            default:
                return TransferVerifyState.UNKNOWN;
        }
    }
}
