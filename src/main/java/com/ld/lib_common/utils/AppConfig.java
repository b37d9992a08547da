package com.ld.lib_common.utils;

import android.util.Base64;

/**
 * Encoding used by the pay requests (PayApiClient): the auth string travels Base64-encoded,
 * without line breaks.
 */
public class AppConfig {

    public static String debug(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
