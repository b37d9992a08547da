/*
 * Writes one value into the private "sp_utils" preferences file, choosing the typed setter from
 * the value's runtime class and storing any other class as its string.
 */
package com.ld.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's shared preferences ("sp_utils"), stored by their type.
 */
public final class SpUtils {
    private static final String FILE = "sp_utils";

    private SpUtils() {
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type becomes its string, for example a Double 1.5 is stored as "1.5"; a
            // null value is passed to putString as null.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply queues the write asynchronously, so this returns before the disk write ends.
        editor.apply();
    }
}
