package com.ld.cloud.sdk.base.util

import android.content.Context

object StringUtils {
    @JvmStatic
    fun getString(context: Context, resId: Int, vararg args: Any?): String = context.getString(resId, *args)
}
