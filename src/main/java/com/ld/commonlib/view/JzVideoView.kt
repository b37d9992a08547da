package com.ld.commonlib.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The store's video player (JiaoZi's standard player) for banners and detail videos.
 */
class JzVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs)
