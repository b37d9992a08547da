package com.ld.lib_common.utils;

import android.text.TextUtils;

/**
 * Cached app settings and the card-type helpers of the device screens.
 *
 * <p>Backend host: {@link #getBaseUrl()} reads the setting {@value #KEY_BASE_URL} (a system
 * property, read at every call) and falls back to the code's own host
 * {@value #DEFAULT_BASE_URL}. The start command and the tests point it at the stand-in server on
 * this machine.
 */
public class CacheUtils {

    /** System property naming the backend base URL, e.g. "http://127.0.0.1:8080/". */
    public static final String KEY_BASE_URL = "ld.baseUrl";

    /** The code's own backend host. */
    public static final String DEFAULT_BASE_URL = "https://api.example/";

    /** The backend base URL (always ends with '/'). */
    public static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL);
        if (TextUtils.isEmpty(url)) {
            return getDefaultBaseUrl();
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The code's own host, ignoring the setting. */
    public static String getDefaultBaseUrl() {
        return DEFAULT_BASE_URL;
    }
}
