/*
 * Shows a game's detail page as a ViewPager2 of tab fragments with a MagicIndicator title bar,
 * filled from either a cached copy or a network reply. onCreate starts a background read of the
 * cached detail, and onInput asks gameRequester for fresh details; whichever arrives first builds
 * the tabs through initTabLayout, guarded by mUiInit so the layout is built once. Later network
 * data only refreshes the first fragment and is saved back to the cache. EventBus events
 * registered in onInitData switch tabs or refresh comments until onDestroy unregisters them, and
 * the companion object holds the launch helpers and a shared like map.
 */
package com.ld.phonestore.game.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import cn.jzvd.Jzvd

import com.jaeger.library.StatusBarUtil
import com.ld.architecture.ui.page.StateHolder
import com.ld.commonlib.thread.ThreadManager
import com.ld.commonlib.utils.GsonUtil
import com.ld.commonlib.utils.SPUtils
import com.ld.commonlib.utils.ToastUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.base.GameModelBaseActivity
import com.ld.game.entry.GameInfoBean
import com.ld.game.fragment.GameDetailFragment
import com.ld.game.fragment.GameInformationFragment
import com.ld.game.intent.GameIntent
import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.request.GameModuleRequester
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.GameUtils
import com.ld.game.utils.GameWebUtils
import com.ld.game.utils.JumpWebUtils
import com.ld.game.utils.LdChangeUtils
import com.ld.gamemodel.R
import com.ld.phonestore.event.GameRefreshCommendEvent
import com.ld.phonestore.event.JumpPlateEvent

