/*
 * Runs a game search screen: a hint-filled search box, saved search-history tags, a tabbed pager
 * of ranked games and a list of recommended games that are not installed. onInitView binds the
 * views and styles the box, and onInitData attaches the text, focus and key listeners, loads
 * history and requests the rank list. onInput and onOutput drive the requester that fills the
 * recommendations. A submitted term is saved to history, a loading animation starts, and
 * requestData runs either two parallel searches with price data (LD app) or a single search.
 * Either way the results reach initFragment, which builds the result tabs or shows the empty view.
 * Helper methods toggle the default, result, empty and history layouts and whether the box can be
 * edited, and initFragment and searchError are the two places that end the loading state.
 */
package com.ld.phonestore.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.brinonex.ld.net.ext.request
import com.brinonex.ld.net.ext.responseOrNull
import com.brinonex.ld.net.ext.submitOrNull
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.ld.commonlib.utils.KeyBoardUtils
import com.ld.commonlib.utils.SPUtils
import com.ld.commonlib.utils.ToastUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.adapter.search.SearchRecommendAdapter
import com.ld.game.base.GameModelBaseActivity
import com.ld.game.dialog.GameModelPostStyleDialog
import com.ld.game.entry.SearchGameRank
import com.ld.game.entry.SearchInfo
import com.ld.game.entry.SearchInfo3
import com.ld.game.intent.GameIntent
import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.request.GameModuleRequester
import com.ld.game.request.SearchViewModel
import com.ld.game.utils.PackageUtils
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.MoneyUtils
import com.ld.game.utils.StringUtils
import com.ld.gamemodel.R
import com.ld.phonestore.adapter.SearchPagerAdapter
import com.ld.phonestore.widget.SimpleViewPagerPageListener
import com.ld.architecture.ui.page.StateHolder
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import common.ext.gone
import common.ext.show
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject

/**
 * Uses an empty SearchState and implements OnClickListener for the search button, clear-text icon,
 * clear-history view and back icon registered in onInitView.
 */
class SearchActivity : GameModelBaseActivity<SearchActivity.SearchState>(), View.OnClickListener {
    class SearchState : StateHolder()

    /**
     * Both view models come from viewModels(), so they live in this activity's store; the
     * requester serves the recommendation list, and mViewModel serves the rank, search and price
     * calls.
     */
    private val requester: GameModuleRequester by viewModels()
    /**
     * Internal so that the file-level searchPcGames extension at the end can reach it.
     */
    internal val mViewModel: SearchViewModel by viewModels()

    companion object {

        private const val TAG = "SearchActivity"
        const val FID = 10001

        /**
         * 启动搜索页面，defaultText 为空时使用 recommendSearchText 作为搜索框提示文字，并上报入口来源
         */
        @JvmStatic
        fun searchActivity(context: Context?, defaultText: String? = null, type: Int = 0) {
            // A null context skips the launch, but the trace below still runs.
            context?.let {
                val intent = Intent(it, SearchActivity::class.java)
                // onInitData reads this extra as the box's hint; if both defaultText and
                // recommendSearchText are null or empty, the default string resource is used
                // instead.
                intent.putExtra("search_text", defaultText ?: recommendSearchText)
                it.startActivity(intent)
            }

            // Errors from building the JSON or from the trace call are swallowed, so tracing never
            // affects the launch above.
            try {
                val jsonObject = JSONObject().apply {
                    put("click_source", type)
                }
                ApplicationUtils.getGameModelInterface().gIOTrace("searchbox_click_count", jsonObject)
            } catch (ignore: Exception) {

            }
        }

        /**
         * Shared mutable value that callers set to supply the hint when no defaultText is passed.
         */
        @JvmStatic
        var recommendSearchText: String? = ""
    }

    override fun getLayoutId() = R.layout.activity_search

