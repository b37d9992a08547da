/*
 * Builds a styled TextView for each search-history string shown in a flow layout. Each getView
 * call makes a new view, with sizes in dp converted through UIUtil and colours read from the
 * owning activity.
 */
package com.ld.phonestore.game.activity

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.ld.commonlib.utils.ColorUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.gamemodel.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchHistoryAdapter(list: List<String>, private val activity: SearchActivity) :
    TagAdapter<String?>(list) {
    override fun getView(
        parent: FlowLayout,
        position: Int,
        s: String?
    ): View {
        val tv = TextView(activity.context)
        tv.maxHeight = UIUtil.dip2px(activity.context, 32)
        tv.minHeight = UIUtil.dip2px(activity.context, 32)
        val gradientDrawable: Drawable? = activity.resources.getDrawable(R.drawable.tag_tv_bg, null)
        tv.setTextColor(activity.resources.getColor(R.color.tag_text_color))
        // Outside the isLdApp case, a nonzero theme colour replaces the text colour and tints the
        // background with ColorUtils.argbColor(themeColor, 10). The cast needs tag_tv_bg to be a
        // GradientDrawable.
        if (!activity.gameModelInterface.isLdApp()) {
            val themeColor = activity.gameModelInterface.setThemeColor()
            if (themeColor != 0) {
                tv.setTextColor(themeColor)
                (gradientDrawable as GradientDrawable).setColor(ColorUtils.argbColor(themeColor, 10))
            }
        }
        tv.background = gradientDrawable
        tv.textSize = 12f
        tv.maxLines = 1
        // With one line, six ems at most and END ellipsizing, long entries are cut off with an
        // ellipsis.
        tv.maxEms = 6
        tv.gravity = Gravity.CENTER
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.setPadding(
            UIUtil.dip2px(activity.context, 12), UIUtil.dip2px(activity.context, 8),
            UIUtil.dip2px(activity.context, 12), UIUtil.dip2px(activity.context, 8)
        )
        // Trims leading and trailing characters at or below a space, such as tabs and newlines.
        tv.text = s?.trim { it <= ' ' }
        return tv
    }

}
