package com.ld.cloud.sdk.base.util

import android.content.Context
import android.content.SharedPreferences
import com.ld.cloud.sdk.base.LDConst

/**
 * The drive's preferences, in the "ld_pref" file.
 */
class SpUtils private constructor(context: Context) {
    private val sp: SharedPreferences =
        context.applicationContext.getSharedPreferences(LDConst.SP_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun getString(key: String, default: String?): String? = sp.getString(key, default)

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        @Volatile
        private var instance: SpUtils? = null

        @JvmStatic
        fun getInstance(context: Context): SpUtils =
            instance ?: synchronized(this) { instance ?: SpUtils(context).also { instance = it } }
    }
}