    private lateinit var backImg: ImageView
    private lateinit var searchEt: EditText
    private lateinit var clearSearchContentImg: ImageView
    private lateinit var searchTv: TextView
    private lateinit var tagFlowLayout: TagFlowLayout
    private var tagAdapter: TagAdapter<String>? = null
    private lateinit var searchViewPager2: ViewPager2
    private lateinit var magicIndicator: MagicIndicator   //热门游戏tab
    private lateinit var viewPager: ViewPager              //热门游戏tab
    private lateinit var searchMagicIndicator: MagicIndicator //搜索结果tab
    private lateinit var clearImg: ImageView
    private lateinit var gameToolsLayout: LinearLayout
    private lateinit var loadingLayout: LinearLayout
    private lateinit var searchHistoryLayout: LinearLayout
    private lateinit var searchDefaultLayout: NestedScrollView
    private lateinit var searchResultLayout: LinearLayout
    private lateinit var searchImg: ImageView
    private lateinit var searchLayout: LinearLayout
    private lateinit var loading: ImageView
    private lateinit var rootLayout: LinearLayout
    private var mSearchRecommendAdapter: SearchRecommendAdapter? = null
    private lateinit var searchEmptyLayout: LinearLayout

    private var apngDrawable: APNGDrawable? = null

    /**
     * Time in milliseconds of the last accepted Enter press, used by the key listener for its 600
     * ms debounce.
     */
    private var currentClickTime = 0L
    /**
     * Set when a search starts from the Enter key, and cleared in initFragment when the search
     * finds nothing.
     */
    private var keySearch = false



    internal val gameModelInterface: IGameModelInterface = ApplicationUtils.getGameModelInterface()
    /**
     * Main-looper handler used for the delayed keyboard show and for posting Enter-triggered
     * searches; requestData has its own local named handler that hides this one.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Alias for the activity, used from lambdas and object expressions.
     */
    internal val context: SearchActivity = this

    /**
     * Views are bound first because handleGameModel and firstShow, called at the end, use them.
     */
    override fun onInitView() {
        rootLayout = findViewById(R.id.root_layout)
        searchEt = findViewById(R.id.search_et)
        gameToolsLayout = findViewById(R.id.gameToolsLayout)
        loadingLayout = findViewById(R.id.loadingLayout)
        tagFlowLayout = findViewById(R.id.id_flowlayout)
        searchTv = findViewById(R.id.search_tv)
        loading = findViewById(R.id.loading)
        searchViewPager2 = findViewById(R.id.search_viewpager)
        clearImg = findViewById(R.id.clear_history_layout)
        searchDefaultLayout = findViewById(R.id.search_default_layout)
        searchResultLayout = findViewById(R.id.search_result_layout)
        searchImg = findViewById(R.id.searchHintIcon)
        searchLayout = findViewById(R.id.searchLayout)
        searchMagicIndicator = findViewById(R.id.search_magic_indicator)
        searchEmptyLayout = findViewById(R.id.searchEmptyLayout)
        clearSearchContentImg = findViewById(R.id.clear_search_content_img)
        searchTv.setOnClickListener(this)
        searchHistoryLayout = findViewById(R.id.search_history_layout)
        clearSearchContentImg.setOnClickListener(this)

        backImg = findViewById(R.id.back_img)
        clearImg.setOnClickListener(this)
        backImg.setOnClickListener(this)

        // A value of 0 keeps the drawable's own color; any other value recolors the search button.
        val setThemeColor = gameModelInterface.setThemeColor()
        val drawable = resources.getDrawable(R.drawable.search_button_background, null)
        if (setThemeColor != 0) {
            // 设置主题色
            val gradientDrawable = drawable as GradientDrawable
            gradientDrawable.setColor(setThemeColor)
        }
        searchTv.background = drawable

        // The LD tool buttons get listeners only in the LD app, which is also the only case where
        // handleGameModel shows them.
        if (gameModelInterface.isLdApp()) {
            initLdClick()
        }
        handleGameModel()
        firstShow()
    }

    /**
     * LD分身内嵌比平台内嵌的顶部间距大
     */
    private fun handleGameModel() {
        if (gameModelInterface.isLdApp()) {
            gameToolsLayout.show()
            // The LD app uses a fixed 40 dp top inset; otherwise the inset is the status bar
            // height.
            rootLayout.setPadding(0, UIUtil.dip2px(this@SearchActivity, 40), 0, 0)
        } else {
            gameToolsLayout.gone()
            val statusBarHeight = UIUtil.getStatusBarHeight(this@SearchActivity)
            rootLayout.setPadding(0, statusBarHeight, 0, 0)
        }
    }

