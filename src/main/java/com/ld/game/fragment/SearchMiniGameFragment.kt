/*
 * Shows the mini-game entries of a search result in a vertical list. newInstance stores the result
 * in the fragment's arguments under "bean", and onInitView reads it back and gives the mini-game
 * list of the first search-info entry to the adapter.
 */
package com.ld.game.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.architecture.ui.page.StateHolder
import com.ld.game.adapter.search.MiniGameAdapter2
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.entry.SearchResult
import com.ld.gamemodel.R

class SearchMiniGameFragment : GameModelBaseFragment<SearchMiniGameFragment.MiniGameStateHolder>() {

    companion object{
        fun newInstance(result: SearchResult? = null): SearchMiniGameFragment {
            val args = Bundle()
            args.putSerializable("bean", result)
            val fragment = SearchMiniGameFragment()
            fragment.arguments = args
            return fragment
        }
    }

    class MiniGameStateHolder : StateHolder()

    override fun getLayoutId() = R.layout.recycler_game_layout

    override fun onInitView() {
        val recyclerView = findViewById<RecyclerView>(R.id.content_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = MiniGameAdapter2()
        recyclerView.adapter = adapter

        // With no argument or an empty mSearchInfo2s, the adapter keeps its initial data. Only
        // index 0 is ever shown, so any later search-info entries are ignored.
        arguments?.getSerializable("bean")?.let {
            val searchResult = it as SearchResult
            if(!searchResult.mSearchInfo2s.isNullOrEmpty()){
                adapter.setNewInstance(searchResult.mSearchInfo2s[0].mMiniGameInfos)
            }
        }
    }

    override fun onInitData() {

    }

    override fun onOutput() {

    }

}
