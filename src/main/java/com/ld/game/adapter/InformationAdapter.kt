/*
 * Binds each GameInfoItem of a game's news list into one article_item row: the title, remark and
 * picture of the article it wraps. The adapter base class inflates the layout and calls convert
 * once for each bound position.
 */
package com.ld.game.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.GlideUtils
import com.ld.game.model.GameModel
import com.ld.gamemodel.R

/**
 * A game's news (GameInformationFragment): title, text and picture of each article.
 */
class InformationAdapter : BaseQuickAdapter<GameModel.GameInfoItem, BaseViewHolder>(R.layout.article_item) {
    override fun convert(holder: BaseViewHolder, item: GameModel.GameInfoItem) {
        // The fields come from item.item, the wrapped article, not from the GameInfoItem itself.
        holder.setText(R.id.name_tv, item.item.title)
        holder.setText(R.id.content_tv, item.item.remark)
        GlideUtils.displayGameImage(item.item.resourceImg, holder.getView<ImageView>(R.id.bg_img))
    }
}
