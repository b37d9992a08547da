/*
 * Each page is built on demand as a new two-column RecyclerView, fed by a SearchRecommendAdapter
 * holding that page's games. The RecyclerView itself is the page's key object, which is why
 * isViewFromObject compares by identity and destroyItem removes it directly. The number of pages
 * follows pageData, while titles are looked up in titleTagIds by position.
 */
package com.ld.phonestore.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.ld.game.adapter.search.SearchRecommendAdapter
import com.ld.game.entry.SearchInfo
import com.ld.phonestore.game.activity.GameDetailsActivity
import com.ld.phonestore.game.activity.SearchActivity

/**
 * The search page's hot-game tabs: page i lists the games of tab i (titleTagIds[i] = tag id to
 * name), ranked; a tap opens the game's details.
 */
class SearchPagerAdapter(
    private val context: Context,
    private val activity: SearchActivity,
    private val titleTagIds: List<Pair<Int, String>>,
    private val pageData: List<List<SearchInfo.GameInfo>>
) : PagerAdapter() {

    /**
     * pageData, not titleTagIds, decides how many pages there are.
     */
    override fun getCount(): Int = pageData.size

    /**
     * A position with no title pair gets an empty title instead of failing.
     */
    override fun getPageTitle(position: Int): CharSequence = titleTagIds.getOrNull(position)?.second ?: ""

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        val adapter = SearchRecommendAdapter()
        // Makes a mutable copy, so the adapter's list is separate from pageData's inner list.
        adapter.setNewInstance(pageData[position].toMutableList())
        // index is the row within this page, so the game is read from this adapter's data.
        adapter.setOnItemClickListener { _, _, index ->
            GameDetailsActivity.jumpDetailsActivity(activity, adapter.data[index].id)
        }
        recyclerView.adapter = adapter
        container.addView(recyclerView)
        return recyclerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // any is the RecyclerView that instantiateItem returned for this page.
        container.removeView(any as View)
    }
}
