/*
 * Drives a search screen made of four parts: a themed input box, a history of past queries kept in
 * shared preferences, a two-column grid of up to eight recommended games not installed on the
 * device, and a result pager. The Enter key, the search button and history tags all lead to
 * startSearchData. It hides the default layout, shows one SearchGameFragment for the query and
 * puts the query at the front of the stored history. Emptying the box goes back through the text
 * watcher and clearSearchResult to the default layout. onInitData uses the lateinit views bound in
 * onInitView, so it must run after it.
 */
package com.ld.game.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ld.architecture.ui.page.StateHolder
import com.ld.architecture.ui.state.State
import com.ld.commonlib.utils.ColorUtils
import com.ld.commonlib.utils.DeviceUtils
import com.ld.commonlib.utils.SPUtils
import com.ld.game.adapter.search.SearchPageAdapter
import com.ld.game.adapter.search.SearchRecommendAdapter
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.dialog.GameModelPostStyleDialog
import com.ld.game.entry.SearchInfo
import com.ld.game.intent.GameIntent
import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.request.GameModuleRequester
import com.ld.game.utils.PackageUtils
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.KeyBoardUtils
import com.ld.game.utils.StringUtils
import com.ld.game.utils.UIUtil
import com.ld.gamemodel.R
import com.ld.phonestore.game.activity.GameDetailsActivity
import com.ld.phonestore.game.activity.SearchActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.Arrays

import kotlinx.coroutines.launch

