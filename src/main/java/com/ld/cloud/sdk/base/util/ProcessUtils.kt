package com.ld.cloud.sdk.base.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {
    @JvmStatic
    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
