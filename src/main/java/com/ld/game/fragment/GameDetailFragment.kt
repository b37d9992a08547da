/*
 * Builds and runs a game's detail page: a banner of video and screenshots whose background color
 * follows the current page, download and channel controls, reservation stages, benefits, events,
 * gifts and coupons, comments, description and a cloud-play entry. The game comes from the
 * fragment arguments into GameDetailState.gameInfo. The section builders read that state, and
 * setChannelInfo, the bespeak listener and refreshData change it. onInitView binds the views that
 * later methods use, onInput builds the sections and sends intents to the activity-scoped
 * GameModuleRequester, and onOutput receives the replies and fills the matching sections. Banner
 * colors are cached in shared preferences under the game's name plus id and reused only when every
 * cached color is set.
 */
package com.ld.game.fragment

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.brinonex.ld.net.ext.request
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ld.architecture.ui.page.StateHolder
import com.ld.architecture.ui.state.State
import com.ld.commonlib.thread.ThreadManager
import com.ld.commonlib.utils.DateHelper
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.GsonUtil
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.NetWorkUtil
import com.ld.commonlib.utils.SPUtils
import com.ld.commonlib.utils.ToastUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.commonlib.view.MarqueeTextView
import com.ld.game.adapter.ChannelAdapter
import com.ld.game.adapter.GameCommendAdapter2
import com.ld.game.adapter.GameDetailBannerAdapter
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.dialog.YunReceiveTipsPopup
import com.ld.game.dialog.YunTipsPopup
import com.ld.game.dialog.YunTypePopup
import com.ld.game.entry.BigEventBean
import com.ld.game.entry.GameBenefitBean
import com.ld.game.entry.GameCommentBean
import com.ld.game.entry.GameConfigBean
import com.ld.game.entry.GameDetailBannerBean
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.GameListBean
import com.ld.game.fragment.data.BannerCustomTarget
import com.ld.game.intent.GameIntent
import com.ld.game.request.GameModuleRequester
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.GameUtils
import com.ld.game.utils.JumpWebUtils
import com.ld.game.utils.LdChangeUtils
import com.ld.game.utils.NotificationUtils
import com.ld.game.utils.StringUtils
import com.ld.game.utils.WebLinkHandler
import com.ld.game.view.BaseLoader
import com.ld.game.view.CusBaseViewHolder
import com.ld.game.view.MVPager2
import com.ld.game.vm.GameViewModel
import com.ld.game.widget.HighBlueDownloadButton
import com.ld.game.widget.MySnapHelper
import com.ld.game.widget.ScrollOffsetTransformer
import com.ld.game.widget.ScrollerUtil.AdjustLinearLayoutManager
import com.ld.game.widget.allText.ShowAllTextView
import com.ld.game.widget.draggrally.ImageViewerHelper
import com.ld.gamemodel.R
import com.ld.phonestore.game.activity.GameDetailsActivity
import com.ld.phonestore.game.activity.GameWebActivity
import com.ld.phonestore.network.entry.ApiResponse
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.ScreenUtils

import org.json.JSONObject

/**
 * Also acts as the click listener for the comment list, the channel toggle, the QQ group text and
 * the "all comments" container; onClick tells them apart by view id.
 */
