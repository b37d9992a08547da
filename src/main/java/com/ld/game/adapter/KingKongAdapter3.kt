/*
 * Shows shortcut cards in rows of five, where each row is one reused layout whose child slots are
 * filled from a flat list. setData swaps in the list together with a value that is passed along to
 * navigation. getItemCount turns the list size into a row count, and onBindViewHolder maps a row
 * position to a slice of the list, hiding unused slots. Binding a slot also reports an ad display
 * for game cards. It then installs a click handler that navigates through the game-model interface
 * and sends a click trace.
 */
package com.ld.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.StringUtils
import com.ld.game.entry.CardBean
import com.ld.game.utils.ApplicationUtils
import com.ld.game.view.CusBaseViewHolder
import com.ld.gamemodel.R

import org.json.JSONObject

class KingKongAdapter3(val context: Context) : RecyclerView.Adapter<CusBaseViewHolder>() {
    /**
     * Fetched once at construction and used for navigation; the reporting calls fetch the
     * interface again through ApplicationUtils.
     */
    private val gameModelInterface = ApplicationUtils.getGameModelInterface()
    private var mData: List<CardBean>
    private var mFid = 0
    /**
     * A null list is ignored, which keeps both the previous list and the previous fid.
     */
    fun setData(data: List<CardBean>?, fid: Int = 0) {
        data?.let {
            mData = data
            mFid = fid
        }
    }

    init {
        mData = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CusBaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.king_kong_item4, parent, false)
        return CusBaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: CusBaseViewHolder, position: Int) {
        val container = holder.getView<LinearLayout>(R.id.llContainer)
        // With five or fewer entries there is at most one row, so slots are filled from index 0
        // without a row offset. For an empty list getItemCount is 0 and nothing binds.
        if (mData.size <= 5) {
            var i = 0
            while (i < container.childCount) {
                val child = container.getChildAt(i)
                // Each child of llContainer must be a LinearLayout whose first child is the icon
                // ImageView and whose second is the title TextView; any other structure throws a
                // ClassCastException here.
                val childContainer = child as LinearLayout
                if (i < mData.size) {
                    val item = mData[i]
                    val icon = item.url
                    val ivIcon = childContainer.getChildAt(0) as ImageView
                    GlideUtils.displayIcon(icon, ivIcon)
                    val tvTitle = childContainer.getChildAt(1) as TextView
                    tvTitle.text = item.title
                    setOnReportAndClick(item, mFid, childContainer)
                    childContainer.visibility = View.VISIBLE
                } else {
                    childContainer.visibility = View.GONE
                }
                i++
            }
        } else {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                val childContainer = child as LinearLayout
                // Row position p covers list indices 5p to 5p+4. With 12 entries, row 2 shows
                // indices 10 and 11 and hides the remaining slots.
                if (position * 5 + i < mData.size) {
                    val item = mData[position * 5 + i]
                    val icon = item.url
                    val ivIcon = childContainer.getChildAt(0) as ImageView
                    GlideUtils.displayIcon(icon, ivIcon)
                    val tvTitle = childContainer.getChildAt(1) as TextView
                    tvTitle.text = item.title
                    setOnReportAndClick(item, mFid, childContainer)
                    childContainer.visibility = View.VISIBLE
                } else {
                    childContainer.visibility = View.GONE
                }
            }
        }
    }

    // Five entries per row
    override fun getItemCount(): Int {
        // Integer ceiling of size/5: 12 entries give (12+4)/5 = 3 rows, 5 entries give 1 and 0
        // give 0.
        val rowCount = (mData.size + 5 - 1) / 5
        return rowCount
    }

    private fun setOnReportAndClick(item: CardBean, mFid: Int, view: View) {
        // Runs at every bind, not on click, so a game card with gameInfo is reported again each
        // time its row is bound.
        if (item.targetType == 0 && item.gameInfo != null) {
            ApplicationUtils.getGameModelInterface().onAdGamePvUa("ad_display", item.gameInfo.app_package_name, item.gameInfo.id.toString(), item.gameInfo.app_download_url)
        }
        view.setOnClickListener {
            // A non-empty remark replaces the title as the label passed to navigation.
            if (!StringUtils.isEmpty(item.remark)) {
                gameModelInterface.jumpUtils(context, item.targetType, item.relateId, item.targetUrl, item.remark, mFid)
            } else {
                gameModelInterface.jumpUtils(context, item.targetType, item.relateId, item.targetUrl, item.title, mFid)
            }
            // The trace is built only after navigation has been requested, and any failure while
            // building or sending it is caught and ignored.
            try {
                val ob = JSONObject()
                var chtype: String? = null
                // Target types not listed here leave chtype null. JSONObject.put with a null value
                // removes the key, so current_pageskip_type is then absent; game_name likewise
                // drops out when gameInfo is null.
                when (item.targetType) {
                    0, 5 -> {
                        val info = item.gameInfo
                        ob.put("game_name", info?.gamename)
                        ob.put("game_id", item.relateId)
                        chtype = "1"
                    }
                    1 -> {
                        ob.put("article_id", item.relateId)
                        chtype = "3"
                    }
                    2, 7 -> {
                        ob.put("website_address", item.targetUrl)
                        chtype = "2"
                    }
                    6 -> {
                        ob.put("posts_id", item.relateId)
                        chtype = "6"
                    }
                    4 -> chtype = "7"
                    8 -> {
                        ob.put("website_address", item.targetUrl)
                        chtype = "4"
                    }
                }
                ob.put("title_name", item.title)
                ob.put("current_pageskip_type", chtype)
                ob.put("diamond_ascription_page", 1)
                ApplicationUtils.getGameModelInterface().gIOTrace("home_diamond_click_count", ob)
            } catch (ex: Exception) {
            }
        }
    }
}
