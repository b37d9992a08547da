package com.ld.game.model

import android.content.Context
import android.view.View

/**
 * A titled section of the store's home feed: the title row shows [getTitleSection], and its
 * "more" entry (when [isShowMore]) calls [onClickTitleMore]; the section's body rows follow.
 */
interface ITitleSectionInfo {
    val listdesc: String?
    val aboutid: String?

    fun getTitleSection(): String

    fun isShowMore(): Boolean

    fun onClickTitleMore(context: Context, view: View)
}
