/*
 * Shows a paged list of games for one menu id. onInitData reads the menu id from the arguments
 * that newInstance stores. onInitView sets up the view model, the loading and empty states,
 * load-more and the row binder. The first page is requested once on the first resume, and later
 * pages on each load-more. requestData uses mViewModel and mViewBind, so it depends on onInitView
 * having run. It appends the results that pass the status filter and moves the page counter
 * forward.
 */
package com.ld.game.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.brinonex.ld.net.ext.request
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ld.commonlib.base.LdBaseFragment
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.ScreenUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.GameInfo2
import com.ld.game.entry.GameInfoBean
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.LabelProcessor
import com.ld.game.vm.GameCategoryViewModel
import com.ld.gamemodel.R
import com.ld.gamemodel.databinding.FragmentGameCategoryItemBinding
import com.ld.gamemodel.databinding.ItemGame3Binding

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class GameCategoryItemFragment : LdBaseFragment<FragmentGameCategoryItemBinding>() {
    private var mMenuId: Int = 0
    private lateinit var mViewModel: GameCategoryViewModel
    /**
     * Page number for the next request. It starts at 1 and only rises in onEach, so a failed
     * load-more asks for the same page again.
     */
    private var mCurrent = 1
    /**
     * Reading this lazy value the first time runs requestData. Later reads return the cached
     * result, so coming back to the fragment never requests the first page again.
     */
    private val initData by lazy {
        requestData()
    }

    override fun onResume() {
        super.onResume()
        initData
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        setMarginTop()
        mViewModel = ViewModelProvider(this).get(GameCategoryViewModel::class.java)
        mViewBind.state.apply {
            setEmptyLayout(R.layout.empty_layout2)
            setLoadingLayout(R.layout.model_game_loading_layout)
            // Tints the progress bar with the theme color when a game model interface is
            // available; otherwise the default tint stays.
            onLoading {
                val progress = findViewById<ProgressBar>(R.id.progress)

                val gameModelInterface = ApplicationUtils.getGameModelInterface()
                if (gameModelInterface != null) {
                    val colorStateList =
                        ColorStateList.valueOf(gameModelInterface.setThemeColor())
                    progress.indeterminateTintList = colorStateList
                }
            }
            showLoading()
        }
        // Refresh is off and only load-more is wired, so the list only grows.
        mViewBind.smartRefreshLayout.setEnableRefresh(false)
        mViewBind.smartRefreshLayout.setOnLoadMoreListener {
            requestData()
        }
        mViewBind.rv.linear().setup {
            addType<GameInfo2> {
                R.layout.item_game3
            }
            onBind {
                val binding = getBinding<ItemGame3Binding>()
                val model = getModel<GameInfo2>()
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first row gets a 4dp top margin; every row gets a 16dp bottom margin.
                if (layoutPosition == 0) {
                    layoutParams.topMargin = UIUtil.dip2px(context, 4)
                } else {
                    layoutParams.topMargin = UIUtil.dip2px(context, 0)
                }
                layoutParams.bottomMargin = UIUtil.dip2px(context, 16)
                GlideUtils.displayIcon(model.icon, binding.imageGame, 12)
                binding.tvTitle.text = model.gameName
                binding.run {
                    //添加标签
                    val mGameTag = model.appTypeList.joinToString(" ")
                    // The label row is hidden only when the marketing label and the tag string are
                    // both empty. The width is the screen width minus 172dp. For example, on a
                    // 1080px screen where 172dp is 516px, 564px are left.
                    table.visibility =
                        if (measureText(
                                tvContent,
                                tvLabel,
                                LabelProcessor.getDisplayLabel(model.marketingLabel),
                                mGameTag,
                                ScreenUtils.getScreenSize(context)[0] - UIUtil.dip2pxForFloat(context, 172)
                            )
                        ) View.GONE else View.VISIBLE
                }
                // Copies the row's fields into a GameInfoBean for the download button, widening
                // gameSize to Long.
                binding.btnDownload.setDownloadData(
                    viewLifecycleOwner,
                    GameInfoBean().run {
                        id = model.gameId
                        game_size = model.gameSize.toLong()
                        status = model.status
                        version_code = model.versionCode
                        appTypeList = model.appTypeList
                        app_download_url = model.appDownloadUrl
                        gamename = model.gameName
                        game_slt_url = model.icon
                        app_package_name = model.appPackageName
                        this
                    })
            }
        }
    }

    override fun onInitData() {
        // Without arguments the menu id falls back to 0.
        arguments?.let {
            mMenuId = it.getInt(KEY, 0)
        } ?: run {
            mMenuId = 0
        }
    }

    private fun requestData() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map[KEY] = mMenuId
        map["page"] = mCurrent
        map["size"] = SIZE
        request(
            mViewModel.getGames(map).onEach {
                mCurrent++
                val list = it?.filter { it.status == 1 || it.status == 9 }
                val size = it?.size ?: 0
                mViewBind.rv.bindingAdapter.addModels(list)
                // 20 equals SIZE; fewer than 20 returned items ends load-more.
                mViewBind.smartRefreshLayout.finishLoadMore(0, true, size < 20 )
                // A first page whose items are all filtered out still ends in the empty state.
                if (mViewBind.rv.bindingAdapter.models.isNullOrEmpty()) {
                    mViewBind.state.showEmpty()
                } else {
                    mViewBind.state.showContent()
                }
            }.catch {
                // mCurrent is left unchanged here, so the next load-more retries this page.
                mViewBind.smartRefreshLayout.finishLoadMore(false)
                // A failed first page leaves the list empty, so the loading view gives way.
                if (mViewBind.rv.bindingAdapter.models.isNullOrEmpty()) {
                    mViewBind.state.showEmpty()
                }
            }, lifecycleScope
        )
    }

    /**
     * Shows [str1] in [tv1] and as many space-separated tags of [str2] in [tv2] as fit
     * in the width left over; returns true when both texts are empty.
     */
    fun measureText(tv1: TextView, tv2: TextView, str1: String?, str2: String?, width: Float): Boolean {
        // Space left for tags after str1 is drawn with tv1's paint. For example, a width of 564
        // and str1 measuring 100 leave 464.
        val remaining = width - tv1.paint.measureText(str1)
        var total = 0f
        var label = ""
        val showLabel: Boolean
        if (remaining > 0f) {
            if (!str2.isNullOrEmpty()) {
                val tags = str2.split(" ")
                if (tags.isEmpty()) {
                    showLabel = false
                } else {
                    // Tags are taken in order while the running width, trailing space included,
                    // stays below remaining. With tags of 200, 200 and 100 and 464 remaining, the
                    // totals 200 and 400 fit and 500 stops the loop, so two tags show. A later,
                    // shorter tag is never tried.
                    for (tag in tags) {
                        total += tv2.paint.measureText("$tag ")
                        if (total < remaining) {
                            label = "$label$tag "
                        } else {
                            break
                        }
                    }
                    showLabel = true
                }
            } else {
                // With room left but no tags, tv2 is shown holding an empty label.
                showLabel = true
            }
        } else {
            // When str1 fills the width, the tags are hidden even if some exist.
            showLabel = false
        }
        if (!str1.isNullOrEmpty()) {
            tv1.text = str1
            tv1.visibility = View.VISIBLE
        } else {
            tv1.visibility = View.GONE
        }
        if (showLabel) {
            tv2.text = label
            tv2.visibility = View.VISIBLE
        } else {
            tv2.visibility = View.GONE
        }
        // The result depends only on the input strings, not on how many tags fit.
        return str1.isNullOrEmpty() && str2.isNullOrEmpty()
    }

    private fun setMarginTop() {
        // Top padding is the status bar height plus 36dp, so the content starts below both.
        val statusBarHeight = UIUtil.getStatusBarHeight(context)
        mViewBind.root.setPadding(0, statusBarHeight + UIUtil.dip2px(context, 36), 0, 0)
    }

    companion object {
        private const val KEY = "menuId"
        /**
         * The page size sent as "size"; load-more ends when fewer than this many items come back.
         */
        private const val SIZE = 20

        fun newInstance(menuId: Int): GameCategoryItemFragment {
            val fragment = GameCategoryItemFragment()
            val bundle = Bundle()
            // The literal "menuId" matches KEY, which onInitData reads.
            bundle.putInt("menuId", menuId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
