/*
 * Loads each banner picture as a bitmap through Glide into a BannerCustomTarget. Each target's
 * callback takes a palette color, stores it on its bean and appends the bean to tempData. The
 * first picture's color paints the root and collapsing layouts once, guarded by
 * fragment.tempColor. Once tempData is as large as picList, the colors are cached through
 * saveCacheColor.
 */
package com.ld.game.fragment

import android.view.View
import com.ld.game.entry.GameDetailBannerBean
import com.ld.game.fragment.data.BannerCustomTarget
import com.ld.game.utils.PaletteHelper
import com.ld.gamemodel.R
import com.bumptech.glide.Glide

internal fun getColor(
    fragment: GameDetailFragment,
    picList: List<GameDetailBannerBean>,
    tempData: MutableList<GameDetailBannerBean>
) {
    //绘制背景色
    for (bean in picList) {
        try {
            // Glide.with(fragment) and findViewById need an attached fragment, so pictures are
            // skipped once it is leaving.
            if (!fragment.isAdded || fragment.isDetached || fragment.isRemoving) {
                continue
            }
            val target = BannerCustomTarget {
                PaletteHelper.setPaletteColor(it) { color ->
                    bean.color = color
                    tempData.add(bean)
                    //首张设置颜色
                    val bgColor = picList.first().color
                    // Waits until the first picture's own color is non-zero, which may come after
                    // later pictures report; a non-zero tempColor means it was already applied.
                    if (bgColor != 0 && fragment.tempColor == 0) {
                        (fragment.findViewById(R.id.root_layout) as View).setBackgroundColor(bgColor)
                        (fragment.findViewById(R.id.coll_tl) as View).setBackgroundColor(bgColor)
                        fragment.tempColor = bgColor
                    }

                    //颜色都获取到了,做缓存
                    if (tempData.size == picList.size) {
                        fragment.saveCacheColor(tempData)
                    }
                }
            }
            fragment.bannerCustomTargetList.add(target)
            Glide.with(fragment).asBitmap().skipMemoryCache(true)
                .load(bean.image).into(target)
        } catch (ex: Throwable) {

        }
    }
}