    private fun firstShow() {
        // Focused styling is applied directly here because focusChangeListener is attached later,
        // in onInitData.
        hasFocus()
        searchEt.requestFocus()
        // The keyboard is shown 300 ms after the focus request, through the main handler.
        handler.postDelayed({
            KeyBoardUtils.showKeyboard(searchEt)
        }, 300)
    }

    private fun initLdClick() {
        findViewById<LinearLayout>(R.id.recordLayout).setOnClickListener {
            gameModelInterface.recordFunc()
        }
        findViewById<LinearLayout>(R.id.autoClickLayout).setOnClickListener {
            gameModelInterface.autoClickFunc()
        }
        findViewById<LinearLayout>(R.id.cloudLayout).setOnClickListener {
            // The cloud entry closes this screen before calling the interface.
            finish()
            gameModelInterface.cloudFunc()
        }
        findViewById<LinearLayout>(R.id.syncLayout).setOnClickListener {
            gameModelInterface.syncFunc()
        }
    }

    override fun onInitData() {
        // The typed text starts empty, so this hint becomes the query if the user submits without
        // typing.
        val searchText = intent.getStringExtra("search_text")
        if (!searchText.isNullOrEmpty()) {
            searchEt.hint = searchText
        } else {
            searchEt.hint = resources.getString(R.string.search_default_text)
        }

        searchEt.addTextChangedListener(textWatcher)
        searchEt.onFocusChangeListener = focusChangeListener
        searchEt.setOnKeyListener(listener)
        updateSearchHistory()

        // Tapping the icon focuses the box, and focusChangeListener then applies the focused
        // styling and shows the keyboard.
        val text = searchEt
        searchImg.setOnClickListener {
            text.requestFocus()
        }

        // The rank reply fills the hot-games pager later, through initMagicIndicator.
        requestSearchGameRank()
    }

    private fun showSearchLoading() {
        loadingLayout.show()
        // A new animation is built on every call; hideSearchLoading stops and drops it, and
        // onDestroy stops any that is still running.
        apngDrawable =
            APNGDrawable(AssetStreamLoader(context, "apng/refresh_loading.png"))
        loading.setImageDrawable(apngDrawable)
        apngDrawable?.start()
    }

    private fun hideSearchLoading() {
        loadingLayout.gone()
        apngDrawable?.stop()
        apngDrawable = null
    }

    /**
     * The keyboard is hidden every time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        KeyBoardUtils.hideShowKeyboard(searchEt)
    }

    /**
     * Builds the hot-games pager from the rank list, with one tab per SearchGameRank: tab titles
     * come from tagName, and each page gets its tagId/tagName pair and its gameInfoList, in the
     * same order.
     */
    private fun initMagicIndicator(list: List<SearchGameRank>) {
        magicIndicator = findViewById(R.id.content_magic_indicator)
        viewPager = findViewById(R.id.viewPager)
        //定义一个变量用于指示器显示或者隐藏某个指示器，或者改变滚动条显示的宽度
        val commonNavigator = CommonNavigator(this@SearchActivity)
        //自定义一个类来继承CommonNavigatorAdapter，它允许我们构建一个指示器
        val titleStr: MutableList<String> = ArrayList()
        list.forEach {
            titleStr.add(it.tagName)
        }

        val titleTagIds = mutableListOf<Pair<Int, String>>()
        val pageData = mutableListOf<List<SearchInfo.GameInfo>>()
        list.forEach {
            titleTagIds.add(Pair(it.tagId, it.tagName))
            pageData.add(it.gameInfoList)
        }

        //构造适配器
        viewPager.adapter = SearchPagerAdapter(context, this@SearchActivity, titleTagIds, pageData)
        commonNavigator.adapter = initMagicIndicatorAdapter(list, titleStr, context)
        magicIndicator.navigator = commonNavigator
        //给viewPager设置一个缓存的数量
        viewPager.offscreenPageLimit = list.size - 1

        //让指示器和ViewPager绑定起来，达到ViewPager切换的时候指示器也会同步地进行切换，并且标注出当前viewPager选中的位置
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // Page 0 pulls the pager 16 dp past its left edge and page 2 pulls it 16 dp past its right
        // edge. Pages from 3 on return early and keep the last margins set, so going from page 2
        // to page 3 keeps the negative right margin.
        viewPager.addOnPageChangeListener(object : SimpleViewPagerPageListener() {
            override fun onPageSelected(position: Int) {
                // 只有前三页需要调整左右边距
                if (position !in 0..2) {
                    return
                }
                val layoutParams = viewPager.layoutParams as ViewGroup.MarginLayoutParams
                when (position) {
                    0 -> {
                        layoutParams.leftMargin = -dpToPx(16)
                        layoutParams.rightMargin = 0
                    }

                    1 -> {
                        layoutParams.leftMargin = 0
                        layoutParams.rightMargin = 0
                    }

                    2 -> {
                        layoutParams.leftMargin = 0
                        layoutParams.rightMargin = -dpToPx(16)
                    }
                }
                // Reassigning the params makes the changed margins take effect in layout.
                viewPager.layoutParams = layoutParams
            }
        })
    }

