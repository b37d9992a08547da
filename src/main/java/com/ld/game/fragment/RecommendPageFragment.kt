/*
 * Shows a recommendation list in a single-column RecyclerView, fed from two sources. On data init
 * it asks RecommendDataManager for a result while a 300 ms timer runs in parallel, and if no
 * non-empty data is shown by then it sends an AutoRefresh through the activity-scoped
 * HomeRequester. Recommendations coming back through HomeRequester's output are shown the same way
 * and are followed by a FinishRefresh input. The running scroll offset goes to an optional
 * listener, and Jzvd playback follows the fragment's resume and pause.
 */
package com.ld.game.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.ld.architecture.ui.page.StateHolder
import com.ld.game.adapter.RecommendV2Adapter
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.entry.RecommendDataBean
import com.ld.game.fragment.data.RecommendDataConverter
import com.ld.game.fragment.data.RecommendDataManager
import com.ld.game.intent.HomeIntent
import com.ld.game.request.HomeRequester
import com.ld.gamemodel.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecommendPageFragment : GameModelBaseFragment<RecommendPageFragment.RecommendState>() {
    private val homeRequester: HomeRequester by activityViewModels()

    interface OnScrolledListener {
        fun onScrolled(dy: Int)
    }

    private lateinit var rdRc: RecyclerView
    private var recommendAdapter: RecommendV2Adapter? = null
    override fun getLayoutId() = R.layout.recommend_page_fragment
    private var onScrolledListener: OnScrolledListener? = null
    override fun onInitView() {
        rdRc=findViewById(R.id.rd_rc)
        recommendAdapter = RecommendV2Adapter()
        rdRc.layoutManager = GridLayoutManager(activity, 1)
        rdRc.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sums every dy, so the listener gets the total offset rather than the last step;
            // scrolls of 30 then -10 report 30, then 20.
            private var scroll = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scroll += dy
                onScrolledListener?.onScrolled(scroll)
            }
        })
    }


    override fun onInitData() {
        lifecycleScope.launch {
            var timeIsUp = false
            var isSetData = false
            launch {
                RecommendDataManager.getResult { getRecommendBean ->
                    if (!timeIsUp) {
                        isSetData =true
                        handleData(getRecommendBean)
                    }
                }
            }
            launch {
                // Fall back to a refresh if no data arrived in time
                delay(300L)
                timeIsUp = true
                // Both checks are needed: handleData ignores empty lists, so isSetData can be true
                // while the adapter still holds nothing.
                if (isSetData && recommendAdapter?.data?.isNotEmpty() == true) {
                    return@launch
                } else {
                    homeRequester.input(HomeIntent.AutoRefresh())
                }
            }

        }
    }

    private fun handleData(data: List<RecommendDataBean.DataDTO>?) {
        // Null or empty input leaves the current list as it is. The adapter is attached only here,
        // so the RecyclerView has none until the first non-empty data arrives, and onInitView must
        // have created the adapter first.
        if (data?.isNotEmpty() == true) {
            recommendAdapter!!.setNewInstance(
                RecommendDataConverter.convertRecommendMainData(
                    data
                )
            )
            rdRc.adapter = recommendAdapter
        }
    }

    override fun onOutput() {
        homeRequester.output(this) {
            if (it is HomeIntent.GetRecommendIntent) {
                handleData(it.data)
                // Tells the requester that the refresh has finished once the new data has been
                // applied.
                homeRequester.input(HomeIntent.FinishRefresh())
            } else if (it is HomeIntent.RefreshRecommend) {
                //刷新推荐区
                if (rdRc.childCount > 0) {
                    rdRc.smoothScrollToPosition(0)
                }
            }

        }
    }

    override fun onInput() {
        homeRequester.input(HomeIntent.GetSearchTitleIntent())
    }


    class RecommendState : StateHolder()
    fun setOnScrolledListener(listener: OnScrolledListener?) {
        this.onScrolledListener = listener
    }


    companion object {
        const val LEGEND_ID = 40058
        const val TAG = "recommend_page"
        private const val size = 10
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume();//继续播放
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause();//暂停播放
    }

}
