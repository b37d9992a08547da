/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): its system-property reader.
 */
package com.ld.sdk.account.utils;

import android.content.Context;

import java.lang.reflect.Method;

public final class Utils {

    private Utils() {
    }

    /** The system property key (android.os.SystemProperties), "" when it is unset or unreadable. */
    public static String getProperty(Context context, String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
