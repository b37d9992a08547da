/*
 * Shows a paged list of game search results. The first page comes from a bean in the fragment
 * arguments, which newInstance stores there, and later pages are fetched on each load-more.
 * onInitData fills the adapter that onInitView creates, so the view setup must run first. mCurrent
 * starts at 2 and holds the next page to request; comparing it with the bean's pages count decides
 * when loading stops. Outside the Ld app, fetched pages drop games whose platformType is 2, and a
 * result count is shown.
 */
package com.ld.game.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinonex.ld.net.ext.request
import com.brinonex.ld.net.ext.responseOrNull
import com.ld.commonlib.base.LdBaseFragment
import com.ld.game.adapter.search.SearchAdapter
import com.ld.game.entry.SearchInfo3
import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.request.SearchViewModel
import com.ld.game.utils.ApplicationUtils
import com.ld.gamemodel.databinding.FragmentSearchGameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SearchGameFragment : LdBaseFragment<FragmentSearchGameBinding>() {
    private var mSearchAdapter: SearchAdapter? = null
    private val mViewModel: SearchViewModel by viewModels()
    override fun onInitView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            // Pull-to-refresh is off, so only load-more reaches requestData.
            smartRefreshLayout.setEnableRefresh(false)
            smartRefreshLayout.setOnLoadMoreListener {
                requestData()
            }
            contentRecycler.layoutManager = LinearLayoutManager(context)
            mSearchAdapter = SearchAdapter(viewLifecycleOwner)
            contentRecycler.adapter = mSearchAdapter
            if (ApplicationUtils.getGameModelInterface().isLdApp()) {
                // A login change redraws the existing rows without fetching anything; if
                // getLoginLiveData returns null, nothing is observed.
                ApplicationUtils.getGameModelInterface().getLoginLiveData()?.observe(viewLifecycleOwner) {
                    // The adapter is assigned a few lines above, before the observer is
                    // registered, so the non-null assertion holds when the observer runs.
                    val searchAdapter = mSearchAdapter!!
                    if (searchAdapter.data.isNotEmpty()) {
                        lifecycleScope.launch {
                            delay(500)   //延迟0.5秒后刷新列表
                            searchAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
    private var parcelable: SearchInfo3.GameSearchVO? = null
    override fun onInitData() {
        arguments?.apply {
            parcelable = getParcelable("bean")
            mSearchText = getString(SEARCH_TEXT)
            mSearchAdapter?.apply {
                // Without a bean, the adapter type defaults to 1 and the list gets no records from
                // the arguments.
                mType = parcelable?.type ?: 1
                setNewInstance(parcelable?.records?.toMutableList())
            }
            // Load-more is closed at once when the bean reports fewer than mCurrent pages; a missing
            // bean counts as zero pages.
            if (mCurrent > (parcelable?.pages ?: 0)) mViewBind.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            mViewBind.searchNum.apply {
                if (ApplicationUtils.getGameModelInterface().isLdApp()) {
                    visibility = View.GONE
                } else {
                    text = "游戏（" + parcelable?.total + "个结果）"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Page 1 arrives in the bean, so the first request made here asks for page 2.
     */
    private var mCurrent = 2

    private var mSearchText: String? = ""
    private fun requestData() {
        // With pages = 3, load-more fetches pages 2 and 3; once mCurrent reaches 4, load-more ends
        // with no more data and sends no request.
        if (mCurrent > (parcelable?.pages ?: 0)) {
            mViewBind.smartRefreshLayout.finishLoadMore(0, true, true)
        } else {
            val mapParams = mapOf(
                "searchName" to mSearchText,
                "current" to mCurrent,
                "size" to 20,
                "type" to 2,
                "mode" to 1
            )
            val responseFlow = responseOrNull(mViewModel.getSearchGame(mapParams))
            responseFlow.map { it }.flowOn(Dispatchers.IO).onEach {
                // The third argument closes load-more when this page is the last one; for example,
                // mCurrent 3 with pages 3 closes it before mCurrent moves to 4.
                mViewBind.smartRefreshLayout.finishLoadMore(
                    0, true,
                    mCurrent >= (parcelable?.pages ?: 0)
                )
                mCurrent++
                it?.gameSearchVO?.records?.let { data ->
                    if (!gameModelInterface.isLdApp()) {
                        mSearchAdapter?.addData(data.filter { game ->
                            game.platformType != 2
                        })
                    } else {
                        mSearchAdapter?.addData(data)
                    }
                }
            }.catch {
                Log.d(TAG, "错误信息为:${it.message}")
                // A failed request marks load-more as failed and leaves mCurrent unchanged, so the
                // next load-more asks for the same page again.
                mViewBind.smartRefreshLayout.finishLoadMore(false)
            }.request(lifecycleScope)
        }

    }

    private val gameModelInterface: IGameModelInterface = ApplicationUtils.getGameModelInterface()

    companion object {
        private const val SEARCH_TEXT = "search_text"
        // If vo is left null, pages counts as 0, so load-more is closed at once and never fetches.
        fun newInstance(
            searchText: String,
            vo: SearchInfo3.GameSearchVO? = null
        ): SearchGameFragment {
            val searchGameFragment = SearchGameFragment()
            val bundle = Bundle()
            bundle.putString(SEARCH_TEXT, searchText)
            bundle.putParcelable("bean", vo)
            searchGameFragment.arguments = bundle
            return searchGameFragment
        }
    }

}
