package com.ld.yunphone.bean

import android.graphics.drawable.Drawable

/**
 * One cell of the batch-operation grid: icon, label and the operation it stands for.
 */
class FunctionBean(
    val drawable: Drawable?,
    val title: String,
    val functionType: FunctionType
)
