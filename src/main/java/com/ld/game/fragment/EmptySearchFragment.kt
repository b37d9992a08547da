/*
 * Shows a two-column grid of recommended games, filled from a SearchResult passed through the
 * fragment arguments, and opens a game's details screen when an item is tapped. newInstance stores
 * the result under the "bean" key, and onInitView reads it back once the view is set up.
 */
package com.ld.game.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.architecture.ui.page.StateHolder
import com.ld.game.adapter.search.SearchRecommendAdapter
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.entry.SearchInfo
import com.ld.game.entry.SearchResult
import com.ld.gamemodel.R
import com.ld.phonestore.game.activity.GameDetailsActivity

class EmptySearchFragment : GameModelBaseFragment<EmptySearchFragment.EmptySearchStateHolder>() {

    override fun getLayoutId() = R.layout.search_empty_fragment

    override fun onInitView() {
        initSearchRecommendData()
    }

    private fun initSearchRecommendData() {
        val recyclerView = findViewById<RecyclerView>(R.id.search_recommend_rv)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        val adapter = SearchRecommendAdapter()
        recyclerView.adapter = adapter
        // The tapped item is cast to SearchInfo.GameInfo, and a null item sends id 0 to the
        // details screen.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as SearchInfo.GameInfo?
            GameDetailsActivity.jumpDetailsActivity(requireContext(), bean?.id ?: 0)
        }
        // With no arguments or no SearchResult under "bean", the adapter is never filled and the
        // grid stays empty.
        arguments?.apply {
            (getSerializable("bean") as? SearchResult)?.let {
                adapter.setNewInstance(it.mGameInfo)
            }
        }
    }


    class EmptySearchStateHolder : StateHolder()

    companion object {
        /**
         * Calling this with no argument stores null under "bean", which leads to an empty grid.
         */
        fun newInstance(bean: SearchResult? = null) = EmptySearchFragment().apply {
            arguments = Bundle().apply {
                putSerializable("bean", bean)
            }
        }
    }
}