import java.util.concurrent.atomic.AtomicBoolean

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class GameDetailsActivity : GameModelBaseActivity<GameDetailsActivity.GameDetailState>() {

    /**
     * Looked up once per activity; its isLdApp() result decides whether the more button, the
     * comment and forum tabs, statistics reporting and the destroy dialog are used.
     */
    val gameModelInterface: IGameModelInterface = ApplicationUtils.getGameModelInterface()
    /**
     * Scoped to this activity through viewModels(); it both receives requests through input() and
     * delivers replies to the handler set up in onOutput.
     */
    private val gameRequester: GameModuleRequester by viewModels()
    /**
     * Only set from the cached copy in loadCacheData, then copied onto network data before that
     * data is saved.
     */
    private var isInformation = false
    private var appId: Int = 0
    /**
     * Becomes true when the tab layout is first built, from cache or network. Both places that
     * read it run on the main thread, so the second source only refreshes data instead of
     * rebuilding the tabs.
     */
    private val mUiInit = AtomicBoolean(false)
    private var isJY = false
    var vp2: ViewPager2? = null
    private var backImg: ImageView? = null
    private var moreImg: ImageView? = null
    private var magicIndicator: MagicIndicator? = null
    /**
     * Assigned in initTabLayout; the comment-count callback checks isInitialized because the
     * fragment is created before this assignment.
     */
    private lateinit var mCommonNavigator: CommonNavigator
    private var gameDetailFragment: GameDetailFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.game_detail_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNotchScreenStatus(false)
        loadCacheData()
        GameWebUtils.sendStartGameWebProcess()
    }

    override fun onInitView() {
        super.onInitView()
        vp2 = findViewById(R.id.vp2)
        moreImg = findViewById(R.id.more_image)
        magicIndicator = findViewById(R.id.magic_indicator)
        backImg = findViewById(R.id.back_img)
    }

    override fun onInitData() {
        EventBus.getDefault().register(this)
        LdChangeUtils.initData()
        appId = intent.getIntExtra("gameid", 0)
        isJY = intent.getBooleanExtra("isJY", false)
        val autoDownload = intent.getStringExtra("AutoDownLoad")
        if (autoDownload?.isNotEmpty() == true) {
            GameUtils.gameId = "AutoDownLoad"
        }
        // Replaces the shared like map with an empty one on each open, so putValue records nothing
        // until this has run.
        likeLiveData.value = LinkedHashMap()
        if (gameModelInterface.isLdApp()) {
            gameModelInterface.reportLdStatistics(appId)
            // The login observer is only attached when the user is not logged in; a later "login"
            // emission reloads comments so they reflect the new user.
            if (!gameModelInterface.isLogin()){
                gameModelInterface.getLoginLiveData()?.observe(this) {
                    if (it == "login") {
                        refreshCommend()
                    }
                }
            }
        }
    }
    /**
     * 跳转当前页面
     */
    companion object {
        const val QQDefaultGroup = "651368914"
        const val TAG = "GameDetailsActivity"

        val likeLiveData = MutableLiveData<MutableMap<String, String>>()

        /**
         * Stores the like state for an id as "y" or "f" followed by the count, e.g. like = true
         * and likeNum = 12 gives "y12". Does nothing while the map is null, and uses postValue so
         * callers off the main thread are accepted.
         */
        fun putValue(id: String, like: Boolean, likeNum: Int) {
            val value = likeLiveData.value
            if (value != null) {
                value[id] = "${if (like) "y" else "f"}$likeNum"
                likeLiveData.postValue(value)
            }
        }

        /**
         * gameId 游戏id
         */
        @JvmStatic
        fun jumpDetailsActivityFromDownLoad(context: Context, gameId: Int) {
            // An id of 0 means no game, so no activity is started; every launch helper below keeps
            // this rule.
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            context.startActivity(intent)
        }

        /**
         * gameId 游戏id
         */
        @JvmStatic
        fun jumpDetailsActivity(context: Context, gameId: Int) {
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            context.startActivity(intent)
        }

        /**
         * gameId 游戏id
         */
        @JvmStatic
        fun jumpDetailsActivity(context: Context, gameId: Int, fid: Int = 0) {
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            intent.putExtra("fid", fid)
            context.startActivity(intent)
        }

        /**
         * gameId 游戏id
         */
        @JvmStatic
        fun jumpDetailsActivityIsJY(context: Context, gameId: Int, isJY: Boolean) {
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            intent.putExtra("isJY", isJY)
            context.startActivity(intent)
        }

        /**
         * gameId 游戏id
         * slideToComment true跳转到评论页面
         * commentId 评论id
         */
        @JvmStatic
        fun jumpDetailsActivitySlideToComment(context: Context, gameId: Int, slideToComment : Boolean,commentId : String?) {
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            intent.putExtra("slideToComment", slideToComment)
            intent.putExtra("commentId", commentId)
            context.startActivity(intent)
        }

        /**
         * gameId 游戏id
         */
        @JvmStatic
        fun jumpDetailsActivityByFirstInstall(context: Context, gameId: Int) {
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            // Adds the "needDownLoad" flag to the launch intent on top of the game id.
            intent.putExtra("needDownLoad", true)
            context.startActivity(intent)
        }

        /**
         * gameId 游戏id
         * url 自动下载地址
         */
        @JvmStatic
        fun jumpDetailsAutoDownload(context: Context, gameId: Int, url : String?) {
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            // Sends a boolean flag and the URL under keys this activity does not read itself,
            // unlike the fid overload below.
            intent.putExtra("auto_download", true)
            intent.putExtra("auto_download_url", url)
            context.startActivity(intent)
        }

        /**
         * gameId 游戏id
         */
        @JvmStatic
        fun jumpDetailsAutoDownload(context: Context, gameId: Int, fid: Int) {
            if (gameId == 0) {
                return
            }
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra("gameid", gameId)
            intent.putExtra("fid", fid)
            // The non-empty "AutoDownLoad" string makes onInitData set GameUtils.gameId to
            // "AutoDownLoad".
            intent.putExtra("AutoDownLoad", "AutoDownLoad")
            context.startActivity(intent)
        }
    }

    /**
     * Holds the detail shown, set either from the cache or from the first item of the network
     * reply.
     */
    lateinit var mGameInfo: GameInfoBean

    override fun onOutput() {
        gameRequester.output(this) { gameIntent ->
            when (gameIntent) {
                is GameIntent.GetGameDetailIntent -> {
                    // An empty reply only closes the page when nothing was shown yet; if the
                    // cached copy is already on screen it is kept as is.
                    if (gameIntent.data.isNullOrEmpty()) {
                        if (!this::mGameInfo.isInitialized) {
                            //toast 提示
                            ToastUtils.showToastLongGravity(this, "数据获取异常")
                            finish()
                        }
                        return@output
                    }
                    mGameInfo = gameIntent.data!![0]
                    if (mUiInit.get()) {
                        Log.d(TAG, "使用缓存数据，并且更新")
                        // ViewPager2's fragment adapter tags each fragment "f" plus its item id,
                        // so this finds the detail fragment at position 0 without rebuilding the
                        // tabs.
                        val fragment = supportFragmentManager.findFragmentByTag("f" + vp2?.adapter?.getItemId(0)) as? GameDetailFragment
                        fragment?.refreshData(mGameInfo)
                    } else {
                        mUiInit.set(true)
                        Log.d(TAG, "使用网络数据")
                        initTabLayout()
                    }
                    if (isInformation) {
                        mGameInfo.isInformation = true
                    }
                    // Saved after every successful reply, so the next open of the same game can
                    // show it immediately.
                    saveCacheData(mGameInfo)
                    gio(mGameInfo)
                }

                is GameIntent.ChangePage ->{
                    vp2?.currentItem = gameIntent.page
                }

                is GameIntent.ShareUrl -> {
                    gameIntent.data?.let {
                        JumpWebUtils.jumpWeb(this, "2", it)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onInput() {
        handleView()
        // Sent after handleView; appId and isJY come from onInitData, so that method must already
        // have run.
        gameRequester.input(GameIntent.GetGameDetailIntent(appId, isJY, gameModelInterface.getUserId()))
        // The activity itself is handed to SingleClickListener with an interval of 1000 ms for
        // both the back and the more button.
        backImg?.setOnClickListener(SingleClickListener(interval = 1000, this))
        moreImg?.setOnClickListener(SingleClickListener(interval = 1000, this))
    }

    /**
     * 是否显示功能区
     */
    private fun handleView() {
        if (gameModelInterface.isLdApp()) {
            moreImg?.visibility = View.VISIBLE
        } else {
            moreImg?.visibility = View.INVISIBLE
        }
    }

    /**
     * Asks the requester to reload comments; called from the login observer and from
     * GameRefreshCommendEvent.
     */
    private fun refreshCommend() {
        gameRequester.input(GameIntent.RefreshComments(true))
    }

    private fun loadCacheData() {
        // Reads preferences and parses JSON off the main thread, then hands the result back with
        // runOnUiThread. The key uses appId as it is when the task runs.
        ThreadManager.getInstance().executeTask {
            val data = SPUtils.get(
                    ApplicationUtils.getApplication(),
                    "GAME_DETAIL_INFO" + appId,
                    "GAME_DETAIL_INFO" + appId,
                    ""
            ) as String
            // An empty string is the default, so no cache means no early layout and the page waits
            // for the network reply.
            if (data.isNotEmpty()) {
                val gameInfoBean: GameInfoBean = GsonUtil.getDataInfo(data, GameInfoBean::class.java)
                runOnUiThread {
                    // If network data already built the tabs, the cached copy is dropped so it
                    // cannot overwrite newer data.
                    if (!mUiInit.get()) {
                        mGameInfo = gameInfoBean
                        mUiInit.set(true)
                        Log.d(TAG, "使用缓存数据")
                        isInformation = mGameInfo.isInformation
                        initTabLayout()
                    }
                }

            }
        }
    }

    private fun saveCacheData(gameInfo: GameInfoBean) {
        ThreadManager.getInstance().executeTask {
            val content = GsonUtil.toJson(gameInfo)
            // Nothing is written if serialization gives null or empty, so an older cache entry
            // stays in place. The key uses gameInfo.id, which the load path reads back through
            // appId.
            if (content != null && content.isNotEmpty()) {
                SPUtils.put(
                    ApplicationUtils.getApplication(),
                    "GAME_DETAIL_INFO" + gameInfo.id,
                    "GAME_DETAIL_INFO" + gameInfo.id,
                    content
                )
            }
        }
    }


    private fun gio(gameInfo: GameInfoBean) {
        // The trace is only sent when the page was opened with a non-zero "fid"; any exception
        // while building or sending the JSON is ignored.
        val zoneID = intent.getIntExtra("fid", 0)
        if (zoneID == 0) {
            return
        }
        try {
            val json = JSONObject()
            json.put("game_name", gameInfo.gamename)
            json.put("game_id", gameInfo.id)
            json.put("zone_ID", zoneID)
            gameModelInterface.gIOTrace("home_game_click_count", json)
        } catch (e: Exception) {
        }
    }

    private fun initTabLayout() {

        // Tabs are added in a fixed order: details always, comments when the LD app has
        // commentSwitch == 1, information when isInformation is set, and forum when the LD app has
        // a non-zero forumPlateId.
        val fragmentList: ArrayList<Fragment> = ArrayList()
        val title: ArrayList<String> = ArrayList()
        val bundle = Bundle()
        bundle.putInt("appid", appId)
        bundle.putSerializable("mGameInfo", mGameInfo)
        gameDetailFragment = GameDetailFragment()
        // Writes a non-zero count into the title view at index 1; a count of 0 leaves the title
        // unchanged.
        gameDetailFragment?.setCommentNumCallback {
            if (it != 0 && this@GameDetailsActivity::mCommonNavigator.isInitialized) {
                val commonPagerTitleView = mCommonNavigator.getPagerTitleView(1) as CommonPagerTitleView
                commonPagerTitleView.findViewById<TextView>(R.id.text_view2).text = GameUtils.changeText(it)
            }
        }
        fragmentList.add(gameDetailFragment!!)
        title.add("详情")
        bundle.putString("gamename", mGameInfo.gamename)
        if (gameModelInterface.isLdApp()) {
            val gameExtInfo = mGameInfo.gameExtInfo
            if (gameExtInfo != null && gameExtInfo.commentSwitch == 1) {
                fragmentList.add(gameModelInterface.getGameCommentFragment())
                title.add("评论")
            }
        }
        // Counts only the information and forum tabs. With none of them, e.g. details plus
        // comments only, the indicator gets 55 dp side padding so the few titles are not spread
        // across the full width.
        var zoneCount = 0
        if (mGameInfo.isInformation) {
            fragmentList.add(GameInformationFragment())
            title.add("资讯")
            zoneCount += 1
        }
        if (gameModelInterface.isLdApp() && mGameInfo.forumPlateId != 0) {
            bundle.putInt("forumPlateId", mGameInfo.forumPlateId)
            fragmentList.add(gameModelInterface.getEmptyFragment())
            title.add("论坛")
            zoneCount += 1
        }
        if (zoneCount == 0) {
            magicIndicator?.setPadding(UIUtil.dip2px(this, 55), 0, UIUtil.dip2px(this, 55), UIUtil.dip2px(this, 3))
        }

        // The bundle, holding appid, the detail, gamename and maybe forumPlateId, is passed with
        // the fragment list to the adapter.
        vp2?.adapter = FragmentTabAdapter(
            fragmentList,
            bundle,
            supportFragmentManager,
            lifecycle
        )
        // Keeps ViewPager2 from saving and restoring its own state, so the tabs are always built
        // from the current fragment list.
        vp2?.isSaveEnabled = false
        mCommonNavigator = CommonNavigator(this)
        mCommonNavigator.setAdjustMode(true)
        mCommonNavigator.adapter = TabTitleAdapter(fragmentList, title, this)
        magicIndicator?.setNavigator(mCommonNavigator)
        vp2!!.apply {
            ViewPagerHelper.bind(magicIndicator, this)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Tabs after the first get grey icons, a light status bar and stop all videos;
                    // the first tab restores white icons, 0.6 alpha on the more icon and a dark
                    // status bar.
                    if (position > 0) {
                        backImg?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@GameDetailsActivity, R.color.C999999))
                        moreImg?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@GameDetailsActivity, R.color.D9D9D9))
                        moreImg?.alpha=1f
                        StatusBarUtil.setLightMode(this@GameDetailsActivity)
                        Jzvd.releaseAllVideos()
                    } else {
                        backImg?.imageTintList = ColorStateList.valueOf(Color.WHITE)
                        moreImg?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@GameDetailsActivity, R.color.white))
                        moreImg?.alpha=0.6f
                        StatusBarUtil.setDarkMode(this@GameDetailsActivity)
                    }

                    // Sent for every tab except the last one; e.g. with four tabs positions 0 to 2
                    // send it and position 3 does not.
                    if (vp2!!.adapter != null && position < vp2!!.adapter!!.itemCount - 1) {
                        gameRequester.input(GameIntent.SetEmptyFragmentCanJump(true))
                    }
                }

            })
        }

    }

    /**
     * 跳转到section 页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jump(event: JumpPlateEvent?) {
        // Waits 200 ms, then selects the second-to-last tab; with four tabs that is index 2.
        Handler().postDelayed({
            if (vp2!!.adapter != null) {
                val position = vp2!!.adapter!!.itemCount - 2
                vp2!!.currentItem = position
            }
        }, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCommend(event: GameRefreshCommendEvent?) {
        refreshCommend()
    }

    private fun setCommendNumColor(commonNavigator: CommonNavigator, color: Int) {
        // Only count views that are currently visible get the new color.
        for (i in 0 until commonNavigator.adapter.getCount()) {
            val titleView = commonNavigator.getPagerTitleView(i) as CommonPagerTitleView
            val countView = titleView.findViewById<TextView>(R.id.text_view2)
            if (countView.visibility == View.VISIBLE) {
                countView.setTextColor(color)
            }
        }
    }

    private fun setOtherTitlesColor(commonNavigator: CommonNavigator, color: Int, postion: Int) {
        // Recolors every title except the one at postion, which the caller colors itself.
        for (i in 0 until commonNavigator.adapter.getCount()) {
            if (i != postion) {
                val titleView = commonNavigator.getPagerTitleView(i) as CommonPagerTitleView
                titleView.findViewById<TextView>(R.id.text_view).setTextColor(color)
            }
        }
    }

    override fun onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        // Stops videos and unregisters from EventBus before the base class is destroyed; the
        // registration was made in onInitData.
        Jzvd.releaseAllVideos()
        EventBus.getDefault().unregister(this)
        if (gameModelInterface.isLdApp()) {
            gameModelInterface.showDestroyDialog()
        }
        gameDetailFragment?.destroyCustomTargetList()
        super.onDestroy()
    }

    override fun onResume() {
        // Any exception from super.onResume or from resuming the video is caught and printed, so
        // resuming never crashes here.
        try {
            super.onResume()
            Jzvd.goOnPlayOnResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Colors titles by the selected tab: on the first tab the selected title is white and the
     * others and counts use C99FFFFFF; on later tabs the selected title uses C151E2D and the
     * others and counts use C999999. The selected title is 20 sp and a deselected one 16 sp.
     */
    val mOnPagerTitleChangeListener: CommonPagerTitleView.OnPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
        override fun onSelected(index: Int, totalCount: Int) {
            val commonNavigator = mCommonNavigator
            val titleView = commonNavigator.getPagerTitleView(index) as CommonPagerTitleView
            val textView = titleView.findViewById<TextView>(R.id.text_view)
            if (index == 0) {
                textView.setTextColor(Color.WHITE)
                setOtherTitlesColor(
                    commonNavigator,
                    ContextCompat.getColor(this@GameDetailsActivity, R.color.C99FFFFFF), index
                )
                setCommendNumColor(
                    commonNavigator,
                    ContextCompat.getColor(this@GameDetailsActivity, R.color.C99FFFFFF)
                )
            } else {
                textView.setTextColor(ContextCompat.getColor(this@GameDetailsActivity, R.color.C151E2D))
                setOtherTitlesColor(
                    commonNavigator,
                    ContextCompat.getColor(this@GameDetailsActivity, R.color.C999999), index
                )
                setCommendNumColor(commonNavigator, ContextCompat.getColor(this@GameDetailsActivity, R.color.C999999))
            }
            textView.textSize = 20f
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            val commonNavigator = mCommonNavigator
            val titleView = commonNavigator.getPagerTitleView(index) as CommonPagerTitleView
            val textView = titleView.findViewById<TextView>(R.id.text_view)
            textView.textSize = 16f
        }

        // Scroll progress is ignored; titles only change on selection.
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

        }
    }


    /**
     * Has no members of its own and only supplies the state type for the base activity.
     */
    class GameDetailState : StateHolder()

}
