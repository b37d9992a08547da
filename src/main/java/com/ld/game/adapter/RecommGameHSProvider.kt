/*
 * Shows a horizontal strip of games as one node row of the home feed. The inner RecyclerView and
 * the way each game is bound are set up once per view holder in onViewHolderCreated. convert then
 * only swaps the strip's model list for the node's games, so a recycled holder keeps the same
 * inner adapter. Tapping a game opens its detail page.
 */
package com.ld.game.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ld.commonlib.utils.GlideUtils
import com.ld.game.entry.GameInfoBean
import com.ld.game.recom.model.RecommendGameHSInfo
import com.ld.game.widget.BlueDownloadButton
import com.ld.gamemodel.R
import com.ld.phonestore.game.activity.GameDetailsActivity

/** The scrolling row of a home-feed icon section: each game's icon, name and download button; a tap opens the game. */
class RecommGameHSProvider : BaseNodeProvider() {
    /**
     * The node adapter sends a row here only when the node's getRecommItemType returns this same
     * number, so both values must stay equal.
     */
    override val itemViewType: Int
        get() = 8

    override val layoutId: Int
        get() = R.layout.look_forward_new_game2

    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        holder.getView<RecyclerView>(R.id.rv).linear(RecyclerView.HORIZONTAL).setup {
            addType<GameInfoBean>(R.layout.rc_game_item)
            onBind {
                val bean = getModel<GameInfoBean>()
                GlideUtils.displayIcon(bean.game_slt_url, itemView.findViewById<ImageView>(R.id.game_image))
                itemView.findViewById<TextView>(R.id.game_name).text = bean.gamename
                itemView.findViewById<BlueDownloadButton>(R.id.blueDownloadButton)
                    .setDownloadData(context as LifecycleOwner, bean)
                // Only the game id is passed, while the list-row provider also passes the node's
                // type.
                itemView.setOnClickListener { GameDetailsActivity.jumpDetailsActivity(context, bean.id) }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.getView<RecyclerView>(R.id.rv).models = (item as RecommendGameHSInfo.GameRow).games
    }
}
