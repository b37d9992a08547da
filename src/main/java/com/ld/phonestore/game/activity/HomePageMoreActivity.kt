/*
 * A screen that lists games from a paged query, fetching 20 at a time. The launching intent's
 * extras are copied into HomePageMoreState, which later supplies the query's id, tag and type.
 * Pull-to-refresh and load-more both go through getData, which sends a GetMoreGameIntent to
 * HomeRequester. Results come back in onOutput, which either replaces or appends the list and
 * moves the paging offset forward by the number of games received.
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
import com.ld.game.adapter.ClassifyNewMoreAdapter
import com.ld.game.base.GameModelBaseActivity
import com.ld.game.intent.HomeIntent
import com.ld.game.request.HomeRequester
import com.ld.gamemodel.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

class HomePageMoreActivity : GameModelBaseActivity<HomePageMoreActivity.HomePageMoreState>() {
    private val requester by viewModels<HomeRequester>()
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var tvCenter: TextView? = null
    private var ivDown: ImageView? = null
    private var ivBack: ImageView? = null
    private var mAdapter: ClassifyNewMoreAdapter? = null
    /**
     * Offset of the next page; it is advanced only in onOutput and reset on refresh.
     */
    private var from = 0
    /**
     * Page size, sent with every request; a batch smaller than this marks the last page.
     */
    private val to = 20

    override fun getLayoutId(): Int = R.layout.recycler_new_layout3

    override fun onInitData() {
        // A missing id or type falls back to 0, while a missing attr or title stays null.
        val id = intent.getIntExtra("id", 0)
        val attr = intent.getStringExtra("attr")
        val title = intent.getStringExtra("title")
        val type = intent.getIntExtra("type", 0)
        mStates.id.set(id)
        mStates.attr.set(attr)
        mStates.title.set(title)
        mStates.type.set(type)
        tvCenter?.text = title
        if (mStates.downImageVis) {
            ivDown?.visibility = View.VISIBLE
        } else {
            ivDown?.visibility = View.GONE
        }
    }

    override fun onInitView() {
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        tvCenter = findViewById<TextView>(R.id.tv_center)
        ivDown = findViewById<ImageView>(R.id.iv_down)
        ivBack = findViewById<ImageView>(R.id.iv_back)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // Type 0 uses the adapter's one-argument constructor, and any other type is passed to it.
        mAdapter = if (mStates.type.get() == 0) {
            ClassifyNewMoreAdapter(this)
        } else {
            ClassifyNewMoreAdapter(this, mStates.type.get()!!)
        }
        refreshLayout?.setOnRefreshListener {
            // Reset before fetching so that a refresh asks for the first page again rather than
            // continuing from the loaded count.
            from = 0
            getData(true)
        }
        refreshLayout?.setOnLoadMoreListener { getData(false) }
        mAdapter!!.setOnItemClickListener { _, _, position ->
            GameDetailsActivity.jumpDetailsActivity(
                this@HomePageMoreActivity,
                mAdapter!!.data[position].id
            )
        }
        // Fires the refresh listener, so the first page is requested without any user action.
        refreshLayout?.autoRefresh()
    }

    private fun getData(isRefresh: Boolean) {
        // A null tag is sent as an empty string.
        val tagName = mStates.attr.get() ?: ""
        requester.input(
            HomeIntent.GetMoreGameIntent(
                tagName,
                mStates.id.get()!!, from,
                to, isRefresh = isRefresh
            )
        )
    }

    override fun onOutput() {
        requester.output(this) { intent ->
            if (intent is HomeIntent.GetMoreGameIntent) {
                val data = intent.data
                refreshLayout?.finishRefresh()
                if (data?.games != null && data.games.size > 0) {
                    // The adapter is attached only once a non-empty result arrives.
                    if (recyclerView?.adapter == null) {
                        recyclerView?.adapter = mAdapter
                    }
                    from += data.games.size
                    if (intent.isRefresh) {
                        mAdapter!!.setNewInstance(data.games)
                    } else {
                        refreshLayout?.finishLoadMore()
                        mAdapter!!.addData(data.games)
                    }
                    if (data.games.size < to) {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // An empty result clears the list only on refresh; an empty load-more leaves
                    // the loaded items in place.
                    if (intent.isRefresh) {
                        mAdapter!!.setNewInstance(mutableListOf())
                    }
                    refreshLayout?.finishRefreshWithNoMoreData()
                }
            }
        }
    }

    override fun onInput() {
        ivDown?.singleClick {
            GameManagerActivity.jumpPage(this)
        }
        ivBack?.singleClick {
            finish()
        }
    }

    class HomePageMoreState() : StateHolder() {
        val id = State(0)
        val attr = State("")
        val title = State("")
        val type = State(0)

        /**
         * True only for types 1 and 3, and it decides whether the down arrow is shown.
         */
        val downImageVis: Boolean
            get() = type.get() == 1 || type.get() == 3
    }

    companion object {
        /**
         * Copies each pair into the intent's extras according to the runtime type of its value;
         * null values and unmatched types are dropped.
         */
        fun jump(context: Context?, vararg pairs: Pair<String, Any?>) {
            // With no context, it returns without building or starting anything.
            context ?: return
            val intent = Intent(context, HomePageMoreActivity::class.java)
            for ((first, second) in pairs) {
                when (second) {
                    is Boolean -> {
                        intent.putExtra(first, second)
                    }
                    is Int -> {
                        intent.putExtra(first, second)
                    }
                    is String -> {
                        intent.putExtra(first, second)
                    }
                    is Serializable -> {
                        intent.putExtra(first, second)
                    }
                    is ArrayList<*> -> {
                        intent.putParcelableArrayListExtra(first, second as ArrayList<out Parcelable>)
                    }
                    else -> {
                        // ignore
                    }
                }
            }
            context?.startActivity(intent)
        }
    }
}
