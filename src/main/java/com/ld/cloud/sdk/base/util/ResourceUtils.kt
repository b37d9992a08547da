package com.ld.cloud.sdk.base.util

import android.content.Context

object ResourceUtils {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)
}
