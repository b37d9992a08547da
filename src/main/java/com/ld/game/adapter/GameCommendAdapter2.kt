/*
 * Binds one game Comment into game_commend_item. It fills in the avatar, name, time with location,
 * and the text, which can be copied with a long press. It also shows at most the first attached
 * image, up to two reply previews, and the like state. The reply container depends on its child
 * order: children 0 and 1 must be TextViews for previews, and child 2 must be the "more replies"
 * TextView. Every optional view has its visibility set on each bind, so recycled rows drop the
 * state of the previous comment.
 */
package com.ld.game.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.CopyUtils
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.Comment
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.StringUtils
import com.ld.gamemodel.R

/**
 * @desc 游戏评论
 */
class GameCommendAdapter2(val appId: Int) :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.game_commend_item) {
    override fun convert(holder: BaseViewHolder, comment: Comment) {
        GlideUtils.displayRiOvalImage(
            comment.userAvatar,
            holder.getView(R.id.header_image)
        )
        holder.setText(R.id.user_name, comment.userName)
        // The time is trimmed and followed by a space. A non-empty location then adds " · " and
        // the location; with an empty location only the trailing space remains.
        holder.setText(
            R.id.time_tv, "${
                comment.createTime.trim()
            } ${if (comment.ipLocation.isNotEmpty()) " · " + comment.ipLocation else ""}"
        )
        val contentTv = holder.getView<TextView>(R.id.content_text)
        contentTv.visibility =
            if (StringUtils.isEmpty(comment.content)) View.GONE else View.VISIBLE
        contentTv.text = comment.content
        // Returning false leaves the long press unconsumed, so other long-click handling can still
        // run after the copy.
        contentTv.setOnLongClickListener {
            CopyUtils.copy(it.context,comment.content)
            return@setOnLongClickListener false
        }
        val sendImg = holder.getView<ImageView>(R.id.send_img)
        // This cast requires the image's parent to be a LinearLayout. The width is given in dp
        // (120dp), but the height is a raw 340 pixels.
        val params = sendImg.layoutParams as LinearLayout.LayoutParams
        params.width = UIUtil.dip2px(ApplicationUtils.getApplication(), 120)
        params.height = 340
        sendImg.layoutParams = params
        if (comment.images.isNotEmpty()) {
            sendImg.visibility = View.VISIBLE
            GlideUtils.displayImage(comment.images[0], sendImg)//不要圆角
        } else {
            sendImg.visibility = View.GONE
        }
        val commendLL = holder.getView<LinearLayout>(R.id.commend_container_ll)
        // Every reply child starts hidden so that a recycled row shows only the previews this
        // comment needs.
        for (i in 0 until commendLL.childCount) {
            commendLL.getChildAt(i).visibility = View.GONE
        }
        // The reply count comes from subCommentNum, not from the size of the loaded subComments
        // list.
        holder.setText(R.id.commends_tv, "" + comment.subCommentNum)
        if (comment.subComments.isEmpty()) {
            commendLL.visibility = View.GONE
        } else {
            commendLL.visibility = View.VISIBLE
            val moreCommend = commendLL.getChildAt(2) as TextView
            // The "more" link appears only when the total is above the two previews. For example,
            // subCommentNum 5 shows the link built from 5, while 2 hides it.
            if (comment.subCommentNum > 2) {
                moreCommend.text = "查看${comment.subCommentNum}条回复"
                moreCommend.visibility = View.VISIBLE
            } else {
                moreCommend.visibility = View.GONE
            }
            val size =comment.subComments.size
            // At most two replies are rendered, into children 0 and 1.
            for (i in 0 until size.coerceAtMost(2)) {
                val item = comment.subComments[i]
                val child = commendLL.getChildAt(i) as TextView
                child.visibility = View.VISIBLE
                // There are three formats. A reply with a user name but no receiver shows
                // "name：content" with the name coloured. A reply with an empty user name shows the
                // plain content, even if it has a receiver. Any other reply shows "name 回复
                // receiver：content" with both names coloured.
                if (StringUtils.isEmpty(item.receiverUserName) && !StringUtils.isEmpty(item.userName)) {
                    val spannableString = SpannableStringBuilder(
                        item.userName + "：" + item.content
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.C151E2D)),
                        0,
                        item.userName.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    child.text = spannableString
                } else if (StringUtils.isEmpty(item.userName)) {
                    child.text = item.content
                } else {
                    val spannableString = SpannableStringBuilder(
                        item.userName + " 回复 " + item.receiverUserName + "："+item.content
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.C151E2D)),
                        0,
                        item.userName.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    // The text " 回复 " is 4 characters long, so the receiver starts at
                    // userName.length + 4. For example, userName "Al" and receiver "Bo" give a
                    // span from 6 to 8, which covers exactly "Bo".
                    spannableString.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.C151E2D)),
                        item.userName.length + 4,
                        item.userName.length + item.receiverUserName.length + 4,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    child.text = spannableString
                }
            }
        }
        val goodTv = holder.getView<TextView>(R.id.good_tv)
        holder.setText(R.id.good_tv, comment.likesNum.toString())
        // A liked comment gets the selected icon and the highlight colour; otherwise it gets the
        // grey icon and text, and both are reset on every bind.
        if (comment.like) {
            holder.setImageResource(R.id.good_image, R.drawable.good_select)
            goodTv.setTextColor(Color.parseColor("#3CCFFD"))
        } else {
            holder.setImageResource(R.id.good_image, R.drawable.black_good)
            goodTv.setTextColor(Color.parseColor("#999999"))
        }
    }

}
