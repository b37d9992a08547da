/*
 * Binds search-result mini game entries into rows of the item_game layout. Each row gets fixed
 * padding, its icon, and its title, and the first row gets a larger top margin. The description
 * shows only when it is non-empty. Tags arrive as one comma-separated string, are joined with " ·
 * ", and are trimmed from the end after layout until they fit the row. Clicking a row opens the
 * game by one of two calls, chosen by gameType.
 */
package com.ld.game.adapter.search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.SearchInfo
import com.ld.game.utils.ApplicationUtils
import com.ld.gamemodel.R

class MiniGameAdapter2 : BaseQuickAdapter<SearchInfo.MiniGameInfo, BaseViewHolder>(
    R.layout.item_game, null
) {

    override fun convert(holder: BaseViewHolder, item: SearchInfo.MiniGameInfo) {
        // The position comes from looking the item up in the data, so only the first row gets the
        // 12dp top margin instead of 8dp.
        val position = getItemPosition(item)
        holder.getView<View>(R.id.item).apply {
            this.setPadding(
                UIUtil.dip2px(this@MiniGameAdapter2.context, 16),
                UIUtil.dip2px(this@MiniGameAdapter2.context, 8),
                UIUtil.dip2px(this@MiniGameAdapter2.context, 16),
                UIUtil.dip2px(this@MiniGameAdapter2.context, 8)
            )

            // The margin is set on every bind, because recycled holders keep whatever margin they
            // had from an earlier row.
            val params = this.layoutParams as ViewGroup.MarginLayoutParams

            if (position == 0) {
                params.topMargin = UIUtil.dip2px(this@MiniGameAdapter2.context, 12)
            } else {
                params.topMargin = UIUtil.dip2px(this@MiniGameAdapter2.context, 8)
            }

        }
        GlideUtils.displayGameIcon(item.appIcon, holder.getView<ImageView>(R.id.imageGame))
        holder.setText(R.id.tvTitle, item.appName)
        holder.getView<TextView>(R.id.tvSec).apply {
            this.text = item.appDesc
            this.visibility = if (item.appDesc.isNotEmpty()) View.VISIBLE else View.GONE
        }

        holder.getView<TextView>(R.id.tvThird).apply {
            if (item.tag != null) {
                val list = item.tag!!.split(",").toMutableList()
                this.text = getText(list)
                // Posting defers the fit check until the view has been laid out and its width is
                // known.
                post {
                    // Drop trailing tags until the joined text fits the view width
                    while (paint.measureText(text.toString()) > width) {
                        // For tags "a,b,c", a too-wide "a · b · c" becomes "a · b", then "a". An
                        // empty list yields "", which measures 0 and ends the loop.
                        if (list.isNotEmpty()) list.removeLast()
                        text = getText(list)
                    }
                    text = text.toString()
                    visibility = View.VISIBLE
                }
            } else {
                this.text = ""
                this.visibility = View.GONE
            }
        }


        holder.getView<View>(R.id.btn).visibility = View.GONE

        holder.getView<View>(R.id.imageWechat).visibility =
            if (item.gameType == 2) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.tv).visibility = View.VISIBLE

        holder.itemView.setOnClickListener {
            // A gameType other than 1 or 2 makes the click do nothing.
            if (item.gameType == 1) {
                ApplicationUtils.getGameModelInterface().jumpMiniGame(context, item.appId)
            } else if (item.gameType == 2) {
                ApplicationUtils.getGameModelInterface().jumpWeChatMiniGame(
                    context,
                    item.appId,
                    item.appidLink,
                    6,
                    item.appName
                )
            }
        }

    }

    /**
     * Separators go only between entries, and an empty list returns an empty string.
     */
    private fun getText(list: MutableList<String>): String {
        val bufferTag = StringBuffer()
        for (i in list.indices) {
            if (i != list.size - 1) {
                bufferTag.append(list[i])
                bufferTag.append(" · ")
            } else {
                bufferTag.append(list[i])
            }
        }
        return if (bufferTag.toString().isNotEmpty()) bufferTag.toString() else ""

    }
}
