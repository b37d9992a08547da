/*
 * Shows a paged list of information items for one game, whose id comes from the fragment
 * arguments. onInitData sets up the list and its click routing, then sends the first GetInfoIntent
 * to the activity-scoped requester. onOutput receives each result and either replaces or appends
 * the items, then advances the page counter. Scrolling to the end sends the next page request with
 * isLoadMore set to true. The list is filled only through onOutput.
 */
package com.ld.game.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.architecture.ui.page.StateHolder
import com.ld.commonlib.utils.UIUtil
import com.ld.game.adapter.InformationAdapter
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.intent.GameIntent
import com.ld.game.model.GameModel
import com.ld.game.request.GameModuleRequester
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.JumpWebUtils
import com.ld.game.utils.WebLinkHandler
import com.ld.gamemodel.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.ScreenUtils
import org.json.JSONObject

class GameInformationFragment : GameModelBaseFragment<GameInformationFragment.InformationState>() {
    /**
     * Stays 0 when the arguments lack an "appid" entry, and that 0 is still sent as the id.
     */
    private var appId = 0
    private lateinit var contentRc: RecyclerView
    private lateinit var refreshLayout: RefreshLayout
    /**
     * Scoped to the activity, so it is shared with other fragments there; onOutput ignores intent
     * types it does not handle.
     */
    private val gameRequester: GameModuleRequester by activityViewModels()
    /**
     * Page number for the next request. It starts at 1 and rises on each result that carries
     * records. For example, the first load asks for page 1, its result moves current to 2, and the
     * first load-more asks for page 2.
     */
    private var current = 1
    private val gameModelInterface = ApplicationUtils.getGameModelInterface()
    private val informationAdapter = InformationAdapter()

    class InformationState : StateHolder()

    override fun getLayoutId(): Int {
        return R.layout.game_info
    }

    override fun onInitView() {
        // Top padding clears the status bar plus 46dp.
        findViewById<View>(R.id.rootLayout)
            .setPadding(
                0,
                ScreenUtils.getStatusBarHeight() + UIUtil.dip2px(context, 46),
                0,
                0
            )
        contentRc = findViewById(R.id.content_rc)
        refreshLayout = findViewById(R.id.refreshLayout)
    }

    override fun onInitData() {
        appId = arguments?.getInt("appid") ?: 0
        val gamename = arguments?.getString("gamename")
        contentRc.setPadding(0, UIUtil.dip2px(requireActivity(), 4), 0, 0)
        contentRc.layoutManager = LinearLayoutManager(context)
        // The child click listener below only fires for registered ids, so R.id.root must be added
        // here.
        informationAdapter.addChildClickViewIds(R.id.root)
        informationAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.root) {
                val gameInfoItem = (adapter as InformationAdapter).getItem(position).item
                // In the ld app, clicks are routed by item type, and types not listed do nothing.
                // Otherwise type "0" asks the requester for a share URL, and every other type
                // opens remark as a web page.
                if (gameModelInterface.isLdApp()) {
                    // For types "2" and "3", WebLinkHandler gets the first try. Only when it
                    // returns false does jump run, with mode 2, or mode 1 plus the title. Type "4"
                    // always jumps with mode 6.
                    when (gameInfoItem.type) {
                        "0" -> gameModelInterface.articleDetailsActivityJump(
                            requireActivity(),
                            gameInfoItem.id,
                            "活动详情"
                        )

                        "2" -> if (!WebLinkHandler.handle(requireActivity(), gameInfoItem.remark, false)) {
                            gameModelInterface.jump(
                                requireActivity(),
                                2,
                                gameInfoItem.remark
                            )
                        }

                        "3" -> if (!WebLinkHandler.handle(requireActivity(), gameInfoItem.remark, false)) {
                            gameModelInterface.jump(
                                requireActivity(),
                                1,
                                gameInfoItem.remark,
                                gameInfoItem.title
                            )
                        }

                        "4" -> gameModelInterface.jump(
                            requireActivity(),
                            6,
                            gameInfoItem.remark,
                            gameInfoItem.title
                        )
                    }
                    // The trace runs after navigation, and any exception while building or sending
                    // it is dropped, so the click is not affected.
                    try {
                        val json = JSONObject()
                        json.put("game_name", gamename)
                        json.put("game_id", appId)
                        json.put("article_id", gameInfoItem.id)
                        gameModelInterface.gIOTrace("detailspage_article_click_count", json)
                    } catch (e: Exception) {
                    }
                } else {
                    if (gameInfoItem.type == "0") {
                        gameRequester.input(GameIntent.ShareUrl(gameInfoItem.id, "article"))
                    } else {
                        JumpWebUtils.jumpWeb(requireActivity(), "2", gameInfoItem.remark)
                    }
                }
            }
        }
        contentRc.adapter = informationAdapter
        // Pull-to-refresh is off, so load-more is the only way to fetch further pages.
        refreshLayout.setEnableRefresh(false)
        // Request the next page when the list is scrolled to the end
        refreshLayout.setOnLoadMoreListener {
            gameRequester.input(
                GameIntent.GetInfoIntent(
                    appId.toString(),
                    size,
                    current,
                    true
                )
            )
        }
        // The initial load passes isLoadMore false, so its result replaces the adapter contents.
        gameRequester.input(GameIntent.GetInfoIntent(appId.toString(), size, current, false))
    }

    override fun onOutput() {
        gameRequester.output(this) {
            if (it is GameIntent.GetInfoIntent) {
                // When data or records is null, neither the page counter nor the list changes, but
                // finishLoadMore still ends the spinner.
                it.data?.records?.let { records ->
                    ++current
                    if (it.isLoadMore) {
                        informationAdapter.addData(records.map { d ->
                            GameModel.GameInfoItem(
                                d
                            )
                        }.toMutableList())
                    } else {
                        (contentRc.adapter as InformationAdapter).setNewInstance(records.map { d ->
                            GameModel.GameInfoItem(
                                d
                            )
                        }.toMutableList())
                    }
                    // A short page ends paging. With size 20, a result of 13 records stops further
                    // load-more. A full page keeps it enabled, and an empty next page (0 < 20)
                    // then stops it.
                    if (records.size < size) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                refreshLayout.finishLoadMore()
            }
        }
    }

    companion object {
        /**
         * The same page size is sent with every request and checked against each result count.
         */
        private const val size = 20

        /**
         * The bundle is read in onInitData as an int "appid" and a string "gamename".
         */
        fun newInstance(b: Bundle): GameInformationFragment {
            val fragment = GameInformationFragment()
            fragment.arguments = b
            return fragment
        }
    }
}