    /**
     * Converts with the screen density and truncates, so at density 2.75 a value of 16 dp gives 44
     * px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * A null or empty rank list leaves the hot-games pager unset; a failure shows its message as a
     * toast when it has one; the flow is collected through request in lifecycleScope.
     */
    private fun requestSearchGameRank() {
        mViewModel.getGameRankList()
            .onEach {
                if (it.data.isNullOrEmpty()) {
                    return@onEach
                }
                it.data?.let { data -> initMagicIndicator(data) }
            }
            .catch {
                it.message?.let { message -> ToastUtils.showToastShortGravity(message) }
            }
            .request(lifecycleScope)
    }

    private fun hideSearchTv() {
        searchTv.visibility = View.GONE
    }

    /**
     * Used on an Enter-triggered search to block input while it runs; initFragment and the
     * clear-text icon turn editing back on with enableEditText.
     */
    private fun disableEdit() {
        searchEt.inputType = InputType.TYPE_NULL
        searchEt.setRawInputType(InputType.TYPE_NULL)
        searchEt.isFocusable = false;
        searchEt.isEnabled = false;
        searchEt.isFocusableInTouchMode = false;
        searchEt.isCursorVisible = false
    }

    private fun enableEditText() {
        searchEt.isEnabled = true
        searchEt.isFocusable = true
        searchEt.inputType = InputType.TYPE_CLASS_TEXT;
        searchEt.setRawInputType(InputType.TYPE_CLASS_TEXT);
        searchEt.isFocusableInTouchMode = true;
        searchEt.isCursorVisible = true
    }

    private fun showSearchTv() {
        searchTv.visibility = View.VISIBLE
    }

    /**
     * Focused look: hides the hint icon, sets 12 dp left and 4 dp right padding, switches the
     * background and shows the search button.
     */
    private fun hasFocus() {
        searchImg.visibility = View.GONE
        searchEt.setPadding(UIUtil.dip2px(this, 12), 0, UIUtil.dip2px(this, 4), 0)
        searchLayout.setBackgroundResource(R.drawable.bg_search_focus)
        searchTv.visibility = View.VISIBLE
    }

    /**
     * Clears focus and restores the default background, but leaves the hint icon hidden and the
     * search button as it was.
     */
    private fun hasNotFocus() {
        searchEt.clearFocus()
        searchLayout.setBackgroundResource(R.drawable.bg_search_default)
    }

    //显示
    private fun showEmptyView() {
        searchDefaultLayout.visibility = View.VISIBLE
        searchEmptyLayout.visibility = View.VISIBLE
        searchHistoryLayout.visibility = View.GONE
    }

    private fun hideEmptyView() {
        searchHistoryLayout.visibility = View.GONE
        hideOnlyEmptyLayout()
    }

