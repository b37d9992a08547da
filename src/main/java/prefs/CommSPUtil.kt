package prefs

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * Small common settings of the device list (card style "ld_sudoku" and the like), kept in the
 * app's shared preferences "comm_sp".
 */
class CommSPUtil private constructor() {

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val NAME = "comm_sp"
        private val INSTANCE = CommSPUtil()

        @JvmStatic
        fun getInstance(): CommSPUtil = INSTANCE
    }
}
