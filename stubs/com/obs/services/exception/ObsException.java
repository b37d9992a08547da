// Stand-in for Huawei OBS esdk-obs-android's ObsException (see com.obs.services.ObsClient).
package com.obs.services.exception;

/**
 * Request and host ids are empty here, whereas the SDK reports the server's.
 */
public class ObsException extends RuntimeException {
    private final int responseCode;
    private final String errorCode;

    public ObsException(String message) {
        this(message, -1, null);
    }

    public ObsException(String message, int responseCode, String errorCode) {
        super(message);
        this.responseCode = responseCode;
        this.errorCode = errorCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorRequestId() {
        return "";
    }

    public String getErrorHostId() {
        return "";
    }
}
