// Stand-in for the QQ SDK's UiError (com.tencent.tauth), not served here.
package com.tencent.tauth;

public class UiError {
    /** Code the stand-in answers with: there is no QQ client on this device. */
    public static final int NOT_INSTALLED = -6;

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError{" + errorCode + ", " + errorMessage + "}";
    }
}
