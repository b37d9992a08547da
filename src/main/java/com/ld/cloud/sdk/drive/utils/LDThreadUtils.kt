/*
 * Runs a task at once when already on the main thread; otherwise it posts the task to a Handler on
 * the main looper, built on first use.
 */
package com.ld.cloud.sdk.drive.utils

import android.os.Handler
import android.os.Looper

object LDThreadUtils {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }
}