class GameDetailFragment : GameModelBaseFragment<GameDetailFragment.GameDetailState>(),
    View.OnClickListener {

    /**
     * Obtained with activityViewModels, so every fragment of the host activity gets the same
     * instance. Intents passed to input here come back to this fragment through the output
     * callback registered in onOutput.
     */
    internal val gameRequester: GameModuleRequester by activityViewModels()
    /**
     * Fragment-scoped. It supplies the comment, like, config and trial request flows, which this
     * class runs through request on lifecycleScope.
     */
    private val mViewModel: GameViewModel by viewModels()
    internal val gameModelInterface = ApplicationUtils.getGameModelInterface()
    private lateinit var downloadButton: HighBlueDownloadButton
    private var mGameDetailsAdapter: GameCommendAdapter2? = null
    private var editAdd: LinearLayout? = null
    private var flYun: ViewGroup? = null
    private var imageYun: View? = null
    private var tvYunContent: TextView? = null
    private var imageMore: View? = null
    private lateinit var channelLayout: FrameLayout
    private lateinit var indicatorContainer: LinearLayout
    private var mChannelStrList: List<String>? = null
    /**
     * Banner page last reported by the scroll listener. It starts at -1 so that settling on page 0
     * for the first time still counts as a change and updates the indicator and color.
     */
    internal var currentPosition = -1
    private var mOnClickListener: View.OnClickListener? = null

    private var mCommentNumCallback: ((Int) -> Unit)? = null

    /**
     * Records the height the banner was last told to reach. It is set as soon as an animation
     * starts, not when it ends, so a second call during the animation is ignored.
     */
    private var isBig: Boolean = false

    private var mChannelAdapter: ChannelAdapter? = null

    /**
     * Game id read from the "appid" argument, 0 when absent. It is sent with every comment,
     * config, trial and benefit request and compared with gameConfigBean.gameId in receiveYun.
     */
    private var appId: Int = 0

    /**
     * Last config returned by requestGameConfig. A failed fetch does not clear it, so
     * initGameConfig then works from the previous value or from null.
     */
    internal var gameConfigBean: GameConfigBean? = null

    companion object {
        private const val TAG = "GameDetailFragment"
        /**
         * Platform value compared against the current channel and against each gift's platform in
         * updateGiftAndCouponView to decide whether coupons are shown.
         */
        const val OfficialChannel = 101

        /**
         * Process-wide counter shared by all instances. showYunTips2 does anything only while it
         * equals 1, and then increments it.
         */
        var isAlreadyShowTips2: Int = 0

        /**
         * The bundle must carry the keys onInitData reads: a serializable "mGameInfo" and an int
         * "appid".
         */
        fun newInstance(b: Bundle): GameDetailFragment {
            val fragment = GameDetailFragment()
            fragment.arguments = b
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.game_detail
    }

    /**
     * Binds the views that onInitData, onInput and the click handlers use. The lateinit fields
     * throw if they are read before this runs.
     */
    override fun onInitView() {

        // The top padding is the status bar height plus 46dp, converted for the current density,
        // so the content starts below both.
        findViewById<View>(R.id.root_layout).setPadding(
            0,
            ScreenUtils.getStatusBarHeight() + UIUtil.dip2px(context, 46),
            0,
            0
        )
        channelLayout = findViewById(R.id.channel_layout)
        indicatorContainer = findViewById(R.id.indicator_container)
        editAdd = findViewById(R.id.edite_add)
        flYun = findViewById(R.id.flYun)
        imageYun = findViewById(R.id.imageYun)
        tvYunContent = findViewById(R.id.tvYunContent)
        imageMore = findViewById(R.id.imageMore)
        downloadButton = findViewById(R.id.download_button)
        // A reservation bumps the local reser_num by one and redraws the count, so the number
        // updates without fetching the game again. Nothing happens to the count when gameInfo is
        // null.
        downloadButton.setBespeakListener {
            mStates.gameInfo.get()?.let {
                it.reser_num++
            }
            datingText()
        }
    }

    /**
     * Only runs in the LD app. It opens the comment input anchored on editAdd, and its completion
     * callback asks the requester to refresh comments, which onOutput routes to getComment. The
     * trace sends click_page 1, and any exception while building it is ignored so that tracing
     * cannot block the comment flow.
     */
    internal fun onComment() {
        if (gameModelInterface.isLdApp()) {
            gameModelInterface.onComment(
                context,
                editAdd, appId, mStates.gameInfo.get()?.gamename, 0, 0, null
            ) {
                gameRequester.input(GameIntent.RefreshComments(true))
            }

            try {
                val params = JSONObject()
                params.put("game_name", mStates.gameInfo.get()?.gamename)
                params.put("game_id", mStates.gameInfo.get()?.id)
                params.put("click_page", 1)
                gameModelInterface.gIOTrace("detailspage_comment_button_click_count", params)
            } catch (e: Exception) {
            }
        }
    }

    override fun onInitData() {
        // The argument may be absent, in which case gameInfo stays null and the section builders
        // below use safe calls and skip their content.
        mStates.gameInfo.set(arguments?.getSerializable("mGameInfo") as GameInfoBean?)

        appId = arguments?.getInt("appid") ?: 0

        // Stays true unless the comment entry is set up below. Non-LD apps and games whose
        // commentSwitch is not 1 get the entry hidden.
        var initEdit = true

        if (gameModelInterface.isLdApp()) {
            if (mStates.gameInfo.get()?.gameExtInfo?.commentSwitch == 1) {
                editAdd?.visibility = View.VISIBLE
                editAdd?.let {
                    // 1000ms 内的重复点击忽略
                    it.setOnClickListener(object : View.OnClickListener {
                        private var lastClickTime = 0L

                        override fun onClick(v: View?) {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime > 1000) {
                                lastClickTime = now
                                onComment()
                            }
                        }
                    })
                }
                initEdit = false
            }
        }
        if (initEdit) {
            editAdd?.visibility = View.GONE
        }

        // Page-view trace. JSON errors are swallowed like the other traces in this class.
        try {
            val params = JSONObject()
            params.put("game_name", mStates.gameInfo.get()?.gamename)
            params.put("game_id", mStates.gameInfo.get()?.id)
            gameModelInterface.gIOTrace("detailspage_pageview_count", params)
        } catch (e: Exception) {
        }

        // Posts notification 1 and removes it 100ms later on the main looper.
        NotificationUtils.addNotification(1)
        Handler(Looper.getMainLooper()).postDelayed({
            NotificationUtils.clearNotification(1)
        }, 100)
    }

    /**
     * Replaces the game state and redraws only the gift and coupon block, the reservation count
     * and the channel section. The banner, description and comments keep showing the earlier data.
     * Because initChannelView runs again, the host activity's auto-download extras are read and
     * acted on again.
     */
    fun refreshData(gameInfoBean: GameInfoBean) {
        mStates.gameInfo.set(gameInfoBean)
        updateGiftAndCouponView()
        datingText()
        initChannelView()
    }

    /**
     * Routes each reply from the shared requester to the section it fills. GetNewCouponIntent
     * carries no data here: the view is rebuilt from the coupons already in gameInfo. Other intent
     * types are ignored.
     */
    override fun onOutput() {
        gameRequester.output(this) { intent ->
            when (intent) {
                is GameIntent.GetBenefitIntent -> addBenefitView(intent.data)
                is GameIntent.RefreshComments -> {
                    getComment()
                }

                is GameIntent.GetBigEvent -> {
                    initBigEvent(intent.data)
                }

                is GameIntent.BespeakBigEvent -> {
                    refreshBigEvent(intent)
                }

                is GameIntent.GetGameListIntent -> {
                    initGameList(intent.data)
                }

                is GameIntent.GetNewCouponIntent -> {
                    updateGiftAndCouponView()
                }
                else -> {
                }
            }
        }
    }


    /**
     * An empty or null list leaves the section hidden. The title comes from the first event's
     * subhead. The item animator is removed so that notifyItemChanged in refreshBigEvent redraws a
     * row without a change animation. Tapping a row sends a bespeak request only when the user has
     * not subscribed yet (userSubscribe != 1); subscribed rows ignore taps.
     */
    private fun initBigEvent(list: List<BigEventBean>?) {
        if (!list.isNullOrEmpty()) {
            val gbe = findViewById<ViewGroup>(R.id.gbe)
            gbe.findViewById<TextView>(R.id.title).text = list[0].subhead
            gbe.visibility = View.VISIBLE
            val rv = gbe.findViewById<RecyclerView>(R.id.rv)
            rv.itemAnimator = null
            rv.linear().setup {
                addType<BigEventBean> { BigEventLayout(this as BigEventBean, it) }
                onBind {
                    val model = getModel<BigEventBean>()
                    itemView.setOnClickListener {
                        if (model.userSubscribe != 1) {
                            gameRequester.input(
                                GameIntent.BespeakBigEvent(
                                    mapOf(
                                        "eventId" to model.id,
                                        "uid" to gameModelInterface.getUserId()
                                    )
                                )
                            )
                        }
                    }
                }
            }.models = list
        }
    }

    /**
     * A Success marks each listed event whose id equals the requested eventId as subscribed,
     * redraws those rows, shows the success toast and returns. BizError and UnknownError leave the
     * when and reach the failure toast at the end. Any other result type returns without a toast,
     * and null data does nothing.
     */
    private fun refreshBigEvent(event: GameIntent.BespeakBigEvent) {
        if (event.data != null) {
            when (event.data) {
                is ApiResponse.Success<*> -> {
                    val eventId = event.map["eventId"]
                    val gbe = findViewById<ViewGroup>(R.id.gbe)
                    val rv = gbe.findViewById<RecyclerView>(R.id.rv)
                    val models = rv.bindingAdapter.models
                    if (eventId != null && !models.isNullOrEmpty()) {
                        // eventId comes from a map of Any values. Only an Int can match a row, so
                        // a value of another type skips the row update but still shows the success
                        // toast.
                        if (eventId is Int) {
                            for (i in models.indices) {
                                val bigEventBean = models[i] as BigEventBean
                                if (bigEventBean.id == eventId) {
                                    bigEventBean.userSubscribe = 1
                                    rv.bindingAdapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                    ToastUtils.showToastShortGravity("预约成功")
                    return
                }

                is ApiResponse.BizError -> {
                    val bizError = event.data
                    val errorCode = bizError.errorCode
                    val errorMessage = bizError.errorMessage
                }

                is ApiResponse.UnknownError -> {
                    val throwable = event.data.throwable
                    if (throwable is IOException) {
                        if (NetWorkUtil.isNetworkAvailable(LibApplicationUtils.sApplication!!.applicationContext) && throwable.message == null) {
                            val couldNotParse = throwable.cause?.message
                        }
                    } else {
                        if (event.data.throwable.message == null) {
                            throwable.cause?.message
                        }
                    }
                }

                else -> {
                    return
                }
            }
            ToastUtils.showToastShortGravity("预约失败，请稍后再试")
        }
    }

    /**
     * Fills the existing children of game_container by index, so the grid needs at least as many
     * children as there are games; getChildAt returns null past the last child. The title is set
     * only when other_app_types is non-null, otherwise the layout's own text stays.
     */
    private fun initGameList(bean: GameListBean?) {
        if (bean != null) {
            val games = bean.games
            if (!games.isNullOrEmpty()) {
                val gr = findViewById<ViewGroup>(R.id.gr)
                gr.visibility = View.VISIBLE
                val game_container = gr.findViewById<GridLayout>(R.id.game_container)
                val title_tv = gr.findViewById<TextView>(R.id.title_tv)
                mStates.gameInfo.get()?.let {
                    if (it.other_app_types != null) {
                        val app_types = mStates.gameInfo.get()!!.other_app_types
                        if (app_types != null && app_types.contains("40010")
                        ) {
                            title_tv.text = "相关应用"
                        } else {
                            title_tv.text = "相关游戏"
                        }
                    }
                }

                for (index in games.indices) {
                    val game = games[index]
                    val view = game_container.getChildAt(index)
                    val image = view.findViewById<ImageView>(R.id.game_image)
                    GlideUtils.displayGifCompat(
                        game.game_slt_url,
                        image,
                        16
                    )
                    val name = view.findViewById<TextView>(R.id.game_name)
                    name.text = game.gamename
                    view.setOnClickListener {
                        GameDetailsActivity.jumpDetailsActivity(
                            requireContext(),
                            game.id
                        )
                    }
                    // The ad-display report is skipped for a listed game whose package name equals
                    // the current game's package.
                    if (mStates.gameInfo.get()?.app_package_name != game.app_package_name) {
                        ApplicationUtils.getGameModelInterface().onAdGamePvUa(
                            "ad_display", game.app_package_name, "${game.id}",
                            game.app_download_url
                        )
                    }

                }
            }
        }
    }

    /**
     * Builds the top banner first, then sends the data requests. In the LD app the login observer
     * fires on each login emission while the fragment is active, including the current value when
     * it starts observing, so big events and the config are refetched after every login change.
     * The benefit request is sent with type "31" and the app id.
     */
    override fun onInput() {
        addTopView()
        if (gameModelInterface.isLdApp()) {
            gameModelInterface.getLoginLiveData()?.observe(this, Observer {
                gameRequester.input(
                    GameIntent.GetBigEvent(
                        mapOf(
                            "gameId" to appId,
                            "uid" to gameModelInterface.getUserId(),
                            "source" to 2
                        )
                    )
                )
                requestGameConfig()
            })
        }
        gameRequester.input(GameIntent.GetBenefitIntent("31", appId.toString()))

        if (gameModelInterface.isLdApp()) {
            // The comment adapter is created in initCommends before getComment runs, so
            // loadCommentData has an adapter to fill. A RefreshComments reply arriving without it
            // is absorbed by the safe call in loadCommentData.
            updateGiftAndCouponView()
            initCommends()
            if (mStates.gameInfo.get()?.gameExtInfo?.commentSwitch == 1) {
                getComment()
            }
            addDatingView()
        }
        initChannelView()
        addGameMsgView() //简介  游戏版本信息
        //相关游戏
        addRelatedGamesView()
        // A touch on the channel overlay hides it and returns true, so the touch is consumed and
        // does not reach the views behind the overlay.
        channelLayout.setOnTouchListener { v, event ->
            v?.visibility = View.GONE
            true
        }

    }

    /**
     * Asks for the first page of three comments with their replies. Token and uid are null when
     * there is no session. Errors are swallowed, so a failure leaves the section as it was.
     */
    private fun getComment() {
        request(
            mViewModel.getComment(
                mutableMapOf<String, Any?>().apply {
                    put("current", 1)
                    put("gameId", appId)
                    put("pageSize", 3)
                    put("showSubComment", true)
                    put("token", gameModelInterface.getCurSession()?.sign)
                    put("uid", gameModelInterface.getCurSession()?.sessionId)
                }).onEach { bean ->
                loadCommentData(bean)
            }.catch {
            }, lifecycleScope
        )
    }

    /**
     * Does nothing for a null bean or an empty list. The callback and the "(n)" label use total,
     * not the list size: three shown comments with total 12 give "(12)". With a non-empty list but
     * total 0, the list is filled while the dividers and the "all" link stay hidden.
     */
    private fun loadCommentData(bean: GameCommentBean?) {
        if (bean != null && bean.comments.isNotEmpty()) {
            mGameDetailsAdapter?.setList(bean.comments)
            mCommentNumCallback?.invoke(bean.total)
            findViewById<View>(R.id.view1).visibility =
                if (bean.total > 0) View.VISIBLE else View.GONE
            findViewById<View>(R.id.view2).visibility =
                if (bean.total > 0) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.commend_num).text = "(${bean.total})"
            val all_container = findViewById<View>(R.id.all_container)
            all_container.visibility = if (bean.total > 0) View.VISIBLE else View.GONE
            all_container.setOnClickListener(this)
        }
    }

    /**
     * One handler for all views registered with this fragment: tapping the comment list or the
     * toggle again hides the channel overlay; the QQ group text is copied; the "all" link asks the
     * requester to switch to page 1.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rc_list -> {
                setChannelHeight(false)
            }

            R.id.source_all_button -> {
                if (channelLayout.visibility == View.GONE) {
                    // The channel adapter is refilled from the current gameInfo every time the
                    // overlay opens.
                    mChannelAdapter?.setNewInstance(mStates.gameInfo.get()?.appPlatformInfos)
                    setChannelHeight(true)
                } else {
                    setChannelHeight(false)
                }
            }

            R.id.qq_group -> {
                // The clicked view must be the QQ group TextView wired in addGameMsgView, since
                // its text is cast and copied as plain text.
                val clipboardManager =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        null,
                        (v as TextView).text.toString()
                    )
                )
                ToastUtils.showToastShortGravity(requireContext(), "已复制到剪贴板")
            }

            R.id.all_container -> {
                gameRequester.input(GameIntent.ChangePage(1))
            }
        }

    }

    /**
     * Sets up the comment list. The item animator is removed so that the notifyItemChanged calls
     * from the like observer redraw rows without animation.
     */
    private fun initCommends() {
        val rvList = findViewById<RecyclerView>(R.id.rc_list)
        rvList.setOnClickListener(this)
        rvList.itemAnimator = null

        val manager = AdjustLinearLayoutManager(requireActivity())
        mGameDetailsAdapter = GameCommendAdapter2(appId)
        rvList.layoutManager = manager
        rvList.adapter = mGameDetailsAdapter

        mGameDetailsAdapter!!.addChildClickViewIds(
            R.id.commend_container_ll,
            R.id.commend_ll,
            R.id.send_img,
            R.id.commend_size_tv,
            R.id.header_image,
            R.id.good_ll
        )
        // Reads the row's comment and dispatches on the tapped child view id: the text areas open
        // the comment page, the picture and avatar open the image viewer, the like area toggles
        // the like.
        mGameDetailsAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = mGameDetailsAdapter!!.getItem(position)
            if (view.id == R.id.commend_container_ll ||
                view.id == R.id.commend_ll || view.id == R.id.commend_size_tv
            ) {
                // Opens page 4200 with a copy of the comment whose subComments is set empty. Only
                // the copy is changed; the adapter's item keeps its replies.
                mStates.gameInfo.get()?.let { bean ->
                    gameModelInterface.fragmentContainerActivityJumpPage(
                        requireContext(),
                        4200,
                        "game_name" to bean.gamename,
                        "game_id" to appId,
                        "game_commend_data" to item.copy().apply {
                            this.subComments = listOf()
                        }
                    )
                }
            } else if (view.id == R.id.send_img) {
                // Only the first attached image is opened, and only when the comment has images.
                if (item.images.isNotEmpty()) {
                    ImageViewerHelper.showSimpleImage(
                        requireActivity(),
                        item.images[0], "", view, true
                    )
                }
            } else if (view.id == R.id.header_image) {
                if (item.userAvatar.isNotEmpty()) {
                    ImageViewerHelper.showSimpleImage(
                        requireActivity(),
                        item.userAvatar, "", view
                    )
                }
            } else if (view.id == R.id.good_ll) {
                // Needs a login; otherwise the phone login page opens. The like flag flips and the
                // count changes by one before the request returns: an unliked comment with 4 likes
                // becomes liked with 5. The request's outcome does not change these values. This
                // handler does not notify the adapter; rows are redrawn by the likeLiveData
                // observer when it emits.
                if (gameModelInterface.isLogin()) {
                    val like = !item.like
                    gameCommentThumb(item.commentId, like)
                    item.like = like
                    if (like) {
                        item.likesNum += 1
                    } else {
                        item.likesNum -= 1
                    }
                    GameDetailsActivity.putValue(item.commentId, item.like, item.likesNum)
                } else {
                    gameModelInterface.jumpPhoneLoginPage(context)
                }
            }
        }

        findViewById<TextView>(R.id.commend_title).text = mStates.getCommentTitle()
        // Applies like updates published through GameDetailsActivity, keyed by comment id. Ids not
        // in the current list are skipped, and a null or empty map does nothing.
        GameDetailsActivity.likeLiveData.observe(this) { new ->

            val adapter = mGameDetailsAdapter
            if (new.isNullOrEmpty() || adapter == null) {
                return@observe
            }
            for (entry in new) {
                adapter.data.firstOrNull { it.commentId == entry.key }?.let {
                    val oldIndex = adapter.data.indexOf(it)
                    // Each value is a flag character followed by the count: "y12" gives liked with
                    // 12 likes. If the rest is not a number, the like flag is still set and the
                    // old count is kept.
                    it.like = entry.value.contains("y")
                    try {
                        it.likesNum = entry.value.substring(1, entry.value.length).toInt()
                    } catch (e: Exception) {
                    }
                    adapter.notifyItemChanged(oldIndex)
                }
            }
        }
    }

    /**
     * 点赞
     */
    private fun gameCommentThumb(commentId: String, like: Boolean) {
        // Sends the new like state for the comment. The response and any error are discarded.
        request(
            mViewModel.gameCommendThumb(mutableMapOf<String, Any?>().apply {
                put("commentId", commentId)
                put("gameId", appId)
                put("like", like)
                put("token", gameModelInterface.getCurSession()?.sign)
                put("uid", gameModelInterface.getCurSession()?.sessionId)
            })
                .onEach {
                }.catch {
                }, lifecycleScope
        )
    }

    /**
     * Runs on a ThreadManager worker. It reads the cached JSON for this game, copies the cached
     * colors onto the new banner list when the cache is usable, and then runs the runnable on that
     * same worker thread in every path.
     */
    private fun loadCacheColor(list: MutableList<GameDetailBannerBean>, runnable: Runnable) {
        // The key is the name and id joined: name "A" with id 12 gives "A12". With no gameInfo the
        // string concatenation yields "nullnull". The same string is used as the preference file
        // name and as the key, and saveCacheColor builds it the same way.
        val gamenameAndId = mStates.gameInfo.get()?.gamename + "" + mStates.gameInfo.get()?.id
        ThreadManager.getInstance()
            .executeTask(Runnable {
                val colorStr = SPUtils.get(
                    ApplicationUtils.getApplication(),
                    gamenameAndId,
                    gamenameAndId,
                    ""
                ) as String
                // The empty-string default stands for "nothing cached"; any non-empty value is
                // parsed as a banner list.
                if (colorStr.isNotEmpty()) {
                    Log.d(TAG, "获取颜色缓存成功")
                    val cachedList = GsonUtil.jsonToList(colorStr, GameDetailBannerBean::class.java)
                    var allColored = true
                    for (cachedBean in cachedList) {
                        if (cachedBean.color == 0) {
                            allColored = false
                            break
                        }
                    }
                    // The cache is used only if every cached color is non-zero and the counts
                    // match. Four cached colors for four banners are applied; the same cache
                    // against five banners is ignored and the runnable recomputes.
                    if (allColored && cachedList.size == list.size) {
                        for (index in cachedList.indices) {
                            val bean = cachedList[index]
                            // getIndex searches the cached list itself, so the color goes to the
                            // banner at the cached position of the first entry with that image.
                            // Colors are therefore copied by position, and repeated image URLs all
                            // map to the first of them.
                            val bannerIndex = getIndex(bean.image, cachedList)
                            val bannerBean = list[bannerIndex]
                            if (bean.color != 0) {
                                bannerBean.color = bean.color
                                val color = bannerBean.color
                                // Only the first non-zero color starts the background animation,
                                // because tempColor becomes non-zero right after. The animation is
                                // posted to the main thread since this code runs on a worker.
                                if (color != 0 && tempColor == 0) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        colorAnimator(color)
                                    }
                                    tempColor = color
                                }
                            }
                        }
                        runnable.run()
                    } else {
                        runnable.run()
                    }
                } else {
                    Log.d(TAG, "没有缓存数据，直接计算 ")
                    runnable.run()
                }
            })
    }

    /**
     * Returns the first position whose image equals the URL, and 0 for a null or empty URL or when
     * nothing matches.
     */
    private fun getIndex(url: String?, banners: MutableList<GameDetailBannerBean>): Int {
        if (url.isNullOrEmpty()) {
            return 0
        }
        for (i in banners.indices) {
            val item = banners[i]
            if (url == item.image) {
                return i
            }
        }
        return 0
    }

    /**
     * Builds the banner, the game header and the download counters. The banner list and its colors
     * are prepared first, then the RecyclerView is wired up, and the list is handed to the adapter
     * last.
     */
    private fun addTopView() {
        val bannerView = findViewById<RecyclerView>(R.id.banner_view)

        val bannerAdapter = GameDetailBannerAdapter()

        val list = initList()

        // The indicator container needs at least as many children as banner items, up to six (one
        // video and five screenshots); getChildAt returns null past the end.
        for (i in list.indices) {
            indicatorContainer.getChildAt(i).visibility = View.VISIBLE
        }

        // The cached colors are tried first; getColor then picks the first color and rewrites the
        // cache.
        loadCacheColor(list) {
            getColor(list)
        }

        bannerView.adapter = bannerAdapter
        bannerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The snap helper settles the horizontal list on one page, which the idle check below
        // relies on.
        val snapHelper = MySnapHelper()
        snapHelper.attachToRecyclerView(bannerView)

        bannerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the first fully visible page becomes current, the
                // indicator follows it and the background animates to its color. A page with color
                // 0 leaves the background as it is, because colorAnimator returns on 0. A position
                // of -1 (nothing fully visible) is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position >= 0 && position != currentPosition) {
                        currentPosition = position
                        selectIndicator(position)
                        colorAnimator(bannerAdapter.data[position].color)
                    }
                }
            }
        })

        bannerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // Hides the image of a newly attached page until it has a drawable, so an unloaded
            // page shows no empty image frame.
            override fun onChildViewAttachedToWindow(view: View) {
                val imageView: ImageView = view.findViewById(R.id.iv)
                val drawable = imageView.drawable
                if (drawable == null) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                }

            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })

        // A tap opens the image viewer over all banner image URLs, starting at the tapped
        // position.
        bannerAdapter.setOnItemClickListener { adapter, view, position ->
            ImageViewerHelper.showImages(
                requireActivity(), bannerAdapter.data.map { it.image },
                position
            )
        }

        bannerAdapter.setNewInstance(list)

        GlideUtils.displayGifCompat(
            mStates.gameInfo.get()?.game_slt_url,
            findViewById<ImageView>(R.id.icon_img),
            16
        )

        findViewById<MarqueeTextView>(R.id.title_text_id).apply {
            text = mStates.gameInfo.get()?.gamename
            marqueeStart()
        }
        findViewById<TextView>(R.id.content_text_id).text =
            mStates.gameInfo.get()?.app_comment

        // Status 3 hides the download icon and the download count and shows the reservation views
        // instead (the reservation views only in the LD app). The icon is tinted with the theme
        // color.
        findViewById<ImageView>(R.id.download_img).apply {
            visibility =
                if (mStates.gameInfo.get() != null && mStates.gameInfo.get()?.status == 3) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            setColorFilter(mStates.getThemeColor())
        }


        findViewById<TextView>(R.id.dating_text).apply {
            visibility =
                if (mStates.gameInfo.get() != null && mStates.gameInfo.get()?.status == 3 && gameModelInterface.isLdApp()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        findViewById<TextView>(R.id.tv_download_num).apply {
            visibility =
                if (mStates.gameInfo.get()?.status == 3) View.GONE else {
                    View.VISIBLE
                }
            text = StringUtils.getDataSize(mStates.gameInfo.get()?.game_download_num ?: 0)
        }
        datingText()
    }

    /**
     * Shows the reservation count only for status 3 in the LD app. It is called again after a
     * reservation and from refreshData so that the number follows reser_num.
     */
    private fun datingText() {
        findViewById<TextView>(R.id.tv_reser_num).apply {
            visibility =
                if (mStates.gameInfo.get() != null && mStates.gameInfo.get()?.status == 3 && gameModelInterface.isLdApp()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            text = StringUtils.getDataSize(mStates.gameInfo.get()?.reser_num ?: 0)
            setTextColor(gameModelInterface.setThemeColor())
        }
    }

    /**
     * Builds the banner items in display order: the video first when app_video_url is set, using
     * video_ad_img_url as its still, then each non-empty screenshot URL from 1 to 5, trimmed. No
     * gameInfo gives an empty list.
     */
    private fun initList(): MutableList<GameDetailBannerBean> {
        val list: MutableList<GameDetailBannerBean> = mutableListOf()
        mStates.gameInfo.get()?.let { bean ->
            if (!StringUtils.isEmpty(bean.app_video_url)) {
                //判断是否有视频，有则添加到集合中
                list.add(
                    GameDetailBannerBean(
                        bean.video_ad_img_url.trim(),
                        bean.app_video_url.trim(),
                        true
                    )
                )
            }

            if (!StringUtils.isEmpty(bean.app_img_url_1)) {
                list.add(GameDetailBannerBean(bean.app_img_url_1.trim(), null))
            }
            if (!StringUtils.isEmpty(bean.app_img_url_2)) {
                list.add(GameDetailBannerBean(bean.app_img_url_2.trim(), null))
            }
            if (!StringUtils.isEmpty(bean.app_img_url_3)) {
                list.add(GameDetailBannerBean(bean.app_img_url_3.trim(), null))
            }
            if (!StringUtils.isEmpty(bean.app_img_url_4)) {
                list.add(GameDetailBannerBean(bean.app_img_url_4.trim(), null))
            }
            if (!StringUtils.isEmpty(bean.app_img_url_5)) {
                list.add(GameDetailBannerBean(bean.app_img_url_5.trim(), null))
            }
        }
        return list
    }


    /**
     * Targets collected for banner image loads. destroyCustomTargetList calls onLoadCleared(null)
     * on each and then empties the list, so each target is cleared once.
     */
    internal val bannerCustomTargetList = mutableListOf<BannerCustomTarget>()
    fun destroyCustomTargetList() {
        bannerCustomTargetList.forEach {
            it.onLoadCleared(null)
        }
        bannerCustomTargetList.clear()
    }

    /**
     * Runs on the IO dispatcher. It takes the first non-zero banner color (0 when there is none,
     * which colorAnimator ignores), animates to it on the main thread and writes the list back to
     * the cache, including any colors just copied from the cache.
     */
    private fun getColor(list: MutableList<GameDetailBannerBean>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val color = list.firstOrNull { it.color != 0 }?.color ?: 0
            launch(Dispatchers.Main) {
                colorAnimator(color)
            }
            saveCacheColor(list)
        }
    }

    /**
     * An empty list is not written. Serialization and the preference write happen on a
     * ThreadManager worker under the same name-plus-id key that loadCacheColor reads.
     */
    internal fun saveCacheColor(list: MutableList<GameDetailBannerBean>) {
        if (list.isEmpty()) {
            return
        }
        val gamenameAndId = mStates.gameInfo.get()?.gamename + "" + mStates.gameInfo.get()?.id
        ThreadManager.getInstance()
            .executeTask {
                val json = GsonUtil.listToJson(list)
                SPUtils.put(
                    ApplicationUtils.getApplication(),
                    gamenameAndId,
                    gamenameAndId,
                    json
                )
                Log.d(TAG, "保存颜色缓存成功,数据大小为:" + list.size)
            }

    }

    /**
     * Token and uid are sent only when logged in; the game id is always sent. On success the bean
     * is stored and the cloud entry rebuilt. On error the entry is rebuilt from the previous bean
     * or from null.
     */
    private fun requestGameConfig() {
        val gameConfig = mViewModel.getGameConfig(mutableMapOf<String, Any?>().apply {
            if (gameModelInterface.isLogin()) {
                put("token", gameModelInterface.getCurSession()?.sign)
                put("uid", gameModelInterface.getCurSession()?.sessionId)
            }
            put("gameId", appId)
        })
        request(
            gameConfig.map {
                gameConfigBean = it
                initGameConfig()
            }.catch {
                initGameConfig()
            }, lifecycleScope
        )
    }

    /**
     * Chooses the cloud entry from the config flag and the game's target. For example, a config
     * flag with a URL and targetType 0 shows both options with the arrow menu; only the flag shows
     * the hosting entry; only a URL with targetType 0 or 1 shows the web-play entry; a URL with
     * any other targetType and no flag hides the entry.
     */
    internal fun initGameConfig() {
        val hasConfig = gameConfigBean?.hasConfig == true
        val targetType: Int? = mStates.gameInfo.get()?.gameExtInfo?.targetType
        val targetUrl: String? = mStates.gameInfo.get()?.gameExtInfo?.targetUrl
        val hasUrl = !targetUrl.isNullOrEmpty()
        val isHJ = targetType == 0
        val isYW = targetType == 1
        // A URL counts only when targetType is 0 or 1; other target types are treated like no URL.
        if (hasConfig || (hasUrl && (isHJ || isYW))) {
            flYun!!.visibility = View.VISIBLE
            if (hasConfig && hasUrl && (isHJ || isYW)) {
                imageYun!!.visibility = View.VISIBLE
                imageMore!!.visibility = View.VISIBLE
                tvYunContent!!.text = "云托管"
                showYunTips2()
                flYun!!.setOnClickListener { jumpYun() }
                // The arrow opens a menu anchored on the entry, 8dp right and 4dp down. The first
                // option opens the web game and the second starts the hosting flow. The arrow
                // rotates both when the menu shows and when it closes, so it returns to its first
                // angle.
                imageMore!!.setOnClickListener {
                    val yunTypePopup = YunTypePopup(requireContext())
                    yunTypePopup.setListener {
                        when (it.id) {
                            R.id.tv1 -> {
                                jumpH5Game(isHJ, targetUrl)
                            }

                            R.id.tv2 -> {
                                jumpYun()
                            }
                        }
                    }
                    XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isCenterHorizontal(true)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onShow(popupView: BasePopupView) {
                                rotate()
                            }

                            override fun onDismiss(popupView: BasePopupView) {
                                rotate()
                            }
                        })
                        .offsetX(UIUtil.dip2px(context, 8))
                        .offsetY(UIUtil.dip2px(context, 4))
                        .atView(flYun)
                        .asCustom(yunTypePopup)
                        .show()
                }
            } else {
                if (hasConfig) {
                    imageMore!!.visibility = View.GONE
                    tvYunContent!!.text = "云托管"
                    showYunTips2()
                    flYun!!.setOnClickListener { jumpYun() }
                } else {
                    imageMore!!.visibility = View.GONE
                    tvYunContent!!.text = "云玩"
                    flYun!!.setOnClickListener { jumpH5Game(isHJ, targetUrl) }
                }
            }
        } else {
            flYun!!.visibility = View.GONE
        }
    }

    /**
     * Needs a login; otherwise the phone login page opens. targetType 0 opens the in-app game web
     * page in mode 2, other types open the general web page. In both cases the URL gets the user's
     * session data from addUserData, and a click trace is sent.
     */
    private fun jumpH5Game(isHJ: Boolean, targetUrl: String?) {
        if (gameModelInterface.isLogin()) {
            if (isHJ) {
                GameWebActivity.jumpWebPage(activity, addUserData(targetUrl), 2)
            } else {
                JumpWebUtils.jumpWeb(activity, "2", addUserData(targetUrl))
            }
            try {
                val params = JSONObject()
                params.put("game_name", mStates.gameInfo.get()?.gamename)
                params.put("game_id", mStates.gameInfo.get()?.id)
                gameModelInterface.gIOTrace("detailspage_Playseconds_click_count", params)
            } catch (e: Exception) {
            }

        } else {
            gameModelInterface.jumpPhoneLoginPage(context)
        }
    }

    /**
     * Requires a login and a bound phone before receiveYun runs. Each refusal opens the matching
     * page and reports its own result code: 4 without a login, 5 without a phone.
     */
    private fun jumpYun() {
        if (gameModelInterface.isLogin()) {
            if (gameModelInterface.isBindPhone()) {
                receiveYun()
            } else {
                //跳转绑定手机页
                gameModelInterface.jumpBindPhone()
                ToastUtils.showToastShortGravity("领取云托管设备需绑定手机号码")
                yunReport(5)
            }
        } else {
            //跳登录
            gameModelInterface.jumpPhoneLoginPage(context)
            yunReport(4)
        }
    }

    /**
     * failure_reason is added only when a non-empty reason is given.
     */
    internal fun yunReport(result: Int, reason: String? = null) {
        try {
            val params = JSONObject()
            params.put("game_name", mStates.gameInfo.get()?.gamename)
            params.put("game_id", mStates.gameInfo.get()?.id)
            params.put("cloud_results", result)
            if (!reason.isNullOrEmpty()) params.put("failure_reason", reason)
            gameModelInterface.gIOTrace("detailspage_cloud_hosting_click_count", params)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * When the config belongs to this game: no trial today and no device leads to a claim, a
     * device leads to its forum tab, otherwise the user is told the chances are used up. For
     * another game's config, only todayHasGot exactly false leads to a claim. A null config
     * matches neither check and ends in the used-up branch.
     */
    private fun receiveYun() {
        if (gameConfigBean?.gameId == appId) {
            if (gameConfigBean?.todayHasGot != true && gameConfigBean?.deviceId == 0) {
                // The tips popup is skipped once the user has ticked its checkbox. Confirming with
                // the box ticked stores that choice before the claim request is sent.
                if (isAlreadyShowYunTips()) {
                    //不需要提示，直接跳过
                    requestReceiveYun()
                } else {
                    val customPopup = YunReceiveTipsPopup(requireContext())
                    customPopup.setOnClickListener { view ->
                        if (view.id == R.id.sureBtn) {
                            if (customPopup.isCheck()) {
                                setAlreadyShowYunTips()
                            }
                            requestReceiveYun()
                        }
                    }
                    XPopup.Builder(context)
                        .hasShadowBg(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(customPopup)
                        .show()
                }
            } else if (gameConfigBean?.deviceId != 0) {
                // Any non-zero deviceId, including when todayHasGot is true, opens the forum tab
                // for that device and reports result 3.
                gameModelInterface.nav(
                    requireContext(),
                    "ldzs://nav/tab/bbs?type=game&subtype=${gameConfigBean?.deviceId ?: 0}"
                )
                yunReport(3)
            } else {
                ToastUtils.showToastShortGravity("体验机会已用完,请明日再来")
                yunReport(6, "体验机会已用完,请明日再来")
            }
        } else if (gameConfigBean?.todayHasGot == false) {
            // Reached when the config's gameId differs from appId and todayHasGot is exactly
            // false; a null todayHasGot goes to the used-up branch below.
            if (isAlreadyShowYunTips()) {
                //不需要提示，直接跳过
                requestReceiveYun()
            } else {
                val customPopup = YunReceiveTipsPopup(requireContext())
                customPopup.setOnClickListener { view ->
                    if (view.id == R.id.sureBtn) {
                        if (customPopup.isCheck()) {
                            setAlreadyShowYunTips()
                        }
                        requestReceiveYun()
                    }
                }
                XPopup.Builder(context)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(customPopup)
                    .show()
                // Result 1 is reported when the popup is shown; the path that skips the popup
                // sends no report.
                yunReport(1)
            }
        } else {
            ToastUtils.showToastShortGravity("体验机会已用完,请明日再来")
            yunReport(6, "体验机会已用完,请明日再来")
        }

    }

    /**
     * Requests a trial for this game and, on success, fetches the config again, which rebuilds the
     * cloud entry through initGameConfig with the new device state. Errors are ignored.
     */
    private fun requestReceiveYun() {
        val userTrial = mViewModel.userTrial(mutableMapOf<String, Any?>().apply {
            put("token", gameModelInterface.getCurSession()?.sign)
            put("uid", gameModelInterface.getCurSession()?.sessionId)
            put("gameId", appId)
        })
        request(
            userTrial.map {
                requestGameConfig()
            }.catch {
            }, lifecycleScope
        )
    }

    /**
     * Reads the "yun_tips" flag from the "yun" preference file, false until setAlreadyShowYunTips
     * stores true.
     */
    private fun isAlreadyShowYunTips(): Boolean {
        return SPUtils.get(context, "yun", "yun_tips", false) as Boolean
    }

    private fun setAlreadyShowYunTips() {
        SPUtils.put(context, "yun", "yun_tips", true)
    }

    /**
     * Flips the arrow between 0 and 180 degrees over 300ms. Any angle other than exactly 0 turns
     * it back to 0.
     */
    internal fun rotate() {
        val toValue: Float = if (imageMore!!.rotation == 0f) 180f else 0f
        imageMore!!.animate().rotation(toValue).setDuration(300).start()
    }

    /**
     * Does anything only while the shared counter equals 1, then increments it, so later calls in
     * the process skip. The "yun_tips2" preference limits the popup further to the first time on
     * the device; it is stored before the popup shows.
     */
    private fun showYunTips2() {
        if (isAlreadyShowTips2 == 1) {
            val shown = SPUtils.get(context, "yun", "yun_tips2", false) as Boolean
            if (!shown) {
                //第一次提示，用完就不提示了
                SPUtils.put(context, "yun", "yun_tips2", true)
                XPopup.Builder(context)
                    .hasShadowBg(false)
                    .offsetX(UIUtil.dip2px(context, -12))
                    .offsetY(UIUtil.dip2px(context, -8))
                    .atView(flYun)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(YunTipsPopup(requireContext()))
                    .show()
            }
            isAlreadyShowTips2++
        }
    }

    /**
     * Resets the download button with no channel, then builds the channel picker when
     * LdChangeUtils returns a name list. Channel 0 is shown without changing the download data.
     * Picking a channel hides the overlay, copies that channel's data into the download button,
     * rebuilds gifts and coupons for its platform and reports the display. Without platform infos
     * the "all sources" button is hidden.
     */
    private fun initChannelView() {
        updateDownloadBtn("")
        val platformInfos = mStates.gameInfo.get()?.appPlatformInfos
        val allBut = findViewById<View>(R.id.source_all_button)
        allBut.setOnClickListener(this)
        if (!platformInfos.isNullOrEmpty()) {
            mChannelStrList = LdChangeUtils.getChannelList(platformInfos)
            if (mChannelStrList != null) {
                allBut.visibility = View.VISIBLE
                mChannelAdapter = ChannelAdapter(platformInfos, mChannelStrList!!)
                val channelRecycler =
                    findViewById<RecyclerView>(R.id.channel_recycler)
                channelRecycler.layoutManager = LinearLayoutManager(requireActivity())
                channelRecycler.adapter = mChannelAdapter!!
                setChannelInfo(platformInfos, 0, false)

                mChannelAdapter!!.setOnItemClickListener { _, _, position ->
                    channelLayout.visibility = View.GONE
                    setChannelInfo(mChannelAdapter!!.data, position, true)
                    val appInfo = mChannelAdapter!!.data[position]
                    updateGiftAndCouponView(appInfo.platform)
                    gameModelInterface.onAdGamePvUa(
                        "ad_display", appInfo.app_package_name,
                        appInfo.id.toString(), appInfo.app_download_url
                    )
                }
            }
        } else {
            allBut.visibility = View.GONE
        }

        // Reads auto-download requests from the host activity's intent. "auto_download" needs a
        // channel list and "needDownLoad" does not; each leads to a download button click.
        val autoDownload = requireActivity().intent.getBooleanExtra("auto_download", false)
        val autoDownloadUrl = requireActivity().intent.getStringExtra("auto_download_url")
        val autoDownloadNormal =
            requireActivity().intent.getBooleanExtra("needDownLoad", false)
        if (autoDownload && mChannelStrList != null) {
            if (!StringUtils.isEmpty(autoDownloadUrl)) {
                mStates.gameInfo.get()?.let {
                    if (it.appPlatformInfos != null && it.appPlatformInfos.size > 0) {

                        for (index in it.appPlatformInfos.indices) {
                            val child = it.appPlatformInfos[index]
                            val url = child.app_download_url

                            if (autoDownloadUrl != null && !StringUtils.isEmpty(url)) {
                                // Every platform whose download URL is contained in the requested
                                // URL is selected in turn, so the last match is the one left
                                // selected. With no match the current selection stays and the
                                // download still starts.
                                if (autoDownloadUrl.contains(url)) {
                                    setChannelInfo(it.appPlatformInfos, index, true)
                                }
                            }

                        }
                    }
                }

            }

            (downloadButton.downloadBtnClick())
        }

        if (autoDownloadNormal) {
            downloadButton.downloadBtnClick()
        }

    }

    /**
     * Appends uid, username, portrait URL, phone, token and the appId field to the URL; null
     * session fields become empty strings. With "?" already present they are joined with "&",
     * otherwise "?" starts them. A URL that already has "?" and "appId", or any URL when there is
     * no session, is returned unchanged; a null or empty URL gives "".
     */
    private fun addUserData(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        val userInfo = gameModelInterface.getCurSession()
        if (url.contains("?") || userInfo == null) {
            return if (url.contains("appId") || userInfo == null) {
                url
            } else {
                //有参数
                return "$url&uid=${userInfo.sessionId ?: ""}&username=${userInfo.nickName ?: ""}&portraiturl=${
                    userInfo.avatarUrl ?: ""
                }&phone=${
                    userInfo.mobile ?: ""
                }&token=${userInfo.loginInfo ?: ""}&appId=YOUR_APP_ID"
            }
        } else {
            //无参数
            return "$url?uid=${userInfo.sessionId ?: ""}&username=${userInfo.nickName ?: ""}&portraiturl=${
                userInfo.avatarUrl ?: ""
            }&phone=${
                userInfo.mobile ?: ""
            }&token=${userInfo.loginInfo ?: ""}&appId=YOUR_APP_ID"
        }
    }

    /**
     * Shows the channel at position and, with refreshDownloadView, copies its package, size,
     * version, id, status and download URL into the shared gameInfo bean, so later readers of
     * gameInfo see that channel. mChannelStrList must be set and match platformInfos in length
     * before this is called.
     */
    private fun setChannelInfo(
        platformInfos: List<GameInfoBean.AppPlatformInfosBean>,
        position: Int,
        refreshDownloadView: Boolean
    ) {
        if (platformInfos.isEmpty()) {
            return
        }

        if (mChannelStrList?.isEmpty() == true) {
            return
        }

        // The icon path is built from the channel's platform number.
        GlideUtils.displayImage(
            "https://img.store.example/platform/${platformInfos[position].platform}.png",
            findViewById<ImageView>(R.id.channel_icon_img)
        )

        findViewById<TextView>(R.id.channel_name_tv).apply {
            // mChannelStrList is indexed with the same position as platformInfos, so both lists
            // must stay the same length and in the same order.
            text = mChannelStrList!![position]
            if (refreshDownloadView) {
                (mStates.gameInfo.get())?.let { bean ->
                    bean.app_package_name = platformInfos[position].app_package_name
                    bean.game_size = platformInfos[position].app_size
                    bean.version_code = platformInfos[position].app_version_code
                    bean.id = platformInfos[position].appid
                    bean.status = platformInfos[position].status
                    bean.app_download_url = platformInfos[position].app_download_url
                    // The name is suffixed with the channel name only while updateDownloadBtn
                    // reads it, then restored, so other sections keep the plain game name.
                    val originalName = bean.gamename
                    bean.gamename = "${bean.gamename}-${mChannelStrList!![position]}"
                    updateDownloadBtn(mChannelStrList!![position])
                    bean.gamename = originalName
                }
            }
        }
    }

    /**
     * Passes the current game data and the channel name to the download button; the fid extra of
     * the host intent is also passed, 0 when absent. Nothing happens while gameInfo is null.
     */
    private fun updateDownloadBtn(
        channel: String
    ) {
        val data = mStates.gameInfo.get()
        if (data != null) {
            downloadButton.setDetails()
            downloadButton.setDownloadData(
                viewLifecycleOwner,
                appId,
                data.game_size,
                data.status,
                data.version_code,
                data.app_type_list,
                data.app_download_url,
                StringUtils.sizeConvert(data.game_size),
                data.gamename,
                data.game_slt_url,
                data.app_package_name,
                "",
                channel,
                activity?.intent?.getIntExtra("fid", 0) ?: 0,
                data.mnqdownloadurl,
                data.istwocode
            )

            // A non-empty GameUtils.gameId triggers one automatic download click unless the status
            // is 3. The id is cleared afterwards, so only the first call after it is set can act.
            if (GameUtils.gameId.isNotEmpty()) {
                if (data.status != 3) {
                    downloadButton.downloadBtnClick(true)
                }
            }
            GameUtils.gameId = "" //只需要进入页面生效一次，就置空
        }
    }

    /**
     * Shows at most five text rows. When the first benefit has an image it takes the image slot
     * and rows shift down one: with seven benefits, index 0 goes to the image, indices 1 to 5 fill
     * rows 0 to 4 and index 6 stops the loop. Without that image, indices 0 to 4 fill rows 0 to 4
     * and the loop stops at 5. The tv_container layout needs five row children.
     */
    private fun addBenefitView(list: List<GameBenefitBean>?) {
        val benefitLayout = findViewById<ViewGroup>(R.id.gb)
        val imageView = benefitLayout.findViewById<ImageView>(R.id.image)
        val viewGroup = benefitLayout.findViewById<LinearLayout>(R.id.tv_container)
        if (!list.isNullOrEmpty()) {
            var viewIndex = 5
            for (index in list.indices) {
                val gameBenefitBean = list[index]
                if (index == viewIndex) {
                    break
                }
                if (index == 0 && !StringUtils.isEmpty(gameBenefitBean.resourceImg)) {
                    imageView.visibility = View.VISIBLE
                    GlideUtils.displayGameImage(
                        gameBenefitBean.resourceImg,
                        imageView
                    )
                    imageView.setOnClickListener {
                        jump(gameBenefitBean)
                    }
                    viewIndex = 6
                } else {
                    viewGroup.visibility = View.VISIBLE
                    val row =
                        if (viewIndex == 6) {
                            viewGroup.getChildAt(index - 1) as LinearLayout
                        } else {
                            viewGroup.getChildAt(index) as LinearLayout
                        }
                    row.visibility = View.VISIBLE
                    (row.getChildAt(0) as TextView).text = list[index].title
                    row.setOnClickListener {
                        jump(gameBenefitBean)
                    }
                }
            }

            benefitLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both blocks first so each call starts clean; non-LD apps return with both hidden.
     */
    private fun updateGiftAndCouponView(currentChannel: Int = 0) {
        val ggac = findViewById<ViewGroup>(R.id.ggac)
        ggac.visibility = View.GONE
        val ggoc = findViewById<ViewGroup>(R.id.ggoc)
        ggoc.visibility = View.GONE

        if (!gameModelInterface.isLdApp()) {
            return
        }
        val coupons = mStates.gameInfo.get()?.couponConfigs
        val gifts = mStates.gameInfo.get()?.packageInfos
        val hasGifts = !gifts.isNullOrEmpty()
        // Channel 0 means no choice was made, so the first platform's value is used, or 0 when
        // there are no platforms.
        val channel =
            if (currentChannel == 0) {
                val all = mStates.gameInfo.get()?.appPlatformInfos
                if (!all.isNullOrEmpty()) {
                    mStates.gameInfo.get()!!.appPlatformInfos[0].platform
                } else {
                    0
                }
            } else {
                currentChannel
            }
        // Coupons are shown only on the official channel. There, gifts are filtered to the
        // official platform. Example: two coupons and three gifts of which one is official show
        // the two-item block with gift count 1 and coupon count 2.
        if (coupons != null &&
            channel == OfficialChannel
        ) {
            val commonGifts = mStates.gameInfo.get()?.packageInfos?.filter {
                it.platform == OfficialChannel
            }
            val shouldShowBoth = hasGifts && !commonGifts.isNullOrEmpty()
            if (coupons.isNotEmpty() && shouldShowBoth) {//都有
                ggac.visibility = View.VISIBLE
                val gift_tv = ggac.findViewById<TextView>(R.id.gift_tv)
                val coupon_tv = ggac.findViewById<TextView>(R.id.coupon_tv)
                gift_tv.text = "游戏礼包*${commonGifts?.size}"
                coupon_tv.text = "优惠券*${coupons.size}"
                val gift_container = ggac.findViewById<View>(R.id.gift_container)
                val coupon_container = ggac.findViewById<View>(R.id.coupon_container)
                gift_container.setOnClickListener {
                    gameModelInterface.fragmentContainerActivityJumpPage(
                        context,
                        1900,
                        "common_list" to commonGifts
                    )

                    try {
                        val params = JSONObject()
                        params.put("game_name", mStates.gameInfo.get()?.gamename)
                        params.put("game_id", mStates.gameInfo.get()?.id)

                        params.put(
                            "login_state",
                            if (!gameModelInterface.isLogin()) 2 else 1
                        )
                        gameModelInterface.gIOTrace("detailspage_giftpack_click_count", params)
                    } catch (e: Exception) {
                    }
                }
                coupon_container.setOnClickListener {
                    gameModelInterface.fragmentContainerActivityJumpPage(
                        context,
                        2000,
                        "common_id" to mStates.gameInfo.get()?.id,
                        "common_type" to mStates.gameInfo.get()?.app_package_name,
                        "common_list" to coupons,
                        "game_id" to appId,
                        "game_name" to mStates.gameInfo.get()?.gamename
                    )
                    try {
                        val params = JSONObject()
                        params.put("game_name", mStates.gameInfo.get()?.gamename)
                        params.put("game_id", mStates.gameInfo.get()?.id)
                        params.put(
                            "login_state",
                            if (!gameModelInterface.isLogin()) 2 else 1
                        )
                        gameModelInterface.gIOTrace("detailspage_coupon_click_count", params)
                    } catch (e: Exception) {
                    }
                }
            } else if (shouldShowBoth || coupons.isNotEmpty()) {
                // One of the two is present, and the single block shows gifts when the game has
                // any gift at all, with the official gift count, otherwise the coupons.
                ggoc.visibility = View.VISIBLE
                val imageView = ggoc.findViewById<ImageView>(R.id.image)
                val gameTv = ggoc.findViewById<TextView>(R.id.game_tv)
                val container = ggoc.findViewById<View>(R.id.container_ll)
                if (!mStates.gameInfo.get()?.packageInfos.isNullOrEmpty()) {
                    imageView.setImageResource(R.drawable.game_gift)
                    gameTv.text = "游戏礼包*${commonGifts?.size}"
                    container.setOnClickListener {
                        gameModelInterface.fragmentContainerActivityJumpPage(
                            context,
                            1900,
                            "common_list" to commonGifts
                        )
                        try {
                            val params = JSONObject()
                            params.put("game_name", mStates.gameInfo.get()?.gamename)
                            params.put("game_id", mStates.gameInfo.get()?.id)

                            params.put(
                                "login_state",
                                if (!gameModelInterface.isLogin()) 2 else 1
                            )
                            gameModelInterface.gIOTrace("detailspage_giftpack_click_count", params)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    if (coupons.isNotEmpty()) {
                        imageView.setImageResource(R.drawable.game_coupon)
                        gameTv.text = "优惠券*${coupons.size}"
                        container.setOnClickListener {
                            gameModelInterface.fragmentContainerActivityJumpPage(
                                context,
                                2000,
                                "common_id" to mStates.gameInfo.get()?.id,
                                "common_type" to mStates.gameInfo.get()?.app_package_name,
                                "common_list" to coupons,
                                "game_id" to appId,
                                "game_name" to mStates.gameInfo.get()?.gamename
                            )
                            try {
                                val params = JSONObject()
                                params.put("game_name", mStates.gameInfo.get()?.gamename)
                                params.put("game_id", mStates.gameInfo.get()?.id)
                                params.put(
                                    "login_state",
                                    if (!gameModelInterface.isLogin()) 2 else 1
                                )
                                gameModelInterface.gIOTrace("detailspage_coupon_click_count", params)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        } else if (hasGifts) {
            // Other channels, or a null coupon list, show only the gifts of the current channel,
            // and the block stays hidden when none match.
            val imageView = ggoc.findViewById<ImageView>(R.id.image)
            val gameTv = ggoc.findViewById<TextView>(R.id.game_tv)
            imageView.setImageResource(R.drawable.game_gift)

            val commonGifts = mStates.gameInfo.get()?.packageInfos?.filter {
                it.platform == channel
            }
            ggoc.visibility = if (!commonGifts.isNullOrEmpty()) View.VISIBLE else View.GONE
            gameTv.text = "游戏礼包*${commonGifts?.size}"
            val container = ggoc.findViewById<View>(R.id.container_ll)
            container.setOnClickListener {
                gameModelInterface.fragmentContainerActivityJumpPage(
                    context,
                    1900, "common_list" to commonGifts
                )

                try {
                    val params = JSONObject()
                    params.put("game_name", mStates.gameInfo.get()?.gamename)
                    params.put("game_id", mStates.gameInfo.get()?.id)

                    params.put(
                        "login_state",
                        if (!gameModelInterface.isLogin()) 2 else 1
                    )
                    gameModelInterface.gIOTrace("detailspage_giftpack_click_count", params)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun addDatingView() {
        mStates.gameInfo.get()?.let { bean ->
            if (!bean.packageStageInfos.isNullOrEmpty()) {
                // Spreads the reservation count over the stages in order. Each stage's width
                // (inFast) is its threshold minus the previous threshold, and thisTiming is how
                // much of that width is filled. Example: thresholds 100, 300, 600 with reser_num
                // 250 give widths 100, 200, 300. The first stage gets 100 (250 - 100 leaves 150).
                // The second gets the remaining 150, and remaining becomes -1. The third stage is
                // not assigned.
                var remaining = bean.reser_num
                var lastThreshold = 0
                bean.packageStageInfos.forEach {
                    it.inFast = it.threshold - lastThreshold
                    lastThreshold = it.threshold
                    if ((remaining - it.inFast) >= 0) {
                        remaining -= it.inFast
                        it.thisTiming = it.inFast
                    } else {
                        // -1 marks that the partly filled stage has already taken the remainder,
                        // so later stages keep their thisTiming. If the count lands exactly on a
                        // threshold, remaining is 0 here, so the next stage gets 0 and remaining
                        // becomes -1.
                        if (remaining != -1) {
                            it.thisTiming = remaining
                            remaining = -1
                        }
                    }
                }

                // Shows one page per stage, never scrolls by itself and does not wrap around. The
                // BannerLoader draws each stage's progress from the values computed above.
                val bannerView = findViewById<ViewGroup>(R.id.gdl)
                bannerView.visibility = View.VISIBLE

                val loader = BannerLoader()

                val pageTransformer = CompositePageTransformer()
                pageTransformer.addTransformer(ScrollOffsetTransformer(81))
                val viewPager2 = bannerView.findViewById<MVPager2>(R.id.banner_view)
                    .setIndicatorShow(false)
                    .setOffscreenPageLimit(1)
                    .setLoader(loader).setPageTransformer(pageTransformer)
                    .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                    .setAutoPlay(false)
                    .setLoop(false)
                viewPager2.submitList(bean.packageStageInfos)
            }
        }
    }

    /**
     * Fills the type labels, the intro header (update time, version, size, QQ group and filing
     * number) and the two expandable texts: the description and the update notes.
     */
    private fun addGameMsgView() {
        mStates.gameInfo.get()?.let { bean ->
            LdChangeUtils.setClassifyLabel(
                "",
                bean.app_type_list, findViewById<LinearLayout>(R.id.label_layout), requireActivity(),
                true,
                true,
                true
            )
        }

        val gameContentItem = findViewById<ViewGroup>(R.id.game_content_item)
        gameContentItem.findViewById<TextView>(R.id.item_name).text = mStates.getIntroTitle()

        gameContentItem.findViewById<TextView>(R.id.update_date).text = mStates.getUpdateTime()
        gameContentItem.findViewById<TextView>(R.id.update_version).text =
            mStates.gameInfo.get()?.app_version

        gameContentItem.findViewById<LinearLayout>(R.id.update_version_layout).visibility =
            if (mStates.getVersionVis()) View.VISIBLE else View.GONE

        // The size row is shown only for a size above 0; a missing size counts as 0.
        gameContentItem.findViewById<LinearLayout>(R.id.update_game_size_layout).visibility =
            if (mStates.gameInfo.get()?.game_size ?: 0L > 0L) View.VISIBLE else View.GONE
        gameContentItem.findViewById<TextView>(R.id.update_game_size).text = mStates.getGameSize()
        gameContentItem.findViewById<TextView>(R.id.qq_group).apply {
            text = mStates.getQQ()
            setOnClickListener(this@GameDetailFragment)
        }

        // The filing line is hidden when icpNumber is null or empty, through getIcpVis.
        val tvMustTip = gameContentItem.findViewById<TextView>(R.id.tv_must)
        tvMustTip.text = "APP备案:  ${mStates.gameInfo.get()?.icpNumber}"
        tvMustTip.visibility = if (mStates.getIcpVis()) View.VISIBLE else View.GONE

        // The description shows five lines at first; tapping the "all" span raises the limit to
        // 1000 and sets the same text again to expand it.
        val describeTv =
            gameContentItem.findViewById<ShowAllTextView>(R.id.describe_text).apply {
                setCanCLick(true)
                setMaxShowLines(5)
                setColor(gameModelInterface.setThemeColor())
            }

        val updateTv = gameContentItem.findViewById<ShowAllTextView>(R.id.update_describe_text)
            .apply {
                setCanCLick(true)
                setMaxShowLines(3)
                setColor(gameModelInterface.setThemeColor())
            }

        mStates.gameInfo.get()?.let { bean ->
            val contextSpan: Spanned? = if (!bean.app_context.isNullOrEmpty()) {
                // FROM_HTML_MODE_LEGACY on API 24 and later; older versions only have the
                // one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(StringUtils.countStr(bean.app_context), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(StringUtils.countStr(bean.app_context))
                }
            } else {
                null
            }
            //设置内容文字
            contextSpan?.let { span ->
                describeTv.setMyText(span)
            }
            describeTv.setOnAllSpanClickListener {
                describeTv.setMaxShowLines(1000) // 展开显示全部文本
                contextSpan?.let { span ->
                    describeTv.setMyText(span)
                }
            }
        }

        // Empty update notes show a fixed "none" line after the prefix. Otherwise the HTML is
        // parsed and placed into a string template, so only its text is kept and its styles are
        // dropped.
        val updateContextStr = StringUtils.countStr(mStates.gameInfo.get()?.update_context)
        val updateSpan = if (StringUtils.isEmpty(updateContextStr)) {
            "更新内容:  暂无更新内容"
        } else {
            val updateHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(StringUtils.countStr(updateContextStr), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(StringUtils.countStr(updateContextStr))
            }
            "更新内容:  $updateHtml"
        }
        // The grey span covers characters 0 to 7, which is the four-character prefix, its colon
        // and the two spaces that follow.
        val builder = SpannableStringBuilder(updateSpan)
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.C_666666
                )
            ), 0, 7,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        updateTv.setMyText(builder)
        updateTv.setOnAllSpanClickListener {
            updateTv.setMaxShowLines(1000) // 展开显示全部文本
            updateTv.setMyText(builder)
        }


        // A theme color of 0 leaves the QQ group text in its layout color.
        val color = gameModelInterface.setThemeColor()
        if (color != 0) {
            gameContentItem.findViewById<TextView>(R.id.qq_group).setTextColor(color)
        }
    }

    /**
     * Holds the game shown by the page and derives the display strings from it; each getter copes
     * with a null game.
     */
    class GameDetailState : StateHolder() {

        val gameInfo = State<GameInfoBean>(null)

        fun getUpdateTime(): String {
            return DateHelper.utc2Local(gameInfo.get()?.update_time ?: "")
        }

        fun getGameSize(): String {
            return StringUtils.sizeConvert(gameInfo.get()?.game_size ?: 0L)
        }

        /**
         * Falls back to a fixed string when the game or its qq is empty.
         */
        fun getQQ(): String {
            gameInfo.get()?.let { bean ->
                return if (StringUtils.isEmpty(bean.qq)) {
                    "123456789"
                } else bean.qq
            } ?: return "123456789"
        }

        fun getVersionVis(): Boolean {
            return gameInfo.get()?.let { bean ->
                !StringUtils.isEmpty(bean.app_version)
            } ?: false
        }

        /**
         * The intro title and the comment title switch to the app wording when other_app_types
         * contains "40010", the same test initGameList uses for its title.
         */
        fun getIntroTitle(): String {
            var app_type = "游戏介绍"
            gameInfo.get()?.let { bean ->
                if (!bean.other_app_types.isNullOrEmpty() && bean.other_app_types.contains("40010")) {
                    app_type = "应用介绍"
                }
            }
            return app_type
        }


        fun getCommentTitle(): String {
            var app_type = "游戏评论"
            gameInfo.get()?.let { bean ->
                if (!bean.other_app_types.isNullOrEmpty() && bean.other_app_types.contains("40010")) {
                    app_type = "应用评论"
                }
            }
            return app_type
        }

        fun getIcpVis(): Boolean {
            return gameInfo.get()?.let { bean ->
                if (!bean.icpNumber.isNullOrEmpty()) {
                    true
                } else {
                    false
                }
            } ?: false
        }

        fun getThemeColor(): Int {
            return ApplicationUtils.getGameModelInterface().setThemeColor()
        }
    }

    /**
     * Draws one reservation stage per page of the stage pager.
     */
    class BannerLoader : BaseLoader() {
        override fun createView(parent: ViewGroup, type: Int): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.dating_gitf_item, null, false)
        }

        override fun display(cusBaseViewHolder: CusBaseViewHolder, obj: Any, pos: Int) {
            super.display(cusBaseViewHolder, obj, pos)
            val packageStageInfos = obj as GameInfoBean.PackageStageInfos
            GlideUtils.displayGameImage(
                packageStageInfos.icon,
                cusBaseViewHolder.getView(R.id.head_image) as ImageView
            )
            cusBaseViewHolder.setText(R.id.num_tv, "预约" + packageStageInfos.threshold + "人")
            cusBaseViewHolder.setText(R.id.content_tv, packageStageInfos.packageContent)
            (cusBaseViewHolder.getView(R.id.progress) as ProgressBar).let {
                // The bar spans the stage's own width, not the total, so a stage filled 150 of 200
                // shows three quarters.
                it.max = packageStageInfos.inFast
                it.progress = packageStageInfos.thisTiming
            }
            (cusBaseViewHolder.getView(R.id.image) as ImageView).let {
                // A stage counts as finished once thisTiming reaches inFast.
                if (packageStageInfos.inFast > packageStageInfos.thisTiming) {
                    it.setImageResource(R.drawable.game_unfiish)
                } else {
                    it.setImageResource(R.drawable.game_finish)
                }
            }
        }
    }

    /**
     * Asks for related games of the first type in the comma-separated list. Trailing empty parts
     * are dropped: "a,b," gives a and b, and "," gives nothing, so no request is sent.
     */
    private fun addRelatedGamesView() {
        mStates.gameInfo.get()?.let { bean ->
            if (!bean.app_type_list.isNullOrEmpty()) {
                val split = bean.app_type_list.split(",").dropLastWhile { it.isEmpty() }
                if (split.isNotEmpty()) {
                    gameRequester.input(GameIntent.GetGameListIntent(split[0]))
                }
            }
        }
    }

    private fun setChannelHeight(isVisible: Boolean) {
        channelLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Clears every indicator and selects the one at position; position must be below the child
     * count. Negative positions do nothing.
     */
    internal fun selectIndicator(position: Int) {
        if (position >= 0) {
            val count = indicatorContainer.childCount
            for (i in 0 until count) {
                val child = indicatorContainer.getChildAt(i)
                child.isSelected = false
            }
            indicatorContainer.getChildAt(position).isSelected = true
        }
    }

    internal var tempColor: Int = 0

    /**
     * Animates the page and title backgrounds from the previous color to the new one over 500ms
     * with ArgbEvaluator. tempColor is updated before the animation runs, so a following call
     * starts from this target. A color of 0 is ignored, and the first animation starts from 0.
     */
    internal fun colorAnimator(color: Int) {
        if (color == 0) {
            return
        }

        val valueAnimator = ValueAnimator.ofInt(tempColor, color)
        this.tempColor = color

        valueAnimator.addUpdateListener { animation ->
            val animatedColor = animation.animatedValue as Int
            findViewById<View>(R.id.root_layout).setBackgroundColor(animatedColor)
            findViewById<View>(R.id.coll_tl).setBackgroundColor(animatedColor)
        }

        valueAnimator.duration = 500
        valueAnimator.setEvaluator(ArgbEvaluator())
        valueAnimator.start()
    }

    /**
     * Outside the LD app, type "0" asks the requester to share the article and any other type
     * opens the remark as a web page. In the LD app, "0" opens the article, "2" and "3" first give
     * WebLinkHandler the remark, "4" jumps in mode 6, and other types open nothing. The click
     * trace is sent only in the LD app.
     */
    private fun jump(gameBenefitBean: GameBenefitBean) {
        val type = gameBenefitBean.type
        if (!gameModelInterface.isLdApp()) {
            if (type == "0") {
                //文章
                gameRequester.input(
                    GameIntent.ShareUrl(
                        gameBenefitBean.id,
                        "article"
                    )
                )
            } else {
                val harvestInfo = gameBenefitBean.remark
                JumpWebUtils.jumpWeb(requireActivity(), "2", harvestInfo)
            }
        } else {
            when (type) {
                "0" -> gameModelInterface.articleDetailsActivityJump(
                    requireActivity(), gameBenefitBean.id, "活动详情", false
                )

                "2" -> {
                    val harvestInfo = gameBenefitBean.remark
                    if (!WebLinkHandler.handle(requireContext(), harvestInfo, false)) {
                        JumpWebUtils.jumpWeb(requireContext(), "2", harvestInfo)
                    }
                }

                "3" -> {
                    val harvestInfo = gameBenefitBean.remark
                    if (!WebLinkHandler.handle(requireContext(), harvestInfo, false)) {
                        gameModelInterface.jump(
                            requireContext(),
                            1,
                            gameBenefitBean.remark,
                            gameBenefitBean.title
                        )
                    }
                }

                "4" -> {
                    gameModelInterface.jump(
                        requireContext(),
                        6,
                        gameBenefitBean.remark,
                        gameBenefitBean.title
                    )
                }
            }
            try {
                val params = JSONObject()
                params.put("game_name", mStates.gameInfo.get()?.gamename)
                params.put("game_id", mStates.gameInfo.get()?.id)
                params.put(
                    "login_state",
                    if (!gameModelInterface.isLogin()) 2 else 1
                )
                params.put("article_id", gameBenefitBean.id)
                gameModelInterface.gIOTrace("detailspage_activity_click_count", params)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Grows the view to 366dp over 200ms. A cancelled animation resets the flag and starts again,
     * so the view still reaches the larger height.
     */
    internal fun becomeBig(view: View) {
        if (isBig) {
            return
        }

        val context: Context? = context
        context?.let {
            val wrapper = MySnapHelper.ViewWrapper(view)
            val animator =
                ObjectAnimator.ofInt(wrapper, "height", UIUtil.dip2px(context, 366))
            animator.duration = 200
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    isBig = false
                    becomeBig(view)
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.start()
            isBig = true
        }
    }

    /**
     * Shrinks the view to 220dp over 200ms; it does nothing unless becomeBig ran last. No context
     * means no animation and no change of flag.
     */
    internal fun becomeSmall(view: View) {
        if (!isBig) {
            return
        }

        val context = context
        context?.let {
            val wrapper = MySnapHelper.ViewWrapper(view)
            val animator =
                ObjectAnimator.ofInt(
                    wrapper,
                    "height",
                    UIUtil.dip2px(context, 220)
                )
            animator.duration = 200
            animator.start()
            isBig = false
        }
    }

    /**
     * Refreshes the download button each time the page comes back, with no channel name; it also
     * consumes a pending GameUtils.gameId.
     */
    override fun onResume() {
        super.onResume()
        updateDownloadBtn("")
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?) {
        mOnClickListener = onClickListener
    }

    /**
     * Receives the comment total from loadCommentData each time a non-empty comment page arrives.
     */
    fun setCommentNumCallback(numCallback: ((Int) -> Unit)?) {
        this.mCommentNumCallback = numCallback
    }

}
