/*
 * put picks the typed setter from the value, while get picks the typed getter from the default. So
 * a key written as an Int must be read with an Int default; SharedPreferences' typed getters fail
 * when the stored type differs.
 */
package com.ld.commonlib.utils

import android.content.Context

/**
 * Values kept in a named SharedPreferences file; the default's type chooses how a value is read
 * and written (String, Int, Long, Float, Boolean).
 */
object SPUtils {
    @JvmStatic
    fun put(context: Context?, fileName: String, key: String, value: Any?) {
        val editor = (context ?: return).getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            // A null value removes the key, so a later get returns its default. Any other type is
            // stored as its toString text.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory preferences at once, so get in this process sees the value
        // right away, but the write to disk happens later.
        editor.apply()
    }

    @JvmStatic
    fun get(context: Context?, fileName: String, key: String, defaultValue: Any): Any {
        val sp = (context ?: return defaultValue).getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue) ?: defaultValue
            is Int -> sp.getInt(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString()) ?: defaultValue
        }
    }
}
