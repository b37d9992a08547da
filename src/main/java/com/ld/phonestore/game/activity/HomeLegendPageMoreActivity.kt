/*
 * Shows one game category as a pull-to-refresh, paged list, opened with "id", "title" and "type"
 * extras. onInitData copies those extras into HomePageMoreState and sets the header, onInitView
 * binds the views and starts an automatic refresh, and getData sends a request intent to
 * HomeRequester. The reply comes back through onOutput, which replaces or appends the list and
 * advances the paging offset. The adapter choice in onInitView reads type, so it relies on the
 * state having been filled by onInitData first.
 */
package com.ld.phonestore.game.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.architecture.ui.page.StateHolder
import com.ld.architecture.ui.state.State
import com.ld.commonlib.ktx.singleClick
import com.ld.game.adapter.LegendMoreAdapter
import com.ld.game.base.GameModelBaseActivity
import com.ld.game.intent.HomeIntent
import com.ld.game.request.HomeRequester
import com.ld.gamemodel.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

class HomeLegendPageMoreActivity : GameModelBaseActivity<HomeLegendPageMoreActivity.HomePageMoreState>() {

    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var tvCenter: TextView? = null
    private var ivDown: ImageView? = null
    private var ivBack: ImageView? = null
    private var mAdapter: LegendMoreAdapter? = null
    /**
     * Offset of the next page to request. It goes back to 0 on refresh and grows by the number of
     * games received. to is the fixed page size.
     */
    private var from = 0
    private val to = 20

    private val requester by viewModels<HomeRequester>()

    override fun getLayoutId() = R.layout.recycler_new_layout3

    override fun onInitData() {
        val intent = intent
        val id = intent.getIntExtra("id", 0)
        val title = intent.getStringExtra("title")
        val type = intent.getIntExtra("type", 0)
        mStates.id.set(id)
        mStates.title.set(title)
        mStates.type.set(type)
        tvCenter?.text = title
        // The download icon is shown only for types 1 and 5.
        if (mStates.getDownImageVis()) {
            ivDown?.visibility = View.VISIBLE
        } else {
            ivDown?.visibility = View.GONE
        }
    }

    override fun onInitView() {
        recyclerView = findViewById(R.id.recycler_view)
        refreshLayout = findViewById(R.id.refreshLayout)
        tvCenter = findViewById(R.id.tv_center)
        ivDown = findViewById(R.id.iv_down)
        ivBack = findViewById(R.id.iv_back)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // Type 0, which is also the default when the extra is absent, uses the adapter constructor
        // without a type.
        mAdapter = if (mStates.type.get() != 0) {
            LegendMoreAdapter(this, mStates.type.get()!!)
        } else {
            LegendMoreAdapter(this)
        }

        refreshLayout?.setOnRefreshListener {
            // Resets the offset so that a refresh fetches from the first page again.
            from = 0
            getData(false)
        }

        refreshLayout?.setOnLoadMoreListener {
            getData(true)
        }

        mAdapter?.setOnItemClickListener { _, _, i ->
            with(mAdapter?.data!![i]) {
                GameDetailsActivity.jumpDetailsActivity(this@HomeLegendPageMoreActivity, id)
            }
        }
        // Fires the refresh listener above, so the first page loads without user action.
        refreshLayout?.autoRefresh()
    }

    private fun getData(loadMore: Boolean) {
        // The same offset and page size serve both refresh and load-more. The loadMore flag comes
        // back on the reply intent to tell onOutput how to merge the results.
        requester.input(HomeIntent.GetCategoryGameData(mStates.id.get()!!, from, to, loadMore = loadMore))
    }

    override fun onOutput() {
        requester.output(this) {
            when (it) {
                is HomeIntent.GetCategoryGameData -> {
                    val data = it
                    val result = data.data
                    // Ends the refresh spinner on every reply, empty or not.
                    refreshLayout?.finishRefresh()
                    if (result?.games != null && result.games.size > 0) {
                        // The adapter is attached only when the first non-empty page arrives.
                        if (recyclerView?.adapter == null) {
                            recyclerView?.adapter = mAdapter
                        }
                        from += result.games.size
                        if (!data.loadMore) {
                            mAdapter?.setNewInstance(result.games)
                        } else {
                            refreshLayout?.finishLoadMore()
                            mAdapter?.addData(result.games)
                        }
                        // A short page means the end has been reached. For example, 12 games when
                        // 20 were asked for stops further loading.
                        if (result.games.size < to) {
                            refreshLayout?.finishRefreshWithNoMoreData()
                        }
                    } else {
                        // An empty reply clears the list on refresh but keeps existing items on
                        // load-more. Either way, no more data is flagged.
                        if (!data.loadMore) {
                            mAdapter?.setNewInstance(mutableListOf())
                        }
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun onInput() {
        ivDown?.singleClick {
            GameManagerActivity.jumpPage(this@HomeLegendPageMoreActivity)
        }
        ivBack?.singleClick {
            finish()
        }
    }

    class HomePageMoreState : StateHolder() {
        val id = State(0)
        val title = State("")
        val type = State(0)
        /**
         * Returns true only for type 1 or 5.
         */
        fun getDownImageVis(): Boolean {
            when (type.get()) {
                1, 5 -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        }
    }

    companion object {
        /**
         * Copies each pair into the extras according to the value's runtime type. Null values and
         * unmatched types are skipped, and a null context starts nothing.
         */
        fun jump(context: Context?, vararg pairs: Pair<String, Any?>) {
            context ?: return
            val intent = Intent(context, HomeLegendPageMoreActivity::class.java)
            for (pair in pairs) {
                when (val value = pair.second) {
                    is Boolean -> {
                        intent.putExtra(pair.first, value)
                    }
                    is Int -> {
                        intent.putExtra(pair.first, value)
                    }
                    is String -> {
                        intent.putExtra(pair.first, value)
                    }
                    is Serializable -> {
                        intent.putExtra(pair.first, value)
                    }
                    is java.util.ArrayList<*> -> {
                        intent.putParcelableArrayListExtra(pair.first, value as java.util.ArrayList<out Parcelable>)
                    }
                }
            }
            context?.startActivity(intent)
        }
    }
}