class SearchFragment : GameModelBaseFragment<SearchFragment.SearchState>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun startSearchFragment(
            context: Context?,
            defaultText: String? = null
        ) {
            // The default text travels under the "search_text" extra, which onInitData reads back
            // from the activity intent to use as the hint.
            SearchActivity.jumpPage(context, "search_text" to defaultText)
        }
    }

    private val requester by viewModels<GameModuleRequester>()
    private var tagAdapter: TagAdapter<String?>? = null
    override fun getLayoutId(): Int = R.layout.activity_search
    private lateinit var searchEt: EditText
    private lateinit var searchTv: TextView
    private lateinit var clearSearchContentImg: ImageView
    /**
     * Time in milliseconds of the last Enter press that started a search, used to ignore repeats
     * within 600 ms.
     */
    private var currentClickTime = 0L
    private val gameModelInterface: IGameModelInterface = ApplicationUtils.getGameModelInterface()
    override fun onInitView() {
        searchEt = findViewById(R.id.search_et);
        searchTv = findViewById(R.id.search_tv);
        clearSearchContentImg = findViewById(R.id.clear_search_content_img);
        searchTv.setOnClickListener(this)
        clearSearchContentImg.setOnClickListener(this)
        findViewById<View>(R.id.clear_history_layout).setOnClickListener(this)
        findViewById<View>(R.id.back_img).setOnClickListener(this)
        // A theme colour of 0 means none, and the drawables keep their resource colours; otherwise
        // the button, cursor and the 1dp stroke of the selected frame are tinted.
        val themeColor = gameModelInterface.setThemeColor()
        val searchTvBgDrawable = requireContext().getDrawable(R.drawable.search_tv_bg)
        val drawable = requireContext().getDrawable(R.drawable.ed_cursor)
        val llStateListDrawable = StateListDrawable()
        val llNormalBg = resources.getDrawable(R.drawable.search_ll_normal_bg, null)
        val llSelectBg = resources.getDrawable(R.drawable.search_ll_select_bg, null)
        themeColor.takeIf {
            it != 0
        }?.apply {
            (searchTvBgDrawable as GradientDrawable?)?.setColor(themeColor)
            (drawable as GradientDrawable).setColor(themeColor)
            (llSelectBg as GradientDrawable).setStroke(DeviceUtils.dip2px(context, 1), themeColor);
        }
        // StateListDrawable uses the first entry whose states match, so the empty-state normal
        // entry must come after the selected one or it would always win.
        llStateListDrawable.addState(intArrayOf(android.R.attr.state_selected), llSelectBg);
        llStateListDrawable.addState(intArrayOf(), llNormalBg);
        searchTv.background = searchTvBgDrawable
        setCursorDrawableRes(searchEt,drawable)
        // focusChangeListener toggles container_ll's selected flag, which switches between these
        // two backgrounds.
        findViewById<View>(R.id.container_ll).background = llStateListDrawable
    }

    /**
     * Sets TextView's private mCursorDrawable field by reflection; if the lookup or assignment
     * throws, the trace is printed and the cursor keeps its previous drawable.
     */
    fun setCursorDrawableRes(et: EditText, drawable: Drawable?) {
        try {
            val cursorDrawableResField =
                TextView::class.java.getDeclaredField("mCursorDrawable")
            cursorDrawableResField.isAccessible = true
            cursorDrawableResField[et] = drawable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onInitData() {
        val defaultText = requireActivity().intent.getStringExtra("search_text")
        // The elvis branch runs only when takeIf yields null (a null or empty extra), because the
        // let block returns Unit rather than null.
        defaultText.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            searchEt.hint = it
        }?:let {
            searchEt.hint = requireActivity().resources.getString(R.string.search_default_text)
        }

        searchEt.addTextChangedListener(textWatcher)
        // The listener is attached before requestFocus so that the first focus already selects the
        // frame and shows the keyboard.
        searchEt.onFocusChangeListener = focusChangeListener
        searchEt.requestFocus()
        searchEt.setOnKeyListener(  listener)
        initSearchRecommendData()
        updateSearchHistory();
    }

    /**
     * Example: with the last accepted Enter at 1000 ms, a press at 1500 ms is ignored (500 is not
     * over 600) and one at 1700 ms searches. Back finishes the activity; all other keys return
     * false so the EditText still handles them.
     */
    private val listener = View.OnKeyListener { _, _, event ->
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            && event.action == KeyEvent.ACTION_DOWN
            && System.currentTimeMillis() - currentClickTime > 600
        ) {
            //点击快速执行判断
            currentClickTime = System.currentTimeMillis()
            //搜索内容
            startSearchData()
            true
        } else if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            requireActivity().finish()
            true
        }else{
            false
        }

    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Only an empty box resets the screen; any non-empty text just shows the clear icon.
            if (editable.toString() == "") {
                clearSearchResult()
                clearSearchContentImg.visibility = View.GONE
            } else {
                clearSearchContentImg.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }
    }
    private val focusChangeListener = View.OnFocusChangeListener { view, b ->
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?: let {
            return@OnFocusChangeListener
        }
        if (b) {
            findViewById<View>(R.id.container_ll).isSelected = true
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        } else {
            findViewById<View>(R.id.container_ll).isSelected = false
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Reused across searches and cleared each time, so the pager holds only the latest query's
     * fragment.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * 开始搜索结果
     */
    private fun startSearchData() {
        var searchContent = searchEt.text.toString()
        if (StringUtils.isEmpty(searchContent)) {
            // An empty box searches the hint and writes it into the box; that setText fires the
            // text watcher with non-empty text, which shows the clear icon.
            searchContent = searchEt.hint.toString()
            searchEt.setText(searchEt.hint.toString())
        }
        findViewById<View>(R.id.search_default_layout).visibility = View.GONE
        findViewById<View>(R.id.search_result_layout).visibility = View.VISIBLE
        fragments.clear()
        val tablayout = findViewById<TabLayout>(R.id.tab)
        tablayout.setupWithViewPager(null)
        fragments.add(SearchGameFragment.newInstance(searchContent))
        val pagerAdapter = SearchPageAdapter(childFragmentManager, fragments)
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 2
        tablayout.setupWithViewPager(viewPager)
        viewPager.currentItem = 0
        saveSearchHistory(searchContent)
        // Dropping focus fires focusChangeListener, which hides the keyboard and deselects the
        // frame.
        searchEt.clearFocus()
    }

    /**
     * 保存历史
     */
    private fun saveSearchHistory(content: String) {
        // History is one comma-joined string with the newest entry first.
        var history = content
        if (StringUtils.isEmpty(content)) {
            return
        }
        val cache = SPUtils.get(context, "config", "search_history", "") as String
        if (!StringUtils.isEmpty(cache)) {
            // dropLastWhile removes empty strings at the end, so "a,b," yields [a, b].
            val split = cache.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var arrayList: MutableList<String> = ArrayList(Arrays.asList(*split))
            // Removing an existing copy moves a repeated query to the front instead of storing it
            // twice. If the query was already stored, the removal leaves nine or fewer entries and
            // nothing is dropped.
            arrayList.remove(content)
            // With ten stored entries and a new query, the oldest is dropped, so the result again
            // holds ten. Example: cache "b,a" and content "a" become list [b], then "a,b".
            if (arrayList.size >= 10) {
                arrayList.removeAt(arrayList.size-1)
            }
            history = content+","+arrayList.toString().replace("[", "").replace("]", "")
        }
        // toString yields "[x, y]", so the brackets, the literal text null and every space are
        // stripped. A query that contains spaces is therefore stored without them.
        SPUtils.put(context, "config", "search_history", history.replace("(?:\\[|null|]| +)".toRegex(), ""))
    }
    /**
     * 更新历史
     */
    private fun updateSearchHistory() {
        // The history adapter is rebuilt from storage on every call, so it reflects saves and
        // clears made elsewhere in the class.
        val cache = SPUtils.get(context, "config", "search_history", "") as String
        if (StringUtils.isEmpty(cache)) {
            findViewById<View>(R.id.search_history_layout).visibility = View.GONE
            return
        }
        //展示搜索历史界面
        findViewById<View>(R.id.search_history_layout).visibility = View.VISIBLE
        val split = cache.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val stringList = Arrays.asList(*split)
        tagAdapter = object : TagAdapter<String?>(stringList) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = TextView(context)
                tv.maxHeight = UIUtil.dip2px(context, 32)
                tv.minHeight = UIUtil.dip2px(context, 32)
                val drawable = resources.getDrawable(R.drawable.tag_tv_bg,null)
                tv.setTextColor(resources.getColor(R.color.tag_text_color))
                // Each tag reads the theme colour again; when it is nonzero, the text takes that
                // colour and the background is tinted with ColorUtils.argbColor(themeColor, 20).
                val themeColor = gameModelInterface.setThemeColor()
                themeColor.takeIf {
                    it != 0
                }?.apply {
                    tv.setTextColor(themeColor)
                    (drawable as GradientDrawable).setColor(ColorUtils.argbColor(themeColor,20))
                }

                tv.background = drawable
                tv.setTextSize(13F)
                tv.maxLines = 1
                tv.setMaxEms(6)
                tv.gravity = Gravity.CENTER
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.setPadding(
                    UIUtil.dip2px(context, 12),
                    0,
                    UIUtil.dip2px(context, 12),
                    0
                )
                // Trimming removes leading and trailing characters up to and including space,
                // which covers control characters.
                tv.text = s?.trim { it <= ' ' }
                return tv
            }
        }
        val id_flowlayout = findViewById<TagFlowLayout>(R.id.id_flowlayout);
        // A tag click puts its trimmed text in the box and searches for it, which also moves that
        // query to the front of the history.
        id_flowlayout.setOnTagClickListener { _, position, _ ->
            val s = tagAdapter?.getItem(position)!!.trim { it <= ' ' }
            searchEt.setText(s)
            startSearchData()
            true
        }
        id_flowlayout.adapter = tagAdapter
   }

    private fun initSearchRecommendData() {
        val search_recommend_rv = findViewById<RecyclerView>(R.id.search_recommend_rv);
        // The grid has two columns.
        search_recommend_rv.layoutManager = GridLayoutManager(context, 2)
        val searchRecommendAdapter = SearchRecommendAdapter()
        search_recommend_rv.adapter = searchRecommendAdapter
        searchRecommendAdapter.setOnItemClickListener { _, view, position ->
            val gameInfo = searchRecommendAdapter.data[position] as SearchInfo.GameInfo
            GameDetailsActivity.jumpDetailsActivity(view.context, null, gameInfo.id)
        }
        // Only SearchGameNew results that have a non-null game list reach initGame; all other
        // intents from the requester are ignored here.
        requester.output(this){
            if (it is GameIntent.SearchGameNew){
                it.data?.takeIf {
                   it.gameInfos !=null
                }?.apply {
                    initGame(this.gameInfos, searchRecommendAdapter);
                }
            }
        }
        // The request result arrives through the output callback registered just above.
        requester.input(GameIntent.SearchGameNew("-1",0,100,""))
    }

    private fun initGame(
        gameInfos: List<SearchInfo.GameInfo>,
        searchRecommendAdapter: SearchRecommendAdapter
    ) {
       // Runs in lifecycleScope, on the main thread, and is cancelled with the lifecycle.
       // Installed games are skipped. The size check at the top of each pass publishes and stops
       // once eight are collected, so at most eight are shown. If the list ends with fewer, the
       // call after the loop publishes what was found.
       lifecycleScope.launch {
           val gameList = ArrayList<SearchInfo.GameInfo>()
           for (gameInfo in gameInfos) {
               (gameList.size == 8).takeIf {
                   it
               }?.let {
                   searchRecommendAdapter.setNewInstance(gameList)
                   return@launch
               }
               if (!PackageUtils.isInstallApp(gameInfo.app_package_name)) {
                   gameList.add(gameInfo)
               }
           }
           searchRecommendAdapter.setNewInstance(gameList)
       }

    }

    /**
     * State holder passed to the base class as its type parameter; defaultText starts as an empty
     * string.
     */
    class SearchState : StateHolder() {
        val defaultText: State<String> = State("")
    }

    override fun onInput() {

    }

    /**
     * Refreshing the history here makes a query saved by the previous search appear in the tags.
     */
    private fun clearSearchResult() {
        searchEt.requestFocus()
        findViewById<View>(R.id.search_default_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.search_result_layout).visibility = View.GONE
        clearSearchContentImg.visibility = View.GONE
        updateSearchHistory()

    }

    override fun onDestroyView() {
        // The keyboard is hidden while searchEt is still attached, before the base class tears the
        // view down.
        KeyBoardUtils.hideShowKeyboard(searchEt)
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.search_tv -> {
                startSearchData()
            }
            R.id.clear_search_content_img -> {
                // Clearing the text fires the text watcher, which calls clearSearchResult.
                searchEt.setText("")
            }
            R.id.clear_history_layout -> {
                KeyBoardUtils.hideShowKeyboard(searchEt)
                // Only the confirm button (sure_tv) erases the stored history; the refresh then
                // hides the history section. Either button closes the dialog.
                val dialog = GameModelPostStyleDialog(requireContext()).sureDialog(
                    "清空记录", "此操作不可还原，确定清空历史搜索记录？", "取消", "确认"
                )
                dialog.setButtonColor(ApplicationUtils.getGameModelInterface().setThemeColor())
                dialog.setOnClickListener { clickView: View ->
                    if (clickView.id == R.id.sure_tv) {
                        //清空记录
                        SPUtils.put(context, "config", "search_history", "")
                        updateSearchHistory()
                    }
                    dialog.dialogDismiss()
                }
            }
            R.id.back_img -> {
                // Hides the keyboard before finishing the activity, the same as the Back key does
                // through the key listener but with the keyboard handled.
                KeyBoardUtils.hideShowKeyboard(searchEt)
                requireActivity().finish()
            }
        }
    }
}