    private fun hideOnlyEmptyLayout() {
        searchEmptyLayout.visibility = View.GONE
    }

    /**
     * Counts the result sections that are present, from 0 to 3: result3's game records, result1's
     * mini games and result1's game records. For example, result1 with both games and mini games
     * and an empty result3 gives a count of 2 with hasGame and hasMiniGame both true. result3
     * affects only the count, because the pager adapter gets result1 and the flags.
     */
    private fun initFragment(
        result1: SearchInfo3,
        result3: SearchInfo3,
        searchText: String
    ) {
        val fragmentList = ArrayList<Fragment>()
        var testCount = 0
        var hasMiniGame = false
        var hasGame = false

        if (result3.gameSearchVO.records.isNotEmpty()) {
            testCount++
        }
        if (result1.miniGameVo.isNotEmpty()) {
            testCount++
            hasMiniGame = true
        }
        if (result1.gameSearchVO.records.isNotEmpty()) {
            testCount++
            hasGame = true
        }

        // Loading ends and editing is re-enabled before the branch, so both the empty and the
        // non-empty outcome finish them.
        hideSearchLoading()
        enableEditText()
        try {
            JSONObject().apply {
                // is_result is 2 when nothing was found and 1 otherwise, and it is sent with the
                // searched term.
                put("is_result", if (testCount == 0) 2 else 1)
                put("search_terms", searchText)
            }.apply {
                ApplicationUtils.getGameModelInterface().gIOTrace("search_butto_click_count", this)
            }
        } catch (ignore: Exception) {

        }

        // On an empty result the result container stays visible with a null adapter, set by
        // startSearchData, and the default and empty layouts are shown.
        if (testCount == 0) {
            showEmptyView()
            keySearch = false
            return
        }

        // Dropping focus and hiding the button first makes the result tabs take over the screen.
        hasNotFocus()
        hideSearchTv()

        // showSearchResult clears the old adapter before a new one is set below.
        showSearchResult()
        hideEmptyView()


        searchViewPager2.adapter =
            initFragmentAdapter(testCount, hasGame, searchText, result1, hasMiniGame, supportFragmentManager, lifecycle)

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = initFragmentNavigatorAdapter(testCount, fragmentList, hasMiniGame, context)
        searchMagicIndicator.navigator = commonNavigator
        searchMagicIndicator.visibility = View.VISIBLE

        //让指示器和ViewPager绑定起来，达到ViewPager切换的时候指示器也会同步地进行切换，并且标注出当前viewPager选中的位置
        ViewPagerHelper.bind(searchMagicIndicator, searchViewPager2)

        //给viewPager设置一个缓存的数量
        searchViewPager2.offscreenPageLimit = 1
    }

    /**
     * An empty box falls back to the hint and writes it into the box, so the searched term and the
     * saved history match what is shown. setText fires textWatcher, which shows the search button,
     * so hideSearchTv must come after it. Focus is then handed to the clear icon, which makes
     * focusChangeListener remove the focused styling and hide the keyboard.
     */
    private fun startSearchData() {
        var str = searchEt.text.toString()
        if (StringUtils.isEmpty(str)) {
            str = searchEt.hint.toString()
            searchEt.setText(searchEt.hint.toString())
        }
        hideDefaultSearchLayout()
        showSearchResult()
        showSearchLoading()
        saveSearchHistory(str)
        searchEt.clearFocus()
        hideSearchTv()
        clearSearchContentImg.requestFocus()
        requestData(str)
    }

    private fun hideDefaultSearchLayout() {
        searchDefaultLayout.visibility = View.GONE
    }

    private fun showSearchResult() {
        searchResultLayout.visibility = View.VISIBLE
        //清空已存在的adapter,防止重复创建
        searchViewPager2.adapter = null
    }

    /**
     * Shows the message, stops loading and returns to the default layout with refreshed history
     * through clearSearchResult. The clear icon is shown again at the end because
     * clearSearchResult hides it.
     */
    internal fun searchError(msg: String) {
        ToastUtils.showToastShortGravity(msg)
        hideSearchLoading()
        clearSearchResult()
        hideOnlyEmptyLayout()
        clearSearchContentImg.show()
    }

