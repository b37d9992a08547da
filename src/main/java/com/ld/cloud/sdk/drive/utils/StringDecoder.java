package com.ld.cloud.sdk.drive.utils;

/**
 * Constants the release build hides are not decoded here. A value left in the source is returned
 * as it is; an empty one (the drive's RSA modulus) is read from the setting "ld.drive.rsaModulus",
 * so the backend in use supplies its own key. Unset, it stays empty and the caller's key parsing
 * fails, which ends that request with an error.
 */
final class StringDecoder {
    static final String RSA_MODULUS_SETTING = "ld.drive.rsaModulus";

    private StringDecoder() {
    }

    static String decode(String value) {
        if (value != null && !value.isEmpty()) {
            return value;
        }
        return System.getProperty(RSA_MODULUS_SETTING, "");
    }
}
