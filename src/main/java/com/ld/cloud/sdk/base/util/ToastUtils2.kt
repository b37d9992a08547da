package com.ld.cloud.sdk.base.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.ld.cloud.sdk.base.DriveSdk
import com.ld.cloud.sdk.base.net.LDApi

/**
 * Drive toasts: shown through the host's showToast when it set a callback, else as a plain
 * Toast, always on the main thread. Empty texts show nothing.
 */
object ToastUtils2 {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (TextUtils.isEmpty(text)) return
        post {
            val callBack = LDApi.getInstance().ldCloudSdkCallBack
            if (callBack != null) {
                callBack.showToast(text.toString())
            } else {
                Toast.makeText(DriveSdk.context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun showToast(text: String?) = show(text)

    /**
     * Runs the task now when on the main thread, else posts it there.
     */
    @JvmStatic
    fun post(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }
}
