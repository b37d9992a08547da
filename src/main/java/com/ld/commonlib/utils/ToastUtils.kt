/*
 * Every public overload goes through show. show falls back to the stored application when no
 * context is given, and shows nothing when neither exists or the message is null or empty.
 */
package com.ld.commonlib.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * The store's toasts, centred on screen; without a context the application's is used.
 */
object ToastUtils {
    private fun show(context: Context?, msg: String?, duration: Int) {
        val ctx = context ?: LibApplicationUtils.getSApplication() ?: return
        if (msg.isNullOrEmpty()) return
        // Using the application context keeps the toast from holding a reference to the caller's
        // activity.
        val toast = Toast.makeText(ctx.applicationContext, msg, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showToastShortGravity(msg: String?) = show(null, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToastShortGravity(context: Context?, msg: String?) = show(context, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToastLongGravity(context: Context?, msg: String?) = show(context, msg, Toast.LENGTH_LONG)
}
