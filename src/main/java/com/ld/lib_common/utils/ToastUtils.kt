package com.ld.lib_common.utils

import android.content.Context

/**
 * Short toasts by context (the mine message list's long press shows the whole message this way).
 */
object ToastUtils {

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        toast.ToastUtils.show(message)
    }
}