    /**
     * The exception handler catches failures in the LD-app coroutine, which runs on the IO
     * dispatcher, and moves the error to the UI thread before calling searchError.
     */
    private fun requestData(searchText: String) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            runOnUiThread {
                throwable.message?.let { searchError(it) }
            }
        }
        if (gameModelInterface.isLdApp()) {
            lifecycleScope.launch(Dispatchers.IO + handler) {
                // The two searches run at the same time and differ only in mode (1 and 3);
                // awaitAll keeps list order, so results[0] is model1 and results[1] is model3.
                val model1 = async {
                    mViewModel.getSearchGame(
                        mapOf(
                            Pair("searchName", searchText),
                            Pair("current", 1),
                            Pair("size", 20),
                            Pair("type", 2),
                            Pair("mode", 1)
                        )
                    ).submitOrNull()
                }
                val model3 = async {
                    mViewModel.getSearchGame(
                        mapOf(
                            Pair("searchName", searchText),
                            Pair("current", 1),
                            Pair("size", 20),
                            Pair("type", 2),
                            Pair("mode", 3)
                        )
                    ).submitOrNull()
                }

                val results = listOf(model1, model3).awaitAll()
                val await1 = results[0]
                val await3 = results[1]

                // Both results are required; a null from either ends the coroutine here after
                // passing empty results to initFragment, which ends the loading state.
                if (await1 == null || await3 == null) {
                    launch(Dispatchers.Main) {
                        initFragment(SearchInfo3(), SearchInfo3(), searchText)
                    }
                    return@launch
                }
                // Only records whose platformType is 2 get prices, fetched in one batch request by
                // their ids and matched by businessId equal to the record id. Records with no
                // match keep their fields, and disCount holds MoneyUtils' percentage of the buying
                // price against the original price, as a string.
                val filterList = await1.gameSearchVO.records.filter {
                    it.platformType == 2
                }
                if (filterList.isNotEmpty()) {
                    val ids = filterList.map {
                        it.id
                    }
                    val pcGamesPrice = mViewModel.getPcGamesPrice(mapOf("businessIds" to ids))
                    val priceList = pcGamesPrice.submitOrNull()

                    // A null price list skips this enrichment, and the search results are still
                    // shown.
                    if (priceList != null) {
                        // If a businessId appears twice, associateBy keeps the last entry.
                        val priceMap = priceList.associateBy { it.businessId }
                        filterList.forEach {
                            val priceBean = priceMap[it.id] ?: return@forEach
                            it.businessId = priceBean.businessId
                            it.buyingPrice = priceBean.buyingPrice
                            it.originalPrice = priceBean.originalPrice
                            it.disCount = MoneyUtils.calculateDiscountPercentage(
                                priceBean.buyingPrice.toDouble(),
                                priceBean.originalPrice.toDouble()
                            ).toString()
                        }
                    }
                }

                // The UI is built on Main in a child of the IO coroutine.
                launch(Dispatchers.Main) {
                    initFragment(await1, await3, searchText)
                }
            }
        } else {
            // Outside the LD app only the mode-2 search runs, and its result is passed as result1
            // with an empty result3. A null response becomes two empty results, which leads to the
            // empty view, and errors go to searchError on the UI thread.
            mViewModel.getSearchGame(
                mapOf(
                    Pair("searchName", searchText),
                    Pair("current", 1),
                    Pair("size", 20),
                    Pair("type", 2),
                    Pair("mode", 2)
                )
            ).responseOrNull()
                .onEach {
                    it?.let { info ->
                        initFragment(info, SearchInfo3(), searchText)
                    } ?: initFragment(SearchInfo3(), SearchInfo3(), searchText)
                }
                .catch {
                    runOnUiThread {
                        it.message?.let { message ->
                            searchError(message)
                        }
                    }
                }
                .request(lifecycleScope)
        }
    }


    /**
     * 保存搜索历史，最新的搜索词放在最前面
     */
    private fun saveSearchHistory(searchText: String) {
        // Terms are stored as one comma-joined string under key game_search_history in the
        // search_history preferences, newest first.
        if (StringUtils.isEmpty(searchText)) {
            return
        }
        var sarchlishi = SPUtils.get(context, "search_history", "game_search_history", "") as String

        if (!StringUtils.isEmpty(sarchlishi)) {
            // An existing copy of the term is removed, so a repeated search moves it to the front
            // instead of adding a second copy.
            val arr = java.util.ArrayList(sarchlishi.split(",".toRegex()).dropLastWhile { it.isEmpty() })
            arr.remove(searchText)
            // With 10 or more remaining after removal, the oldest is dropped, so a full list of 10
            // stays at 10 once the new term is added.
            if (arr.size >= 10) { //只保存10条历史记录
                arr.removeAt(arr.size - 1) //删除最后一条
            }
            // The new term goes in front of the remaining ones, joined with commas. Example:
            // stored "b,a" and searching "c" gives "c,b,a".
            sarchlishi = searchText + "," + arr.joinToString(",")
        } else {
            // Storing "c" and then searching "c" again gives "c," because the remaining list is
            // empty; dropLastWhile drops that trailing empty piece when the string is read.
            sarchlishi = searchText
        }
        SPUtils.put(context, "search_history", "game_search_history", sarchlishi)
    }

    /**
     * Reads the same preference key; when it holds nothing, the history section is hidden, and
     * otherwise the adapter and tag click listener are rebuilt on every call.
     */
    private fun updateSearchHistory() {
        val str = SPUtils.get(context, "search_history", "game_search_history", "") as String
        if (StringUtils.isEmpty(str)) {
            searchHistoryLayout.visibility = View.GONE
            return
        }
        searchHistoryLayout.visibility = View.VISIBLE
        tagAdapter = updateSearchHistoryAdapter(str.split(",".toRegex()).dropLastWhile { it.isEmpty() }, context)
        tagFlowLayout.setMaxSelectCount(2)
        // A tag click puts the trimmed tag into the box and searches at once; returning true
        // consumes the click.
        tagFlowLayout.setOnTagClickListener { _, position, _ ->
            val tag: String = tagAdapter?.getItem(position)!!
            searchEt.setText(tag.trim { it <= ' ' })
            startSearchData()
            true
        }
        tagFlowLayout.adapter = tagAdapter
    }

    /**
     * Keeps the first 8 games, in list order, that are not installed. For example, with 12 games
     * of which the first 3 are installed, games 4 to 11 are kept. The list goes to the recommend
     * adapter if one is set.
     */
    private fun initGame(gameInfos: List<SearchInfo.GameInfo>) {
        val recommendList: MutableList<SearchInfo.GameInfo> = ArrayList<SearchInfo.GameInfo>()
        for (gameInfo in gameInfos) {
            if (recommendList.size == 8) {
                break
            }
            //判断应用是否安装
            if (!PackageUtils.isInstallApp(gameInfo.app_package_name)) {
                //如果应用未安装，放入推荐游戏里面
                recommendList.add(gameInfo)
            }
        }
        mSearchRecommendAdapter?.setNewInstance(recommendList)
    }

    /**
     * Emptying the box returns to the default layout with history, requests focus and hides the
     * clear icon and the search button; any text shows both again.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString() == "") {
                clearSearchResult()
                clearSearchContentImg.visibility = View.GONE
                hideSearchTv()
                hideOnlyEmptyLayout()
            } else {
                Log.d(TAG, "有文本变化")
                clearSearchContentImg.visibility = View.VISIBLE
                showSearchTv()
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Only an Enter key-down more than 600 ms after the last accepted one starts a search. It
     * turns editing off and posts startSearchData to run after the current key event. A press
     * within 600 ms is not consumed, and a Back key-down closes the screen.
     */
    private val listener = View.OnKeyListener { _, _, event ->
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - currentClickTime > 600) {
                currentClickTime = System.currentTimeMillis()
                keySearch = true
                disableEdit()
                handler.post {
                    startSearchData()
                }
                return@OnKeyListener true
            }
        }
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            finish()
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

    private fun clearSearchResult() {
        searchEt.requestFocus()
        searchDefaultLayout.visibility = View.VISIBLE
        hideSearchResult()
        clearSearchContentImg.visibility = View.GONE
        updateSearchHistory()
    }

    private fun hideSearchResult() {
        searchResultLayout.visibility = View.GONE
    }

    /**
     * Switches between the focused and unfocused styling and shows or hides the keyboard for the
     * box, if the input method service is available.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, focused ->
        if (focused) {
            Log.d(TAG, "获取到了焦点")
            hasFocus()
        } else {
            Log.d(TAG, "失去了焦点")
            hasNotFocus()
        }
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (manager != null) {
            if (focused) {
                manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            } else {
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Hides the keyboard before the screen is paused.
     */
    override fun onPause() {
        KeyBoardUtils.hideShowKeyboard(searchEt)
        super.onPause()
    }

    /**
     * Stops a loading animation that is still running when the screen is destroyed.
     */
    override fun onDestroy() {
        KeyBoardUtils.hideShowKeyboard(searchEt)
        apngDrawable?.stop()
        super.onDestroy()
    }

    /**
     * Requests the game list that onOutput passes to initGame for recommendations.
     */
    override fun onInput() {
        requester.input(GameIntent.SearchGameNew("-1", 0, 100, ""))
    }

    /**
     * SearchGameNew fills the recommendations, and ChangePage moves the result pager to its second
     * page.
     */
    override fun onOutput() {
        requester.output(this) {
            when (it) {
                is GameIntent.SearchGameNew -> {
                    it.data?.gameInfos?.let { gameInfos -> initGame(gameInfos) }
                }

                is GameIntent.ChangePage -> {
                    searchViewPager2.currentItem = 1
                }

                else -> {}
            }
        }
    }

    private fun clearSearchText() {
        searchEt.setText("")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_tv -> {
                startSearchData()
            }

            // Re-enables editing after an Enter-triggered search, then clears the text;
            // textWatcher hides the search button, so showSearchTv shows it again afterwards.
            R.id.clear_search_content_img -> {
                enableEditText()
                clearSearchText()
                hideOnlyEmptyLayout()
                showSearchTv()
            }

            // Asks for confirmation before clearing history: only the sure_tv button empties the
            // stored string and refreshes the tags, and any button click closes the dialog.
            R.id.clear_history_layout -> {
                KeyBoardUtils.hideShowKeyboard(searchEt)
                val dialog = GameModelPostStyleDialog(this).sureDialog(
                    "清空记录",
                    "此操作不可还原，确定清空历史搜索记录？",
                    "取消",
                    "确认"
                )
                dialog.setButtonColor(ApplicationUtils.getGameModelInterface().setThemeColor())
                dialog.setOnClickListener {
                    if (it.id == R.id.sure_tv) {
                        SPUtils.put(context, "search_history", "game_search_history", "")
                        updateSearchHistory()
                    }
                    dialog.dialogDismiss()
                }
            }

            // Hides the keyboard before closing the screen.
            R.id.back_img -> {
                KeyBoardUtils.hideShowKeyboard(searchEt)
                finish()
            }
        }
    }
}

/**
 * Returns the activity's default view-model factory each time it is invoked.
 */
private class RequesterFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/**
 * Returns the activity's own view-model store each time it is invoked.
 */
private class RequesterStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/**
 * Returns the activity's default view-model factory each time it is invoked.
 */
private class SearchViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/**
 * Returns the activity's own view-model store each time it is invoked.
 */
private class SearchViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/**
 * Runs the same mode-3 search as model3 in requestData and returns whatever submitOrNull yields,
 * which may be null.
 */
private suspend fun SearchActivity.searchPcGames(searchText: String): SearchInfo3? {
    return mViewModel.getSearchGame(
        mutableMapOf(
            "searchName" to searchText,
            "current" to 1,
            "size" to 20,
            "type" to 2,
            "mode" to 3
        )
    ).submitOrNull()
}
