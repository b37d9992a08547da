/*
 * Binds one RecommGameInfoBean node into a list row of the home feed, using the GameInfoBean held
 * in its info. The row shows the name, the type labels, a rounded icon and a download button tied
 * to the host's lifecycle. A click passes both the game id and the node's type to the detail page.
 */
package com.ld.game.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.GlideUtils
import com.ld.game.recom.model.RecommGameInfoBean
import com.ld.game.utils.LdChangeUtils
import com.ld.game.widget.BlueDownloadButton
import com.ld.gamemodel.R
import com.ld.phonestore.game.activity.GameDetailsActivity

/** One game row of a home-feed game section: icon, name, types, download button; a tap opens the game. */
class RecommGameProvider : BaseNodeProvider() {
    /**
     * The node adapter sends a row here only when the node's getRecommItemType returns 3.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.new_game_list_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = (item as RecommGameInfoBean).info
        helper.setText(R.id.title_text_id, bean.gamename)
        LdChangeUtils.setClassifyLabel("", bean.app_type_list, helper.getView<LinearLayout>(R.id.label_layout),
            context, true, true, false, 11, "·")
        GlideUtils.displayIcon(bean.game_slt_url, helper.getView<ImageView>(R.id.icon_img), 10)
        // The context must be a LifecycleOwner, or this cast throws.
        helper.getView<BlueDownloadButton>(R.id.download_button).setDownloadData(context as LifecycleOwner, bean)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val game = data as RecommGameInfoBean
        // game.type goes to the detail page along with the id.
        GameDetailsActivity.jumpDetailsActivity(context, game.info.id, game.type)
    }
}
