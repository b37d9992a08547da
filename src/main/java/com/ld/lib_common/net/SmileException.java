package com.ld.lib_common.net;

/**
 * A request or upload error with the server's code (as text) and message.
 */
public class SmileException extends RuntimeException {
    private final String code;

    public SmileException(String message) {
        this("-1", message);
    }

    public SmileException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
