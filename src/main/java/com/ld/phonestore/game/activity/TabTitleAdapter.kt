/*
 * Builds the tab strip above the game details pager, with one title per fragment labelled from the
 * string list by index, plus a rounded line indicator. Clicking a title moves the activity's
 * ViewPager2 to that page and sends a trace event with the game's name, its id and the tab number.
 * Title selection changes go to the activity's own listener. The indicator colour comes from the
 * game model interface.
 */
package com.ld.phonestore.game.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ld.commonlib.utils.UIUtil
import com.ld.gamemodel.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.json.JSONObject

internal class TabTitleAdapter(private val fragmentList: List<Fragment>, private val stringList: List<String?>, private val activity: GameDetailsActivity) : CommonNavigatorAdapter() {
    /**
     * The count comes from the fragments, so stringList needs at least as many entries or the
     * lookup by index throws.
     */
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleContainer = CommonPagerTitleView(context)
        val customLayout = LayoutInflater.from(context).inflate(R.layout.game_lin, null)
        val nameTitle = customLayout.findViewById<TextView>(R.id.text_view)
        nameTitle.text = stringList[index]
        titleContainer.setContentView(customLayout)
        titleContainer.setOnPagerTitleChangeListener(activity.mOnPagerTitleChangeListener)
        // Only the second tab (index 1) shows the extra text_view2 view.
        if (index == 1) {
            customLayout.findViewById<View>(R.id.text_view2).visibility = View.VISIBLE
        }
        // This is posted so the width is read after layout, and the inflated content then spans at
        // least the whole title cell.
        titleContainer.post { customLayout.minimumWidth = titleContainer.width }
        titleContainer.setOnClickListener {
            activity.vp2?.setCurrentItem(index)
            try {
                val jsonObject = JSONObject()
                jsonObject.put("game_name", activity.mGameInfo!!.gamename)
                jsonObject.put("game_id", activity.mGameInfo!!.id)
                // The tab is sent as index + 1, so the first tab reports 1. Any exception, such as
                // from missing game info, is swallowed.
                jsonObject.put("detailspage_topmenu_name", index + 1)
                activity.gameModelInterface.gIOTrace("detailspage_topmenu_click_count", jsonObject)
            } catch (e: Exception) {
            }
        }
        return titleContainer
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = UIUtil.dip2px(context, 15).toFloat()
        indicator.lineHeight = UIUtil.dip2px(context, 4).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3).toFloat()
        val color = activity.gameModelInterface.setThemeColor()
        // A return of 0 means no theme colour, so the C_6ADBFF resource colour is used instead.
        if (color != 0) {
            indicator.setColors(color)
        } else {
            indicator.setColors(ContextCompat.getColor(context, R.color.C_6ADBFF))
        }
        return indicator
    }

}
