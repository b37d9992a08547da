/*
 * Extension functions that build the search screen's pager adapters and the adapters for their tab
 * titles. initFragmentAdapter pairs titles with fragment factories and wraps them in
 * SearchResultPagerAdapter. initFragmentNavigatorAdapter later reads those titles back from the
 * adapter set on the result pager, so that adapter must be in place first. Both title adapters
 * come from titleAdapter, which turns a tap on a title into a page change.
 */
package com.ld.phonestore.game.activity

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ld.game.entry.SearchGameRank
import com.ld.game.entry.SearchInfo3
import com.ld.game.entry.SearchResult
import com.ld.game.fragment.SearchGameFragment
import com.ld.game.fragment.SearchMiniGameFragment
import com.ld.game.fragment.SearchPcGameFragment
import com.ld.gamemodel.R
import com.zhy.view.flowlayout.TagAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** The search history's tags (newest first). */
internal fun SearchActivity.updateSearchHistoryAdapter(list: List<String>, activity: SearchActivity): TagAdapter<String> {
    // The SearchHistoryAdapter is cast to TagAdapter<String> without a type check; the annotation
    // only hides the compiler warning.
    @Suppress("UNCHECKED_CAST")
    return SearchHistoryAdapter(list, activity) as TagAdapter<String>
}

/** Titles of the hot-game tabs; a tap shows that tab's page. */
internal fun SearchActivity.initMagicIndicatorAdapter(
    list: List<SearchGameRank>,
    titles: List<String>,
    context: Context
): CommonNavigatorAdapter = titleAdapter(titles, context) { findViewById<ViewPager>(R.id.viewPager).currentItem = it }

/**
 * The result pages of a search, in this order: games (mode 1/2 records), mini games, PC games
 * (mode 3, fetched by their page); count pages in all.
 */
internal fun SearchActivity.initFragmentAdapter(
    count: Int,
    hasGame: Boolean,
    searchText: String,
    result: SearchInfo3,
    hasMiniGame: Boolean,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
): FragmentStateAdapter {
    // Each page pairs a title string resource with a factory, so a fragment is made only when the
    // pager asks for it.
    val pages = ArrayList<Pair<Int, () -> Fragment>>()
    if (hasGame) pages.add(R.string.search_tab_game to { SearchGameFragment.newInstance(searchText, result.gameSearchVO) })
    // The mini games are wrapped in a SearchResult holding one SearchInfo2, which is the shape
    // SearchMiniGameFragment.newInstance takes.
    if (hasMiniGame) pages.add(R.string.search_tab_mini_game to {
        SearchMiniGameFragment.newInstance(SearchResult().apply {
            mSearchInfo2s.add(SearchResult.SearchInfo2().apply { mMiniGameInfos.addAll(result.miniGameVo) })
        })
    })
    // Any slots left up to count become PC-game pages: count 3 with games only gives games, PC
    // games, PC games.
    while (pages.size < count) pages.add(R.string.search_tab_pc_game to { SearchPcGameFragment.newInstance(searchText) })
    // Titles are cut to count, and getItemCount follows the titles, so extra factories are never
    // used. For example, count 1 with both games and mini games shows only the games page.
    return SearchResultPagerAdapter(pages.take(count).map { getString(it.first) }, pages.map { it.second }, fragmentManager, lifecycle)
}

/** The result pages and their titles. */
internal class SearchResultPagerAdapter(
    val titles: List<String>,
    private val pages: List<() -> Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = titles.size

    /**
     * Calls the factory each time, so every call builds a new fragment.
     */
    override fun createFragment(position: Int): Fragment = pages[position]()
}

/** Titles of the result pages (those of the result pager); a tap shows that page. */
internal fun SearchActivity.initFragmentNavigatorAdapter(
    count: Int,
    fragments: List<Fragment>,
    hasMiniGame: Boolean,
    context: Context
): CommonNavigatorAdapter {
    val pager = findViewById<ViewPager2>(R.id.search_viewpager)
    // Empty when the pager has no SearchResultPagerAdapter yet; the navigator then shows no
    // titles.
    val titles = (pager.adapter as? SearchResultPagerAdapter)?.titles ?: emptyList()
    return titleAdapter(titles.take(count), context) { pager.currentItem = it }
}

/**
 * Shared by both navigators: a grey title turns black when selected, and a tap passes the tab's
 * index to onSelect.
 */
private fun titleAdapter(titles: List<String>, context: Context, onSelect: (Int) -> Unit) =
    object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = SimplePagerTitleView(context)
            title.text = titles[index]
            title.normalColor = Color.GRAY
            title.selectedColor = Color.BLACK
            title.setOnClickListener { onSelect(index) }
            return title
        }

        // A line indicator with default settings under the selected title.
        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
    }
