/*
 * Shows paged PC game search results for a search text passed in through the fragment arguments.
 * The first page is requested on the first onResume, and each pull-to-refresh calls requestData
 * again. requestData sends mCurrent as the page number and then moves mCurrent forward. Each
 * refresh therefore asks for the page after the last one received and appends its records to the
 * list. mCurrent and pages are shared between requestData and its reply handler, and together they
 * decide when requests stop.
 */
package com.ld.game.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brinonex.ld.net.ext.request
import com.brinonex.ld.net.ext.responseOrNull
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.ld.commonlib.base.LdBaseFragment
import com.ld.game.entry.SearchInfo3
import com.ld.game.request.SearchViewModel
import com.ld.game.utils.ApplicationUtils
import com.ld.gamemodel.R
import com.ld.gamemodel.databinding.FragmentSearchPcGameBinding
import common.ext.hide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchPcGameFragment : LdBaseFragment<FragmentSearchPcGameBinding>() {
    /**
     * Animated loading image, started in onInitView and stopped and released in onDestroy.
     */
    private var apngDrawable: APNGDrawable? = null

    companion object {
        private const val SEARCH_TEXT = "search_text"

        /**
         * Stores the text under SEARCH_TEXT, which onInitData reads back into mSearchText.
         */
        fun newInstance(searchText: String): SearchPcGameFragment {
            val bundle = Bundle()
            bundle.putString(SEARCH_TEXT, searchText)
            val fragment = SearchPcGameFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mViewModel: SearchViewModel by viewModels()
    /**
     * Stays "" when there are no arguments, and becomes null when the key is missing; it is sent
     * as searchName.
     */
    private var mSearchText: String? = ""
    /**
     * Next page number to request, starting at 1.
     */
    private var mCurrent = 1
    /**
     * Total page count from the last reply; 0 means unknown and turns off the end check in
     * requestData.
     */
    private var pages = 0

    // Issues the first request only once, on the first onResume
    private val initialRequest: Unit by lazy {
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Reading the lazy property runs requestData only the first time.
        initialRequest
    }

    override fun onDestroy() {
        super.onDestroy()
        apngDrawable?.stop()
        apngDrawable = null
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        with(mViewBind) {
            loading.hide()
            apngDrawable = APNGDrawable(AssetStreamLoader(context, "apng/refresh_loading.png"))
            loadingImg.setImageDrawable(apngDrawable)
            apngDrawable?.start()
            // Only pull-to-refresh can ask for more pages.
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.setOnRefreshListener {
                requestData()
            }
            rv.linear().setup {
                addType<SearchInfo3.GameSearchVO.Record>(R.layout.item_pc_game_search_item)
            }
            // In this app mode, a login change redraws the current rows after 500 ms, but only
            // when the list already holds models.
            if (ApplicationUtils.getGameModelInterface().isLdApp()){
                ApplicationUtils.getGameModelInterface().getLoginLiveData()?.observe(viewLifecycleOwner) {
                    with(rv.bindingAdapter){
                        if (!models.isNullOrEmpty()) {
                            lifecycleScope.launch {
                                delay(500)
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInitData() {
        arguments?.let {
            mSearchText = it.getString(SEARCH_TEXT)
        }
    }

    private fun requestData() {
        // Example: with pages 3 and mCurrent 4, both spinners are closed and no request is sent.
        if (pages != 0 && mCurrent > pages) {
            mViewBind.smartRefreshLayout.finishLoadMore(0, true, false)
            mViewBind.smartRefreshLayout.finishRefresh()
            return
        }
        request(mViewModel.getSearchGame(mapOf(
            "searchName" to mSearchText,
            "current" to mCurrent,
            "size" to 20,
            "type" to 2,
            "mode" to 3
        )).responseOrNull().map { it }.flowOn(Dispatchers.IO).onEach {
            mViewBind.loading.visibility = View.GONE
            // This uses the mCurrent and pages from before this reply is applied.
            mViewBind.smartRefreshLayout.finishLoadMore(0, true, mCurrent >= pages)
            mViewBind.smartRefreshLayout.finishRefresh()
            // A null reply leaves pages and mCurrent as they were, so the same page is asked again.
            if (it != null) {
                // A reply without gameSearchVO sets pages to 0, so later calls are never stopped
                // by the end check.
                pages = it.gameSearchVO?.pages ?: 0
                // This runs after every non-null reply, so the next call asks for the
                // following page.
                mCurrent++
            }
            mViewBind.rv.bindingAdapter.addModels(it?.gameSearchVO?.records)
        }.catch {
            mViewBind.smartRefreshLayout.finishLoadMore(false)
            mViewBind.smartRefreshLayout.finishRefresh(false)
        }, lifecycleScope)
    }
}
