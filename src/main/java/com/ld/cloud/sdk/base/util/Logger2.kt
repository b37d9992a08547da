package com.ld.cloud.sdk.base.util

import android.util.Log
import com.ld.cloud.sdk.base.net.LDApi

/**
 * Drive log: handed to the host's log callback when set, else to logcat.
 */
object Logger2 {
    private const val TAG = "LDDrive"

    @JvmStatic
    fun log(msg: String?) {
        val callBack = LDApi.getInstance().ldCloudSdkCallBack
        if (callBack != null) callBack.log(TAG, msg ?: "") else Log.i(TAG, msg ?: "")
    }

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg ?: "")
    }
}
